/*
 * One book column parsed from server JSON, holding its id, name, cover image and the list of
 * BookBean documents under it, read through getters only.
 */
package com.jaldelor.idrp.pojo;

import java.util.List;

/**
 * 文献书籍栏目及其下的文稿，字段名即服务器JSON字段名。
 */
public class BookCategoryBean {
    int columnId;//栏目Id
    String columnName;//栏目名称
    String coverImage;//栏目封面
    List<BookBean> docArr;//栏目下的文稿

    public int getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public List<BookBean> getDocArr() {
        return docArr;
    }
}
