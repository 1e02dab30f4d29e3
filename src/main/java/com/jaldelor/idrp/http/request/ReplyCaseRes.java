/*
 * Bundles a user id, a case id and text content set once by the constructor.
 */
package com.jaldelor.idrp.http.request;

public class ReplyCaseRes {
    int userId;
    int caseId;
    String content;

    public ReplyCaseRes(int userId, int caseId, String content) {
        this.userId = userId;
        this.caseId = caseId;
        this.content = content;
    }
}
