/*
 * Bundles a file guid, user id, category and object id; BookDetailModel sends one with category 6
 * when downloading.
 */
package com.jaldelor.idrp.http.request;

public class DownFileReq {
    String fileGuid;
    int userId;
    int category;
    int objectId;

    public DownFileReq(String fileGuid, int userId, int category, int objectId) {
        this.fileGuid = fileGuid;
        this.userId = userId;
        this.category = category;
        this.objectId = objectId;
    }
}
