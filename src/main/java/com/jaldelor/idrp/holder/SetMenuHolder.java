/*
 * Binds a SetMenuBean as the menu of a settings row and applies the binding at once, so a reused
 * row shows the new menu.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemSetMenuBinding;
import com.jaldelor.idrp.pojo.SetMenuBean;

public class SetMenuHolder extends BindViewHolder<ItemSetMenuBinding, SetMenuBean> {

    public SetMenuHolder(ItemSetMenuBinding binding) {
        super(binding);
    }

    @Override
    public void bindTo(SetMenuBean menuBean, int position) {
        mBinding.setMenu(menuBean);
        mBinding.executePendingBindings();
    }
}
