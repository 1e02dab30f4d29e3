/*
 * Adapts a list to a RecyclerView with data binding, choosing each row's layout and holder class
 * from the item's type: type 1 rows use the category layout and holder, all others the resource
 * layout and holder. getItemViewType reads the type from ResourceBean items, onCreateViewHolder
 * maps it to a layout and a holder class loaded by name, and onBindViewHolder gives click handling
 * only to rows whose type is not 1. ObservableList changes are passed on through a weakly held
 * callback, and cancelled binding updates come back as a sentinel-payload change that runs the
 * pending bindings.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.holder.BindViewHolder;
import com.jaldelor.idrp.pojo.ResourceBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class SubRecyclerBindingAdapter<K extends BindViewHolder>
        extends RecyclerView.Adapter<K> {
    /**
     * Sentinel payload, compared by identity in isForDataBinding; each adapter instance has its
     * own.
     */
    private final Object DATA_INVALIDATION = new Object();

    private List data;
    private int layoutRes;
    /**
     * Set again by every onCreateViewHolder call from the view type, together with layoutRes;
     * kClass is null and layoutRes 0 until the first call.
     */
    private Class kClass;
    private RecyclerView mRecyclerView;
    K holder;
    SubRecyclerBindingAdapter.OnItemClickListener onItemClickListener;
    /**
     * Given to each holder only when it is created, so later changes reach only holders created
     * afterwards.
     */
    Object model;

    public SubRecyclerBindingAdapter(List data) {
        this.data = data;
        // The callback field is initialized before this body runs. Layout and holder class are not
        // passed in here but chosen per view type.
        if (data instanceof ObservableList) {
            ((ObservableList) data).addOnListChangedCallback(callback);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView mRecyclerView,View view,int position);
    }

    public void setOnItemClickListener(
            SubRecyclerBindingAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    @Override
    @NonNull
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("ViewType:", String.valueOf(viewType));
        try {
            // Example: an item whose getType() is 1 gets viewType 1, so item_resource_category
            // with ResourceCategoryHolder; a type of 0 or 2, or a non-ResourceBean item with the
            // default type 0, gets item_resource with ResourceHolder.
            if (viewType == 1) {
                layoutRes = R.layout.item_resource_category;
                kClass = Class.forName("com.jaldelor.idrp.holder.ResourceCategoryHolder");
            } else {
                layoutRes = R.layout.item_resource;
                kClass = Class.forName("com.jaldelor.idrp.holder.ResourceHolder");
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Inflates the layout chosen above, not attached to parent, because RecyclerView adds the
        // row view itself.
        ViewDataBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        try {
            // The holder class named above needs a public constructor taking exactly the binding
            // class generated for the chosen layout. On failure no holder can be made, and that is
            // thrown.
            holder = (K) kClass
                    .getConstructor(binding.getClass())
                    .newInstance(binding);
            // the holder that owns this binding, not whichever holder was created last
            final K boundHolder = holder;
            holder.setModel(model);
            holder.getBinding().addOnRebindCallback(new OnRebindCallback() {
                // Lets the binding run now only while the RecyclerView computes layout, when
                // notify calls are not allowed; otherwise it is cancelled and handled in
                // onCanceled, also when detached.
                @Override
                public boolean onPreBind(ViewDataBinding binding) {
                    return mRecyclerView != null && mRecyclerView.isComputingLayout();
                }

                // Re-issues a cancelled binding as notifyItemChanged with the sentinel so the
                // payload bind executes it; detached adapters drop it, and rows without an adapter
                // position are skipped.
                @Override
                public void onCanceled(ViewDataBinding binding) {
                    if (mRecyclerView == null || mRecyclerView.isComputingLayout()) {
                        return;
                    }
                    int position = boundHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        notifyItemChanged(position, DATA_INVALIDATION);
                    }
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException("no holder " + kClass.getName() + " for this binding", e);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, final int position) {
        // The tag keeps the bind-time position and is not updated when the row moves.
        holder.itemView.setTag(position);
        // Each item is cast to ResourceBean, so the list must hold ResourceBean items here; type 1
        // rows, and every row when no listener is set, get no click handler in this call.
        if (onItemClickListener != null && ((ResourceBean)data.get(position)).getType() != 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's position now, not the one it was bound at; none while it is removed.
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(mRecyclerView,view,current);
                    }
                }
            });
        }
        // position is below data.size(), as getItemCount reports.
        holder.bindTo(data.get(position),position);
    }

    /**
     * Payloads made only of the sentinel run the pending bindings without bindTo; any other
     * payload, or none, goes to the default, which calls the two-argument bind.
     */
    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        if (isForDataBinding(payloads)) {
            holder.getBinding().executePendingBindings();
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position) instanceof ResourceBean) {
            return ((ResourceBean)data.get(position)).getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept so the rebind callback can check layout state and clicks can report the
        // RecyclerView.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    /**
     * Example: [sentinel] gives true; [sentinel, "x"] or an empty list gives false.
     */
    private boolean isForDataBinding(List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            return false;
        }
        for (Object payload : payloads) {
            if (payload != DATA_INVALIDATION) {
                return false;
            }
        }
        return true;
    }

    /**
     * The list keeps this callback strongly, but it keeps the adapter only weakly, so observing
     * the list does not keep the adapter alive.
     */
    private final SubRecyclerBindingAdapter.WeakReferenceOnListChangedCallback callback =
            new SubRecyclerBindingAdapter.WeakReferenceOnListChangedCallback(this);

    private static class WeakReferenceOnListChangedCallback
            extends ObservableList.OnListChangedCallback<ObservableList> {

        final WeakReference<SubRecyclerBindingAdapter> adapterRef;

        WeakReferenceOnListChangedCallback(SubRecyclerBindingAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList observableList) {
            // Each handler does nothing once the adapter has been collected.
            SubRecyclerBindingAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(
                ObservableList observableList, int positionStart, int itemCount) {
            SubRecyclerBindingAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(
                ObservableList observableList, int positionStart, int itemCount) {
            SubRecyclerBindingAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(
                ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
            SubRecyclerBindingAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            // Moves are reported item by item: from 4 to 1 with 3 items gives 4 to 1, 5 to 2, 6 to
            // 3.
            for (int c = 0; c < itemCount; c++) {
                adapter.notifyItemMoved(fromPosition + c, toPosition + c);
            }
        }

        @Override
        public void onItemRangeRemoved(
                ObservableList observableList, int positionStart, int itemCount) {
            SubRecyclerBindingAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

}
