/*
 * Bundles a user id, a video id and a status, all fixed by the constructor.
 */
package com.jaldelor.idrp.http.request;

public class FollowVideoRequest {
    int userId;
    int videoId;
    int status;

    public FollowVideoRequest(int userId, int videoId, int status) {
        this.userId = userId;
        this.videoId = videoId;
        this.status = status;
    }
}
