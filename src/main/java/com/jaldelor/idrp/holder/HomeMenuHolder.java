/*
 * Binds a SetMenuBean as the menu of a home menu row, applying the binding at once so a reused row
 * drops its old menu.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemHomeMenuBinding;
import com.jaldelor.idrp.pojo.SetMenuBean;

public class HomeMenuHolder extends BindViewHolder<ItemHomeMenuBinding, SetMenuBean> {

    public HomeMenuHolder(ItemHomeMenuBinding binding) {
        super(binding);
    }

    @Override
    public void bindTo(SetMenuBean menuBean, int position) {
        mBinding.setMenu(menuBean);
        mBinding.executePendingBindings();
    }
}
