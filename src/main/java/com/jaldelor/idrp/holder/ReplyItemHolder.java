/*
 * Binds a ReplyBean and its adapter position to the row, so the layout can use the index, for
 * example 0 for the first reply.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemReplyBinding;
import com.jaldelor.idrp.pojo.ReplyBean;

public class ReplyItemHolder extends BindViewHolder<ItemReplyBinding, ReplyBean>{

    public ReplyItemHolder(ItemReplyBinding binding) {
        super(binding);

    }

    @Override
    public void bindTo(ReplyBean bean, int position) {
        mBinding.setItem(bean);
        mBinding.setPosition(position);
        mBinding.executePendingBindings();
    }
}
