/*
 * Holds paging state and an observable list for keyword search results, with isRefresh driving a
 * refresh indicator. bind() starts from page 0 only when a keyword is present, and load-more calls
 * getData() with the current page.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.pojo.Conference;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;

public class DataResultModel extends IModel implements LoadMoreCallBack, RecyclerBindingAdapter.OnItemClickListener {

    public ObservableBoolean isRefresh = new ObservableBoolean();
    public ObservableArrayList<Conference> data = new ObservableArrayList<>();
    private int pageIndex;
    private int pageSize = 10;
    private String keyword;

    @Override
    public void bind() {
        // A null or empty keyword skips loading and leaves isRefresh false.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Page 0 with isRefresh set marks a fresh search rather than a next page.
        pageIndex = 0;
        isRefresh.set(true);
        getData();
    }

    @Override
    public void unBind() {

    }

    public void getData() {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        switch (parent.getId()) {
            case R.id.rv_data:

                break;
        }
    }

    @Override
    public void onLoadMore() {
        getData();
    }
}
