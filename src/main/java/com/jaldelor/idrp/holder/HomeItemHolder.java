/*
 * Binds an InfoBean to its home list row, along with a flag for whether the item has an image, and
 * applies the binding at once.
 */
package com.jaldelor.idrp.holder;

import android.text.TextUtils;

import com.jaldelor.idrp.databinding.ItemHomeListBinding;
import com.jaldelor.idrp.pojo.InfoBean;

public class HomeItemHolder extends BindViewHolder<ItemHomeListBinding, InfoBean> {


    public HomeItemHolder(ItemHomeListBinding binding) {

        super(binding);
    }

    @Override
    public void bindTo(InfoBean bean, int position) {
        mBinding.setItem(bean);
        // hasImg is false for a null or empty image URL and true for any other.
        mBinding.setHasImg(!TextUtils.isEmpty(bean.getImgUrl()));
        mBinding.executePendingBindings();
    }

}
