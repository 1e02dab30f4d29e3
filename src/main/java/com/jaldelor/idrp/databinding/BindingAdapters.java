/*
 * Supplies Android data binding adapters: custom layout attributes on RecyclerView, ViewPager,
 * ImageView, TextView and plain views are mapped onto static methods that configure those widgets.
 * The RecyclerView adapters build an adapter only on the first bind, when getAdapter() is null,
 * and on later binds at most ask the existing adapter for a full refresh. Image attributes load
 * paths through Glide with options chosen per attribute. The ViewPager adapters build a pager
 * adapter from the bound views or fragments and can link an XTabLayout to it.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.holder.BindViewHolder;
import com.jaldelor.idrp.pojo.TabBean;
import com.jaldelor.idrp.ui.adapter.MFragmentPagerAdapter;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.ui.widget.loadmore.LoadingMoreListener;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;
import com.jaldelor.idrp.ui.widget.refresh.VpSwipeRefreshLayout;
import com.jaldelor.idrp.util.GlideRoundTransform;
import com.jaldelor.idrp.util.ImageGetterImpl;
import com.jaldelor.idrp.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class BindingAdapters {
    /**
     * With requireAll false, any subset of the five attributes triggers this method, and missing
     * ones arrive as 0 or null. The holder attribute is a fully qualified class name loaded by
     * reflection; it must name a BindViewHolder subclass, otherwise asSubclass throws
     * ClassCastException.
     */
    @BindingAdapter(value = {"itemlayout", "holder", "data", "onItemClick", "divider"}, requireAll = false)
    public static <T> void setAdapter(RecyclerView recyclerView, int layoutId, String holderPath, List<T> data, RecyclerBindingAdapter.OnItemClickListener onItemClickListener, int divider) {
        try {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                // The adapter is built once per RecyclerView. Later binds take the else branch,
                // where the data argument is not passed to the existing adapter.
                adapter = new RecyclerBindingAdapter<>(data, Class.forName(holderPath).asSubclass(BindViewHolder.class), layoutId);
                ((RecyclerBindingAdapter) adapter).setOnItemClickListener(onItemClickListener);
                // A zero change duration makes item change updates apply at once instead of
                // cross-fading.
                recyclerView.getItemAnimator().setChangeDuration(0);
                // Any non-zero divider value adds one vertical divider decoration, so the value
                // itself only acts as a switch. Because this runs only when the adapter is first
                // created, rebinding does not stack decorations.
                if (divider != 0) {
                    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                }
                recyclerView.setAdapter(adapter);
            } else {
                // On a rebind, a full refresh is requested only when the list is not an
                // ObservableArrayList.
                if (!(data instanceof ObservableArrayList)) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (ClassNotFoundException e) {
            // A holder name that cannot be loaded is only logged, and the RecyclerView is left
            // without an adapter.
            e.printStackTrace();
        }
    }

    /**
     * requireAll defaults to true here, so this method applies only when all five attributes are
     * set. It matches setAdapter, except that it adds a load-more scroll listener and has no
     * divider option.
     */
    @BindingAdapter(value = {"itemlayout", "holder", "data", "onItemClick", "callBack"})
    public static <T> void initRecyclerForMore(RecyclerView recyclerView, int layoutId, String holderPath, List<T> data, RecyclerBindingAdapter.OnItemClickListener onItemClickListener, LoadMoreCallBack callBack) {
        try {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                // The listener is added together with the adapter, so a rebind does not register a
                // second scroll listener.
                recyclerView.addOnScrollListener(new LoadingMoreListener(callBack));
                adapter = new RecyclerBindingAdapter<>(data, Class.forName(holderPath).asSubclass(BindViewHolder.class), layoutId);
                ((RecyclerBindingAdapter) adapter).setOnItemClickListener(onItemClickListener);
                recyclerView.getItemAnimator().setChangeDuration(0);
                recyclerView.setAdapter(adapter);
            } else {
                if (!(data instanceof ObservableArrayList)) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses a fixed SubRecyclerBindingAdapter instead of a reflected holder and replaces any layout
     * manager with a two-column grid. All three attributes are required.
     */
    @BindingAdapter(value = {"data", "onItemClick", "callBack"})
    public static <T> void initSegRecyclerForMore(RecyclerView recyclerView, List<T> data, SubRecyclerBindingAdapter.OnItemClickListener onItemClickListener, LoadMoreCallBack callBack) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            recyclerView.addOnScrollListener(new LoadingMoreListener(callBack));
            //分段
            GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 2);
            // The span count is 2. A full-row item takes both spans and any other item takes one,
            // so ordinary items sit two to a row.
            recyclerView.setLayoutManager(manager);
            // The lookup fetches the RecyclerView's adapter at each call, so it sees whichever
            // adapter is set when layout runs, including the one set below.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // view type 1 spans the full row
                    if (recyclerView.getAdapter().getItemViewType(position) == 1) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            adapter = new SubRecyclerBindingAdapter<>(data);
            ((SubRecyclerBindingAdapter) adapter).setOnItemClickListener(onItemClickListener);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.setAdapter(adapter);
        } else {
            if (!(data instanceof ObservableArrayList)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @BindingAdapter("refresh")
    public static void setRefresh(SwipeRefresh refresh, boolean refreshing) {
        refresh.setRefreshing(refreshing);
    }

    @BindingAdapter(value = "vprefresh")
    public static void setVpRefresh(VpSwipeRefreshLayout refresh, boolean refreshing) {
        refresh.setRefreshing(refreshing);
    }

    @BindingAdapter("android:src")
    public static void setSrc(ImageView imageView, int id) {
        imageView.setImageResource(id);
    }


    @BindingAdapter(value = "head")
    public static void setHead(ImageView imageView, String path) {
        // One drawable serves as the placeholder while loading, the fallback for a null path and
        // the error image. The view shows the default portrait until a load succeeds.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_head_portrait)
                .fallback(R.drawable.img_head_portrait)
                .error(R.drawable.img_head_portrait)
                .transform(new GlideRoundTransform(5));
        Glide.with(imageView.getContext())
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    @BindingAdapter(value = {"conferenceImg", "conferenceH", "conferenceW"}, requireAll = false)
    public static void setConferenceImg(ImageView imageView, String path, int height, int width) {
        // Both sizes are given in dip and converted to pixels for the screen density; for example,
        // 100 dip at density 2.0 gives 200 px, and the cast drops any fraction.
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, imageView.getContext().getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, imageView.getContext().getResources().getDisplayMetrics());
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(5));
        // Sizes left out (0) keep the image's own size.
        if (w > 0 && h > 0) {
            requestOptions = requestOptions.override(w, h);
        }
        Glide.with(imageView.getContext())
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    @BindingAdapter(value = "courseImg")
    public static void setCourseImg(ImageView imageView, String path) {
        RequestOptions requestOptions = new RequestOptions()
                .centerInside();
        Glide.with(imageView.getContext())
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    @BindingAdapter(value = "srcCircle")
    public static void setSrcCircle(ImageView imageView, String path) {
        // A null or empty path skips Glide and shows the local default image directly.
        if (!TextUtils.isEmpty(path)) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(imageView.getContext())
                    .load(path)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.img_head);
        }
    }

    @BindingAdapter(value = "android:text")
    public static void setText(TextView textView, int text) {
        // String.valueOf makes the number show as digits, so 42 shows as "42". Passing the int
        // straight to TextView.setText(int) would treat it as a string resource id.
        textView.setText(String.valueOf(text));
    }

    @BindingAdapter(value = "android:background")
    public static void setBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    @BindingAdapter(value = "android:layout_height")
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The float is truncated to whole pixels, so 48.7 becomes 48. setLayoutParams is called
        // again so that the change triggers a new layout.
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:layout_marginTop")
    public static void setMarginTop(LinearLayout linearLayout, float top) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
        // The parent must give this view MarginLayoutParams, or the cast throws. The left, right
        // and bottom margins are also set to 0, overwriting any margins from XML.
        params.setMargins(0, (int) top, 0, 0);
        linearLayout.setLayoutParams(params);
    }

    @BindingAdapter(value = "textColorRes")
    public static void setTextColorRes(TextView textView, int resId) {
        textView.setTextColor(ResUtils.getColor(resId));
    }

    @BindingAdapter(value = "textHtml")
    public static void textHtml(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            // Null or empty text leaves the current text untouched. The image getter is called for
            // each img tag in the HTML, and with no tag handler, unknown tags get the default
            // handling.
            textView.setText(Html.fromHtml(text, new ImageGetterImpl(textView), null));
        }
    }

    @BindingAdapter(value = "layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManager.LayoutManagerFactory factory) {
        // The factory receives the RecyclerView itself and returns the manager to install.
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }

    @BindingAdapter(value = {"data", "titles", "onPageChangeListener", "tabLayout"}, requireAll = false)
    public static void initViewPager(ViewPager viewPager, ObservableArrayList<View> data, List<String> titles, ViewPager.OnPageChangeListener onPageChangeListener, XTabLayout tabLayout) {
        // data is dereferenced directly, so this attribute must be bound. An empty list does
        // nothing and leaves any earlier adapter in place.
        if (data.size() > 0) {
            List<View> views = new ArrayList<>();
            // The pager gets a copy, so later changes to the observable list do not reach this
            // adapter until the binding runs again and builds a new one.
            views.addAll(data);
            viewPager.setAdapter(new ViewPagerAdapter(views, titles));
            // Removed first, so that a rebind leaves the listener added once.
            viewPager.removeOnPageChangeListener(onPageChangeListener);
            viewPager.addOnPageChangeListener(onPageChangeListener);
            viewPager.setCurrentItem(0);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }

    @BindingAdapter(value = "currentIndex", requireAll = false)
    public static void setCurrentIndex(ViewPager viewPager, int index) {
    }

    @BindingAdapter(value = {"fragments", "tabs", "tabLayout", "fragmentManager"}, requireAll = false)
    public static void initViewPagerFragment(ViewPager viewPager, List<Fragment> data, ObservableArrayList<TabBean> tabs, XTabLayout tabLayout, FragmentManager fragmentManager) {
        if (data != null && data.size() > 0) {
            // Without a bound fragmentManager, the host activity's support manager is used. That
            // requires the pager's context to be a FragmentActivity, or the cast throws.
            viewPager.setAdapter(new MFragmentPagerAdapter(
                    fragmentManager != null
                            ? fragmentManager
                            : ((FragmentActivity) viewPager.getContext()).getSupportFragmentManager(),
                    data,
                    tabs
            ));
            viewPager.setCurrentItem(0);
            // Up to four pages on each side of the current one stay alive, so switching between
            // nearby tabs does not recreate their fragments.
            viewPager.setOffscreenPageLimit(4);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }
}
