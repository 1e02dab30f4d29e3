/*
 * Binds a purchased video to its row and wires two buttons that open web pages in WebViewActivity.
 * Each page URL is formatted from the guid in UserConfig and the item's ids, and opens over the
 * current activity from ActivityTaskManager.
 */
package com.jaldelor.idrp.holder;

import android.view.View;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.ItemVideoBuyBinding;
import com.jaldelor.idrp.pojo.VideoBean;
import com.jaldelor.idrp.ui.activity.WebViewActivity;

public class BuyItemHolder extends BindViewHolder<ItemVideoBuyBinding, VideoBean>{

    public BuyItemHolder(ItemVideoBuyBinding binding) {
        super(binding);

    }

    @Override
    public void bindTo(final VideoBean item, int position) {

        mBinding.setItem(item);
        // The listener holds the item from this bind, so every rebind of a recycled row must
        // replace it; H5_DATAVIDEO takes the guid, then the video id.
        mBinding.btnLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.newIntent(ActivityTaskManager.INSTANCE.getCurActivity(),String.format(Url.H5_DATAVIDEO,
                        UserConfig.getInstance().getGuid(),item.getVideoId()),"");
            }
        });
        mBinding.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exam page opens only while the exam is unfinished; once it is finished, the
                // button does nothing.
                if (!item.isFinishExam()){

                    // H5_EXAMSTART takes the guid, the exam id and the video id, in that order.
                    WebViewActivity.newIntent(ActivityTaskManager.INSTANCE.getCurActivity(),String.format(Url.H5_EXAMSTART,
                            UserConfig.getInstance().getGuid(),item.getExamId(),item.getVideoId()),"");
                }
            }
        });
        // Applies the bindings now, so the row shows this item when it is first drawn.
        mBinding.executePendingBindings();
    }
}
