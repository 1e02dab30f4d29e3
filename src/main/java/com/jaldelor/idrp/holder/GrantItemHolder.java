/*
 * Binds a GrantBean to its row and applies the binding at once, so a recycled row shows the new
 * grant.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemGrantBinding;
import com.jaldelor.idrp.pojo.GrantBean;

public class GrantItemHolder extends BindViewHolder<ItemGrantBinding, GrantBean>{

    public GrantItemHolder(ItemGrantBinding binding) {
        super(binding);

    }
    @Override
    public void bindTo(GrantBean bean, int position) {
        mBinding.setItem(bean);
        mBinding.executePendingBindings();
    }
}
