/*
 * Exposes one home tab's information items as a bindable list and opens an item's detail page when
 * it is tapped.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.pojo.HomeTabBean;
import com.jaldelor.idrp.pojo.InfoBean;

public class HomeTabModel extends IModel implements RecyclerBindingAdapter.OnItemClickListener {

    public ObservableArrayList<InfoBean> items = new ObservableArrayList<>();

    /**
     * Appends the tab's items without clearing; a null bean leaves the list unchanged.
     */
    public void setTabBean(HomeTabBean tabBean) {
        if (tabBean != null) {
            items.addAll(tabBean.getInfoArr());
        }
    }

    @Override
    public void bind() {

    }

    @Override
    public void onItemClick(RecyclerView view, View v, int position) {
        // The detail URL is Url.H5_INFODETAIL formatted with the user guid and the item's info id.
        jump(String.format(Url.H5_INFODETAIL,
                UserConfig.getInstance().getGuid(), items.get(position).getInfoId()), "");

    }

    @Override
    public void unBind() {

    }
}
