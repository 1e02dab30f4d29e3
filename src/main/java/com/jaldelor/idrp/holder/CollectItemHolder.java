/*
 * Binds a collected VideoBean to its row, applying the binding at once so a reused row drops the
 * video it held before.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemVideoCollectBinding;
import com.jaldelor.idrp.pojo.VideoBean;

public class CollectItemHolder extends BindViewHolder<ItemVideoCollectBinding, VideoBean>{

    public CollectItemHolder(ItemVideoCollectBinding binding) {
        super(binding);

    }

    @Override
    public void bindTo(VideoBean item, int position) {

        mBinding.setItem(item);
        mBinding.executePendingBindings();
    }
}
