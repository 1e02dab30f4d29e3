/*
 * Holds a url string and a user id, each read through a getter.
 */
package com.jaldelor.idrp.http;

public class UploadImgRsp {
    String url;
    int userId;

    public int getUserId() {
        return userId;
    }

    public String getUrl() {
        return url;
    }
}
