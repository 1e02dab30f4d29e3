/*
 * Tab title holder; Gson fills title from the JSON key categoryName, and subclasses inherit that
 * mapping.
 */
package com.jaldelor.idrp.pojo;

import com.google.gson.annotations.SerializedName;

public  class TabBean {
    //栏目名称
    @SerializedName("categoryName")
    String title;

    public TabBean() {
    }

    public TabBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
