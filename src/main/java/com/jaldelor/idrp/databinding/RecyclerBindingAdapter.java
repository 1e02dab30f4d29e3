/*
 * Adapts a list of items to a RecyclerView, inflating every row from one layout through data
 * binding and building each row holder reflectively from a given holder class. When the list is an
 * ObservableList, its change events are passed to the matching notify calls through a callback
 * that holds the adapter only weakly. Binding changes inside a row are not applied at once: the
 * rebind callback cancels them and asks for a change on that row with a private payload, and the
 * payload-aware bind then runs the pending bindings, so the update goes through RecyclerView's own
 * change path.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldelor.idrp.holder.BindViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecyclerBindingAdapter<K extends BindViewHolder>
        extends RecyclerView.Adapter<K> {
    /**
     * Sentinel payload, compared by identity in isForDataBinding; as an instance field each
     * adapter has its own, so a payload from any other source never matches it.
     */
    private final Object DATA_INVALIDATION = new Object();

    private List data;
    private int layoutRes;
    private Class<K> kClass;
    private RecyclerView mRecyclerView;
    /**
     * Last holder built by onCreateViewHolder; each call overwrites it.
     */
    K holder;
    OnItemClickListener onItemClickListener;
    /**
     * Handed to each holder only when it is created, so setting it later reaches only holders
     * created after that.
     */
    Object model;

    public RecyclerBindingAdapter(List data, Class<K> kClass, int layoutRes) {
        this.data = data;
        this.kClass = kClass;
        this.layoutRes = layoutRes;
        // The callback field's initializer runs before this constructor body, so it is already set
        // here. Changes to a plain List are not reported to this adapter.
        if (data instanceof ObservableList) {
            ((ObservableList) data).addOnListChangedCallback(callback);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView mRecyclerView,View view,int position);
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    @Override
    @NonNull
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        try {
            // kClass needs a public constructor whose parameter type is exactly the binding class
            // generated for layoutRes. On any failure no holder can be made, and that is thrown.
            holder = kClass
                    .getConstructor(binding.getClass())
                    .newInstance(binding);
            // the holder that owns this binding, not whichever holder was created last
            final K boundHolder = holder;
            holder.setModel(model);
            holder.getBinding().addOnRebindCallback(new OnRebindCallback() {
                // Returning true lets the binding run now, which happens only while the
                // RecyclerView is computing layout, when notify calls are not allowed. Otherwise
                // it returns false, which cancels the binding and leads to onCanceled, also when
                // the adapter is detached.
                @Override
                public boolean onPreBind(ViewDataBinding binding) {
                    return mRecyclerView != null && mRecyclerView.isComputingLayout();
                }

                // Turns a cancelled binding into notifyItemChanged with the sentinel, so the
                // payload bind below executes it; while detached the binding is dropped, and a row
                // with no adapter position is skipped.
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
        // The tag holds the position at bind time and is not updated when the row later moves.
        holder.itemView.setTag(position);
        // With no listener set, no click handler is attached in this call.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's position now: rows inserted or removed above it since it was bound
                    // have moved it. A row being removed has none.
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(mRecyclerView,view,current);
                    }
                }
            });
        }
        // getItemCount keeps position below data.size(), so the item exists.
        holder.bindTo(data.get(position),position);
    }

    /**
     * Payloads that are all the sentinel only run the row's pending bindings, without bindTo; any
     * other payload, or none, goes to the default, which calls the two-argument bind above.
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
     * Example: [sentinel, sentinel] gives true; [sentinel, "x"] or an empty list gives false.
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
     * The list holds this callback strongly, but the callback holds the adapter only weakly, so
     * observing the list does not keep the adapter alive.
     */
    private final WeakReferenceOnListChangedCallback callback =
            new WeakReferenceOnListChangedCallback(this);

    private static class WeakReferenceOnListChangedCallback
            extends ObservableList.OnListChangedCallback<ObservableList> {

        final WeakReference<RecyclerBindingAdapter> adapterRef;

        WeakReferenceOnListChangedCallback(RecyclerBindingAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList observableList) {
            // Each handler returns with no effect once the adapter has been collected.
            RecyclerBindingAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(
                ObservableList observableList, int positionStart, int itemCount) {
            RecyclerBindingAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(
                ObservableList observableList, int positionStart, int itemCount) {
            RecyclerBindingAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(
                ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
            RecyclerBindingAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            // A moved block is reported one item at a time: from 2 to 5 with 2 items gives moves 2
            // to 5, then 3 to 6.
            for (int c = 0; c < itemCount; c++) {
                adapter.notifyItemMoved(fromPosition + c, toPosition + c);
            }
        }

        @Override
        public void onItemRangeRemoved(
                ObservableList observableList, int positionStart, int itemCount) {
            RecyclerBindingAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

}
