/*
 * Serializable, getter-only policy record; Gson fills abs from the JSON key abstract, which cannot
 * be a Java field name.
 */
package com.jaldelor.idrp.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PolicyBean implements Serializable {
    int policyId;//政策Id
    String title;//标题
    String content;//文章内容
    String imgUrl;//封面图
    /**
     * sendTime stays a raw String; nothing here parses or formats it.
     */
    String sendTime;//发布时间
    @SerializedName("abstract")
    String abs;//摘要

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getPolicyId() {
        return policyId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getAbs() {
        return abs;
    }
}
