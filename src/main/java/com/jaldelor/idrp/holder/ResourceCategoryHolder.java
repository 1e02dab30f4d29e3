/*
 * Binds a ResourceBean to a category row and makes the row's search text open ResourceListActivity
 * for that category.
 */
package com.jaldelor.idrp.holder;

import android.view.View;

import com.jaldelor.idrp.databinding.ItemResourceCategoryBinding;
import com.jaldelor.idrp.pojo.ResourceBean;
import com.jaldelor.idrp.ui.activity.ResourceListActivity;

public class ResourceCategoryHolder extends BindViewHolder<ItemResourceCategoryBinding, ResourceBean>{

    public ResourceCategoryHolder(ItemResourceCategoryBinding binding) {
        super(binding);
    }
    @Override
    public void bindTo(final ResourceBean bean, int position) {
        mBinding.setItem(bean);
        mBinding.executePendingBindings();

        // Opens the list with this bean's id, resource type and title; the listener holds the bean
        // from this bind, so each rebind replaces it.
        mBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceListActivity.newInstance(bean.getId(), bean.getResourceType(), bean.getTitle());
            }
        });
    }
}
