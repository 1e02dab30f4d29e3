/*
 * Binds a ResourceBean to the ItemResourceNewBinding layout and applies the binding at once, so a
 * recycled row drops the previous resource.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemResourceNewBinding;
import com.jaldelor.idrp.pojo.ResourceBean;

public class ResourceNewHolder extends BindViewHolder<ItemResourceNewBinding, ResourceBean>{

    public ResourceNewHolder(ItemResourceNewBinding binding) {
        super(binding);
    }

    @Override
    public void bindTo(ResourceBean bean, int position) {
        mBinding.setItem(bean);
        mBinding.executePendingBindings();
    }
}
