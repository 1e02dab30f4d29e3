/*
 * Bundles a user id and a case id, both set once in the constructor.
 */
package com.jaldelor.idrp.http.request;

public class FollowCaseRes {
    int userId;
    int caseId;


    public FollowCaseRes(int userId, int caseId) {
        this.userId = userId;
        this.caseId = caseId;
    }
}
