/*
 * One video column parsed from server JSON, holding its id, name, cover image and the list of
 * VideoBean entries under it, read-only through getters.
 */
package com.jaldelor.idrp.pojo;

import java.util.List;

/**
 * 视频栏目及其下的视频，字段名即服务器JSON字段名。
 */
public class VideoCategoryBean {
    int columnId;//栏目Id
    String columnName;//栏目名称
    String coverImage;//栏目封面
    List<VideoBean> videoArr;//栏目下的视频

    public int getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public List<VideoBean> getVideoArr() {
        return videoArr;
    }
}
