/*
 * Checks that the generated binding for layout_title inflates through DataBindingUtil, is
 * registered on its root view, and binds an IModel whose title is set. After the bindings run, the
 * title view shows that title, the share icon is gone and the back icon is visible.
 */
package com.jaldelor.idrp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.IModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingGlueTest {

    @Test
    public void layoutTitleInflatesThroughTheMapperAndBindsItsModel() {
        LayoutTitleBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.layout_title, null, false);
        // The anonymous subclass gives unBind an empty body; the test uses the model only for its
        // title.
        IModel model = new IModel() {
            @Override
            public void unBind() {
            }
        };
        model.setTitle("资讯");
        binding.setIModel(model);
        // Bindings otherwise run on a later frame, so this applies them now, before the assertions
        // read the views.
        binding.executePendingBindings();

        // Getting the same instance back from the root shows the binding was tied to that view
        // when it was inflated.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertEquals("资讯", ((TextView) binding.getRoot().findViewById(R.id.tv_title)).getText().toString());
        // Only the title was set, so these check the icon visibilities that hold without any
        // further model settings.
        assertEquals(View.GONE, binding.ivShare.getVisibility());
        assertEquals(View.VISIBLE, binding.ivBack.getVisibility());
    }
}
