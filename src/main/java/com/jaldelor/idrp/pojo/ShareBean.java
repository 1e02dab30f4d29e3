/*
 * The share payload from a web page, holding a link, title, description and thumbnail URL,
 * read-only through getters.
 */
package com.jaldelor.idrp.pojo;

/**
 * H5页面调用分享时传来的JSON，字段名即JSON字段名。
 */
public class ShareBean {
    String url;//分享链接
    String title;//标题
    String content;//描述
    String imageUrl;//缩略图

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
