/*
 * A dialog shown on the current activity offers two tappable sex options, passes the tapped label
 * (male or female) to the listener, then closes.
 */
package com.jaldelor.idrp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;

public class SexDialog extends Dialog implements View.OnClickListener{
    private Context mContext = ActivityTaskManager.INSTANCE.getCurActivity();
    private TextView tv_m,tv_f;
    SexCheckListener mListener;
    public SexDialog(SexCheckListener listener){
        // Both the dialog's owner and mContext come from ActivityTaskManager's current activity,
        // so a dialog should only be constructed while an activity is current.
        super(ActivityTaskManager.INSTANCE.getCurActivity(), R.style.dialog_custom);
        this.mListener=listener;
        init(mContext);
    }
    private void init(Context context) {
        setContentView(R.layout.dialog_sex);
        tv_m = findViewById(R.id.tv_m);
        tv_f = findViewById(R.id.tv_f);

        tv_m.setOnClickListener(this);
        tv_f.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_m:
                mListener.onCheck("男");
                break;
            case R.id.tv_f:
                mListener.onCheck("女");
                break;
        }
        // Runs after any click, including ids matched by neither case.
        dismiss();
    }
    public interface SexCheckListener{
        void onCheck(String str);
    }
}
