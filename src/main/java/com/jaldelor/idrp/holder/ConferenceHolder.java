/*
 * Binds a Conference to the ItemConferenceBinding row layout and runs pending bindings at once, so
 * a reused row shows the new conference.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemConferenceBinding;
import com.jaldelor.idrp.pojo.Conference;

public class ConferenceHolder extends BindViewHolder<ItemConferenceBinding, Conference>{

    public ConferenceHolder(ItemConferenceBinding binding) {
        super(binding);

    }

    @Override
    public void bindTo(Conference conference, int position) {

        mBinding.setItem(conference);
        mBinding.executePendingBindings();
    }
}
