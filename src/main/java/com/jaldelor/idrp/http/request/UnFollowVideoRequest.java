/*
 * Bundles a user id and a video id, with no status field.
 */
package com.jaldelor.idrp.http.request;

public class UnFollowVideoRequest {
    int userId;
    int videoId;

    public UnFollowVideoRequest(int userId, int videoId) {
        this.userId = userId;
        this.videoId = videoId;
    }
}
