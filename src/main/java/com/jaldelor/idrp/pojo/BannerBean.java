/*
 * Getter-only pair of a banner image URL and its mapId.
 */
package com.jaldelor.idrp.pojo;

public class BannerBean {
    String imgUrl;
    int mapId;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMapId() {
        return mapId;
    }
}
