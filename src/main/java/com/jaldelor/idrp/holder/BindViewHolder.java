/*
 * Abstract RecyclerView holder that keeps a data binding whose root view becomes the item view;
 * subclasses bind one item of type K for each position.
 */
package com.jaldelor.idrp.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public abstract class BindViewHolder<T extends ViewDataBinding, K> extends RecyclerView.ViewHolder {

    protected T mBinding;
    /**
     * Free slot a caller may attach to the holder; neither the constructor nor bindTo sets it.
     */
    private Object model;
    public T getBinding(){
        return mBinding;
    }

    public BindViewHolder(T binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public abstract void bindTo(K item, int position);

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }

}
