/*
 * A placeholder page that only inflates the data layout; init does nothing.
 */
package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;

import com.jaldelor.idrp.R;

/**
 * Extends the raw base type, so invokeModel finds no type argument and no model is created.
 */
public class LatestconferenceFragment extends BaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
