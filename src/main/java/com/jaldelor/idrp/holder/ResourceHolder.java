/*
 * Binds a ResourceBean to the ItemResourceBinding row and applies the binding at once, so a reused
 * row shows the new resource.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemResourceBinding;
import com.jaldelor.idrp.pojo.ResourceBean;

public class ResourceHolder extends BindViewHolder<ItemResourceBinding, ResourceBean>{

    public ResourceHolder(ItemResourceBinding binding) {
        super(binding);
    }

    @Override
    public void bindTo(ResourceBean bean, int position) {
        mBinding.setItem(bean);
        mBinding.executePendingBindings();
    }
}
