/*
 * VideoDetailActivity loads a video's details by the id from newInstance and binds the model to
 * the layout. It shows a "more" control for the speaker info and the introduction only if each
 * text is ellipsized when first laid out; two observable flags passed to the binding carry that
 * result. A pre-draw listener waits until each TextView has a layout and text, checks the last
 * visible line for an ellipsis once, then removes itself. Clicks on the two "more" rows toggle
 * each text between full length and its collapsed line count.
 */
package com.jaldelor.idrp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityVideoBinding;
import com.jaldelor.idrp.model.VideoDetailModel;

public class VideoDetailActivity extends BaseActivity<ActivityVideoBinding, VideoDetailModel> {


    /**
     * Expansion state for each text; onClick reads and flips it to choose between expanding and
     * collapsing.
     */
    private boolean isSpeakerInfoExpanded = false;
    private boolean isIntroduceExpanded = false;

    /**
     * Bound into the layout in init and set once by isOverFlowed; they are not recomputed after
     * the texts are expanded or collapsed.
     */
    private ObservableBoolean hasMore = new ObservableBoolean();
    private ObservableBoolean hasMore_introduce = new ObservableBoolean();

    private static String extra_id = "id";

    /**
     * The id travels as an int extra; init reads it back with -1 as the value when it is missing.
     */
    public static void newInstance(int contentId) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra(extra_id, contentId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.setHasMore(hasMore);
        mBinding.setHasMoreIntroduce(hasMore_introduce);
        // bind runs before setModel here, so the model already holds the id when the binding first
        // reads it.
        mModel.bind(getIntent().getIntExtra(extra_id, -1));
        mBinding.setModel(mModel);
        // Checked before each draw until the TextView is laid out with the loaded text: before
        // layout getLayout() is null, and the text arrives whenever the model's request answers.
        isOverFlowedOnceLoaded(mBinding.tvSpeakerInfo, hasMore);
        isOverFlowedOnceLoaded(mBinding.tvIntroduce, hasMore_introduce);

    }

    private void isOverFlowedOnceLoaded(final TextView tv, final ObservableBoolean hasMore) {
        tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Both conditions are needed: without a layout isOverFlowed would have no Layout
                // to query, and with empty text there is nothing to measure yet.
                if (tv.getLayout() != null && tv.getText().length() > 0) {
                    tv.getViewTreeObserver().removeOnPreDrawListener(this);
                    isOverFlowed(tv, hasMore);
                }
                // Returning true lets each draw go ahead whether or not the check has run.
                return true;
            }
        });
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_more:
                // Collapsing returns the speaker info to one ellipsized line.
                if (!isSpeakerInfoExpanded) {
                    mBinding.tvSpeakerInfo.setEllipsize(null);
                    mBinding.tvSpeakerInfo.setSingleLine(false);
                    isSpeakerInfoExpanded = true;
                } else {
                    isSpeakerInfoExpanded = false;
                    mBinding.tvSpeakerInfo.setLines(1);
                    mBinding.tvSpeakerInfo.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;
            case R.id.ll_more_introduce:
                // Expanding clears the ellipsis and line limit; collapsing caps the introduction
                // at three lines, where the speaker info uses one.
                if (!isIntroduceExpanded) {
                    mBinding.tvIntroduce.setEllipsize(null);
                    mBinding.tvIntroduce.setSingleLine(false);
                    isIntroduceExpanded = true;
                } else {
                    isIntroduceExpanded = false;
                    mBinding.tvIntroduce.setLines(3);
                    mBinding.tvIntroduce.setEllipsize(TextUtils.TruncateAt.END);

                }
                break;
        }
    }


    /**
     * Needs a non-null layout and at least one line, which the pre-draw check ensures through
     * non-empty text. If the text shows three lines and the last one is cut with "…",
     * getEllipsisCount(2) is above 0 and hasMore becomes true.
     */
    private void isOverFlowed(TextView tv, ObservableBoolean hasMore) {
        int currentLines = tv.getLineCount();
        int ellipsisCount = tv.getLayout().getEllipsisCount(currentLines - 1);
        if (ellipsisCount > 0) {
            hasMore.set(true);
        } else {
            hasMore.set(false);
        }
    }
}
