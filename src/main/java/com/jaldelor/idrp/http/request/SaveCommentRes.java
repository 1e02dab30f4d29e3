/*
 * Bundles a user id, a reply id and comment text for one comment.
 */
package com.jaldelor.idrp.http.request;

public class SaveCommentRes {

    /**
     * No constructor sets this, so it stays 0.
     */
    int toCommentId;
    int userId;
    int replyId;
    String content;
    public SaveCommentRes(int userId, int replyId, String content) {
        this.userId = userId;
        this.replyId = replyId;
        this.content = content;
    }
}
