/*
 * Contract for an object that can bind itself and hand out its data binding.
 */
package com.jaldelor.idrp.holder;

import android.databinding.ViewDataBinding;

public interface IBindHolder {


    void bind();

    ViewDataBinding getBinding();
}
