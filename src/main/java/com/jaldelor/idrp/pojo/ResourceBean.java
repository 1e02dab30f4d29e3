/*
 * A mutable row of the resource list, filled through setters. ItemResourceNewBinding reads its
 * image URL, title and price.
 */
package com.jaldelor.idrp.pojo;

/**
 * 资源列表的一行，由视频/文稿及其栏目转换而来（不来自服务器）。
 * type为1是栏目标题行，其余是条目行；mType是栏目所属的资源类型。
 */
public class ResourceBean {
    int type;
    int id;
    String title;
    String imgUrl;
    /**
     * A price of 0 makes ItemResourceNewBinding show the free text instead of a formatted price.
     */
    float price;
    /**
     * Read and written only through getResourceType and setResourceType.
     */
    int mType;
    boolean showLine;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getResourceType() {
        return mType;
    }

    public void setResourceType(int resourceType) {
        this.mType = resourceType;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
