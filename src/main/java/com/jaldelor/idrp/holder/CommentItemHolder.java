/*
 * Binds a CommentBean to its row and applies the binding immediately, so a reused row shows only
 * the new comment.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemCommentBinding;
import com.jaldelor.idrp.pojo.CommentBean;

public class CommentItemHolder extends BindViewHolder<ItemCommentBinding, CommentBean>{

    public CommentItemHolder(ItemCommentBinding binding) {
        super(binding);

    }

    @Override
    public void bindTo(CommentBean bean, int position) {

        mBinding.setItem(bean);
        mBinding.executePendingBindings();
    }
}
