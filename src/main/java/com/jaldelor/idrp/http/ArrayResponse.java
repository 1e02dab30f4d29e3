/*
 * Holds three lists of one element type behind getters; BookDetailModel reads its dataArr as a
 * comment page.
 */
package com.jaldelor.idrp.http;

import java.util.List;

public class ArrayResponse<T> {
    List<T> dataArr;
    List<T> discussArr;
    List<T> infoArr;

    public List<T> getInfoArr() {
        return infoArr;
    }

    public List<T> getDiscussArr() {
        return discussArr;
    }

    public List<T> getDataArr() {
        return dataArr;
    }
}
