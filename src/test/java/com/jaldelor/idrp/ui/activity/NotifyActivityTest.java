/*
 * Drives the notices screen against the server's seeded state. It starts the activity, finds its
 * list by walking the view tree, and waits for three policies to load. It then checks the second
 * row's title and that tapping the row starts an H5 page whose URL carries that policy's id.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The notices screen. */
public class NotifyActivityTest extends AppTest {

    /**
     * Depth-first search that returns the first RecyclerView it meets, or null when there is none.
     * For a view that is not a ViewGroup the loop condition fails at once, so leaves end the
     * recursion.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void noticesListThePoliciesAndOpenThePolicyPage() {
        NotifyActivity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class));
        // The search starts at the content frame, which holds the activity's own layout.
        RecyclerView list = list(screen.findViewById(android.R.id.content));
        // The adapter fills asynchronously from the server, so the count is polled rather than
        // read once.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 3));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("感染性疾病诊疗规范（2024年版）发布", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        // userGuid is empty because this test logs no one in.
        assertEquals("https://h5.app.example:57111/Information/policydetail?deviceType=android&userGuid=&policyId=2",
                AppDriver.h5Url(AppDriver.nextStarted()));
    }
}
