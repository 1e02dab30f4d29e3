/*
 * Bundles a user id, a book id and comment text; BookDetailModel builds one in saveComment.
 */
package com.jaldelor.idrp.http.request;

public class DoccommentReq {
    int userId;
    int bookId;
    String content;

    public DoccommentReq(int userId, int bookId, String content) {
        this.userId = userId;
        this.bookId = bookId;
        this.content = content;
    }
}
