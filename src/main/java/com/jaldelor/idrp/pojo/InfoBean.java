/*
 * Getter-only article record. infoId is a String, unlike the int ids of the other records, and
 * Gson fills abs from the JSON key abstract.
 */
package com.jaldelor.idrp.pojo;

import com.google.gson.annotations.SerializedName;

public class InfoBean {
    String infoId;//文章Id
    String title;//标题
    /**
     * No field has a default, so any value missing from the source stays null.
     */
    String imgUrl;//封面图
    String linkUrl;//链接
    @SerializedName("abstract")
    String abs;//摘要
    String author;//作者
    String keyword;//关键字
    String content;//Html网页资料的内容/行业资讯的文章内容

    public String getInfoId() {
        return infoId;
    }

    public String getTitle() {
        return title;
    }

    public String getAbs() {
        return abs;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getKeyword() {
        return keyword;
    }
}
