/*
 * Binds a VideoBean to its plain video row and applies the binding at once, so a reused row shows
 * the new video.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemVideoBinding;
import com.jaldelor.idrp.pojo.VideoBean;

public class VideoHolder extends BindViewHolder<ItemVideoBinding, VideoBean>{

    public VideoHolder(ItemVideoBinding binding) {
        super(binding);

    }

    @Override
    public void bindTo(VideoBean bean, int position) {

        mBinding.setItem(bean);

        mBinding.executePendingBindings();
    }
}
