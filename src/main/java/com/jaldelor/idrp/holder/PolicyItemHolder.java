/*
 * Binds a PolicyBean to its row and applies the binding at once, so a recycled row shows the new
 * policy.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemPolicyBinding;
import com.jaldelor.idrp.pojo.PolicyBean;

public class PolicyItemHolder extends BindViewHolder<ItemPolicyBinding, PolicyBean>{

    public PolicyItemHolder(ItemPolicyBinding binding) {
        super(binding);
    }
    @Override
    public void bindTo(PolicyBean bean, int position) {
        mBinding.setItem(bean);
        mBinding.executePendingBindings();
    }
}
