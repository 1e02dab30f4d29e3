/*
 * Carries a page count and two lists of one element type, each readable only through its getter.
 */
package com.jaldelor.idrp.http;

import java.util.List;

public class PageRsp<T> {

    int pageCount;
    List<T> infoArr;
    List<T> projectArr;

    public int getPageCount() {
        return pageCount;
    }

    public List<T> getInfoArr() {
        return infoArr;
    }

    public List<T> getProjectArr() {
        return projectArr;
    }
}
