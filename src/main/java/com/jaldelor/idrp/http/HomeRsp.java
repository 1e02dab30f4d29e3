/*
 * Groups banner, policy and tab lists from one response, each readable through its getter.
 */
package com.jaldelor.idrp.http;

import com.jaldelor.idrp.pojo.BannerBean;
import com.jaldelor.idrp.pojo.HomeTabBean;
import com.jaldelor.idrp.pojo.PolicyBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRsp {

    /**
     * Starts as an empty list, so getMapList gives a non-null list unless the field is
     * overwritten; policy and infoTab start null.
     */
    List<BannerBean> mapList = new ArrayList<>();
    ArrayList<PolicyBean> policy;
    List<HomeTabBean> infoTab;

    public List<BannerBean> getMapList() {
        return mapList;
    }

    public ArrayList<PolicyBean> getPolicy() {
        return policy;
    }

    public List<HomeTabBean> getInfoTab() {
        return infoTab;
    }
}
