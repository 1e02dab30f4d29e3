/*
 * Binds a ProjectBean to its row and applies the binding at once, so a recycled row shows the new
 * project.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemProjectBinding;
import com.jaldelor.idrp.pojo.ProjectBean;

public class ProjectItemHolder extends BindViewHolder<ItemProjectBinding, ProjectBean>{

    public ProjectItemHolder(ItemProjectBinding binding) {
        super(binding);
    }
    @Override
    public void bindTo(ProjectBean bean, int position) {
        mBinding.setItem(bean);
        mBinding.executePendingBindings();
    }
}
