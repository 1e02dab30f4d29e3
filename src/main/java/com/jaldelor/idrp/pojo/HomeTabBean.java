/*
 * Tab that adds a category id and an article list to the title it inherits from TabBean, which is
 * read from categoryName.
 */
package com.jaldelor.idrp.pojo;

import java.util.List;

public class HomeTabBean extends TabBean {
    int categoryId;
    List<InfoBean> infoArr;//Tab下的文章列表

    public int getCategoryId() {
        return categoryId;
    }

    public List<InfoBean> getInfoArr() {
        return infoArr;
    }
}
