/*
 * Builds bottom-sheet dialogs whose content is a data-bound layout tied to a screen model, on the
 * current activity. The caller gets back an unshown dialog, and the model drives showing and
 * dismissing it.
 */
package com.jaldelor.idrp.util;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.databinding.DialogCommentBinding;
import com.jaldelor.idrp.databinding.DialogReplyBinding;
import com.jaldelor.idrp.model.CaseDetailModel;
import com.jaldelor.idrp.model.ReplyDetailModel;

/**
 * 底部输入弹窗：布局绑定到传入的 model，显示和关闭由 model 负责
 */
public class DialogUtils {

    /**
     * layoutId must name a layout whose generated binding is DialogReplyBinding, or the assignment
     * fails with a ClassCastException.
     */
    public static BottomSheetDialog getReplyDialog(CaseDetailModel model, int layoutId) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        DialogReplyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, null, false);
        binding.setModel(model);
        // The dialog belongs to whatever activity ActivityTaskManager reports as current.
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    /**
     * Same steps as getReplyDialog, with a layout whose binding is DialogCommentBinding and a
     * ReplyDetailModel.
     */
    public static BottomSheetDialog getCommentDialog(ReplyDetailModel model, int layoutId) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        DialogCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, null, false);
        binding.setModel(model);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(binding.getRoot());
        return dialog;
    }
}
