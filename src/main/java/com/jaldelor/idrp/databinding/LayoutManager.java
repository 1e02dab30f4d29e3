package com.jaldelor.idrp.databinding;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Layout managers for the "layoutManager" binding adapter: each method returns a factory that
 * makes the manager for the RecyclerView it is given.
 */
public class LayoutManager {

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    public static LayoutManagerFactory linear() {
        return linear(LinearLayoutManager.VERTICAL);
    }

    /** orientation: LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1). */
    public static LayoutManagerFactory linear(final int orientation) {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), orientation, false);
    }

    public static LayoutManagerFactory grid(final int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }
}
