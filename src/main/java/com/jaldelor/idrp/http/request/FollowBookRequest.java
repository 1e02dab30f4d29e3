/*
 * Bundles a user id, a book id and a status; BookDetailModel sends status 1 to save a record.
 */
package com.jaldelor.idrp.http.request;

public class FollowBookRequest {
    int userId;
    int bookId;
    int status;

    public FollowBookRequest(int userId, int bookId, int status) {
        this.userId = userId;
        this.bookId = bookId;
        this.status = status;
    }

    /**
     * This form leaves status at the int default of 0.
     */
    public FollowBookRequest(int userId, int bookId) {
        this.userId = userId;
        this.bookId = bookId;
    }
}
