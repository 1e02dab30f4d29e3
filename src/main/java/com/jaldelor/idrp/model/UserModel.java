/*
 * Edits the signed-in user's profile through a working copy. bind loads the stored user, clones it
 * into userCache, and builds the gender, job title and department pickers, all of which write into
 * that copy. The save button validates userCache, then save sends it to the server and, on
 * success, stores it locally and closes the screen. upload sends a compressed avatar and writes
 * the returned url into both objects. Every network call passes through RxHelper.commonTransformer
 * with the DESTROY lifecycle event.
 */
package com.jaldelor.idrp.model;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ObservableInt;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.UploadImgRsp;
import com.jaldelor.idrp.pojo.UserBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.util.BitmapUtil;
import com.jaldelor.idrp.util.GifSizeFilter;
import com.jaldelor.idrp.util.GlideEngine;
import com.jaldelor.idrp.util.ToastUtils;
import com.jaldelor.idrp.widget.SexDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserModel extends IModel {
    /**
     * Request code passed to the image chooser. The chosen image comes back to the current
     * activity's onActivityResult under this code.
     */
    public static final int REQUEST_CODE_CHOOSE = 1;

    /**
     * userBean is the stored user, and userCache is the clone that receives every edit and that
     * save sends. Apart from the icon url set by upload, the stored user changes only after a
     * successful save.
     */
    public UserBean userBean, userCache;

    /**
     * The context becomes mContext, which jobList and departmentList use to build their
     * AlertDialogs, so it must be able to host a dialog.
     */
    public UserModel(Context context) {
        super(context);
    }

    @Override
    public void bind() {
        setTitle("个人信息");
        userBean = UserConfig.getInstance().getUserBean();

        // Only a known gender above index 0 sets selection, shifted down by one. For example, "男"
        // is index 1 and gives selection 0, and "女" is index 2 and gives 1. "未知" (index 0) or an
        // unmatched value (-1) leaves selection unchanged.
        int index = getIndex(userBean.getGender());
        if(index > 0) {
            selection.set(index - 1);
        }

        // Edits land in the clone, so leaving the screen without saving leaves the stored user as
        // it was.
        userCache = userBean.clone();
        sexDialog = new SexDialog(new SexDialog.SexCheckListener() {
            @Override
            public void onCheck(String sex) {
                userCache.setGender(sex);
            }
        });

        // The pickers are built here, so onClick depends on bind having run; until then the dialog
        // fields are null.
        jobList();
        departmentList();
    }

    private SexDialog sexDialog;

    private String[] sex = new String[] {"未知", "男", "女"};

    /**
     * A linear scan calling equals on each array element, so a null gender matches nothing and
     * yields -1.
     */
    private int getIndex(String gender) {
        for(int i = 0; i < sex.length; i++) {
            if(sex[i].equals(gender)) {
                return i;
            }
        }
        return -1;
    }

    public void upload(String path) {

        // The picked image is compressed by BitmapUtil, and that resulting file, not the original
        // path, is uploaded as the multipart field "file" under its own name.
        File compressImage = BitmapUtil.sizeCompres(path, 100, 100);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), compressImage);

        MultipartBody.Part part = MultipartBody.Part
                .createFormData("file", compressImage.getName(), requestBody);


        ApiManager.getApiService().upload(userBean.getUserId(), part)
                .compose(RxHelper
                        .commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<UploadImgRsp>() {
                    @Override
                    public void accept(@NonNull UploadImgRsp uploadImgRsp) throws Exception {
                        // The url is written into both objects so the current view and the next
                        // save both carry the new avatar.
                        userBean.setIconUrl(uploadImgRsp.getUrl());
                        userCache.setIconUrl(uploadImgRsp.getUrl());
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                        ToastUtils.showShortToast(e.message);
                    }
                });
    }

    public void save() {
        // userCache is what gets sent, and the UserBean the server returns is not used.
        ApiManager.getApiService().saveUser(userCache)
                .compose(RxHelper
                        .commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(@NonNull UserBean userBean) throws Exception {
                        // The local copy is replaced with userCache only after the server accepts
                        // it, and then finish closes the screen.
                        UserConfig.getInstance().saveUser(userCache);

                        ToastUtils.showShortToast("保存成功");
                        finish();
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                        ToastUtils.showShortToast(e.message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_showsex:
                sexDialog.show();
                break;
            case R.id.ll_head:
                Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
                Matisse.from(activity)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .addFilter(new GifSizeFilter(0, 0, 0))
                        .maxSelectable(1)
                        .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(GlideEngine.getInstance())
                        .forResult(REQUEST_CODE_CHOOSE);

                break;
            case R.id.et_jobPosition:
                jobPositionDialog.show();
                break;
            case R.id.et_department:
                departmentDialog.show();
                break;
            case R.id.btn_save:
                // Checks run in order and stop at the first failure with a toast. Gender must be
                // exactly one of the two listed values, so the default "未知" is rejected; then
                // name, unit and department must be non-empty. Job position is not checked.
                if(!"男".equals(userCache.getGender()) && !"女".equals(userCache.getGender())) {
                    ToastUtils.showShortToast("请输入正确的性别");
                } else if(TextUtils.isEmpty(userCache.getUserName())) {
                    ToastUtils.showShortToast("姓名不能为空");
                } else if(TextUtils.isEmpty(userCache.getUnit())) {
                    ToastUtils.showShortToast("请填写所属单位");
                } else if(TextUtils.isEmpty(userCache.getDepartment())) {
                    ToastUtils.showShortToast("请选择所属专业");
                } else {
                    save();

                }
                break;
        }
    }

    @Override
    public void unBind() {

    }

    /**
     * Options for the job title picker. The row index the dialog reports selects the string stored
     * in userCache.
     */
    final String[] items = new String[] { "住院医师", "主治医师", "主管医师", "副主任医师", "主任医师", "副教授", "教授", "研究员", "药师", "护师", "技师", "医学生", "其他" };


    AlertDialog jobPositionDialog;

    AlertDialog departmentDialog;

    /**
     * Zero-based gender position that bind sets from the stored gender.
     */
    public ObservableInt selection = new ObservableInt();

    private void jobList() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("职称");
        builder.setIcon(null);
        // which is the tapped row, so it indexes items directly.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                userCache.setJobPosition(items[which]);
                dialog.dismiss();

            }
        });
        jobPositionDialog = builder.create();


    }


    /**
     * Options for the department picker, read by row index the same way as items.
     */
    final String[] department = new String[] { "心血管内科", "消化内科", "肿瘤科", "内分泌科", "感染科", "呼吸科", "精神心理科", "肾内科", "风湿免疫科", "神经科", "老年医学", "血液科", "骨科", "普外科", "胸心外科", "神经外科", "胃肠外科", "肝胆外科", "血管外科", "泌尿外科", "烧伤科", "整形科", "麻醉疼痛科", "儿科", "耳鼻咽喉科", "口腔科", "眼科", "全科医学", "预防医学", "妇产科", "中医科", "急重症科", "皮肤科", "影像放射科", "检验科", "针灸学", "药学", "营养学", "医院管理", "其它" };

    private void departmentList() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("专业");
        builder.setIcon(null);
        builder.setItems(department, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                userCache.setDepartment(department[which]);
                dialog.dismiss();

            }
        });
        departmentDialog = builder.create();


    }


}
