/*
 * Binds a CaseBean to its row and applies the binding at once, so a recycled row shows the new
 * case.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemCaseBinding;
import com.jaldelor.idrp.pojo.CaseBean;

public class CaseItemHolder extends BindViewHolder<ItemCaseBinding, CaseBean>{

    public CaseItemHolder(ItemCaseBinding binding) {
        super(binding);

    }
    @Override
    public void bindTo(CaseBean bean, int position) {
        mBinding.setItem(bean);
        mBinding.executePendingBindings();
    }
}
