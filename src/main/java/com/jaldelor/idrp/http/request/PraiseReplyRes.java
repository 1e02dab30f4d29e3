/*
 * Bundles a user id and a reply id set by the constructor.
 */
package com.jaldelor.idrp.http.request;

public class PraiseReplyRes {
    int userId;
    int replyId;

    public PraiseReplyRes(int userId, int replyId) {
        this.userId = userId;
        this.replyId = replyId;
    }
}
