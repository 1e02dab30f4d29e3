/*
 * Binds a VideoBean to a conference video row and applies the binding at once, so a recycled row
 * shows the new video.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemVideoConferenceBinding;
import com.jaldelor.idrp.pojo.VideoBean;

public class VideoConferenceHolder extends BindViewHolder<ItemVideoConferenceBinding, VideoBean>{

    public VideoConferenceHolder(ItemVideoConferenceBinding binding) {
        super(binding);

    }

    @Override
    public void bindTo(VideoBean bean, int position) {

        mBinding.setItem(bean);

        mBinding.executePendingBindings();
    }
}
