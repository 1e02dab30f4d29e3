/*
 * Binds a Conference to the ItemConferenceGBinding layout and applies the binding at once, so a
 * recycled row shows the new conference.
 */
package com.jaldelor.idrp.holder;

import com.jaldelor.idrp.databinding.ItemConferenceGBinding;
import com.jaldelor.idrp.pojo.Conference;

public class ConferenceGHolder extends BindViewHolder<ItemConferenceGBinding, Conference>{

    public ConferenceGHolder(ItemConferenceGBinding binding) {
        super(binding);

    }

    @Override
    public void bindTo(Conference conference, int position) {

        mBinding.setItem(conference);
        mBinding.executePendingBindings();
    }
}
