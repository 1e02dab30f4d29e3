/*
 * Startup screen that asks the server for version info and then either moves on to the main screen
 * after a delay or offers an update. The dialog appears only when both the version name and
 * version code comparisons return true, and it has a cancel choice unless the update is marked
 * "Force". Accepting deletes the old APK and enqueues the new one with DownloadManager, behind a
 * non-cancelable progress dialog. A ContentObserver on the download's row posts to a Handler,
 * which queries the status to update progress, install on success, or remove the task on failure.
 */
package com.jaldelor.idrp.ui.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.VersionRsp;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.util.ToastUtils;
import com.jaldelor.idrp.util.VersionManagementUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

public class WelcomeActivity extends BaseActivity  {

    private boolean isLatestVersion;
    private boolean isUpdate;
    /**
     * Each message, whatever its content, triggers one status query. It is created with the
     * activity on the main thread, so queries run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            queryDownloadStatus();
        }
    };

    /**
     * Notified through mHandler whenever the download's row changes. It posts an empty message so
     * the query runs on the handler's thread.
     */
    private ContentObserver downloadObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            mHandler.obtainMessage().sendToTarget();
        }
    };


    @Override
    protected void init(Bundle savedInstanceState) {
        ApiManager.getApiService().getVersion()
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<VersionRsp>() {
                    @Override
                    public void accept(@NonNull VersionRsp response) throws Exception {
                        versionRsp = response;
                        // Both comparisons must return true for the update dialog; otherwise the
                        // app goes straight on to the main screen.
                        isUpdate = VersionManagementUtil.versionComparison(response.getNewVersion(),VersionManagementUtil.getVersion());
                        isLatestVersion = VersionManagementUtil.versionCodeComparison(response.getNewVersionCode(),VersionManagementUtil.getVersionCode());
                        if (isUpdate && isLatestVersion){
                            AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);
                            builder.setTitle("版本检测").setMessage("当前程序版本过低，请更新后使用");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Removes any earlier idsc.apk before downloading to that
                                    // name, because installApk later opens exactly that file.
                                    removeOldApk();
                                    upDate(response.getUpdateUrl());
                                }
                            });
                            // 强制更新时不提供取消按钮
                            if(!"Force".equals(response.getIsUpdate())){
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        gotoMain();
                                    }
                                });
                            }

                            builder.create().show();
                        } else {
                            gotoMain();
                        }

                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable throwable) {
                        // A failed version check does not block startup; the app proceeds to the
                        // main screen.
                        gotoMain();
                    }
                });
    }

    private void gotoMain(){
        // The main screen opens 2000 ms after this call, and this screen then finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    VersionRsp versionRsp;

    DownloadManager.Request request;
    DownloadManager downloadManager;
    ProgressDialog progressDialog;

    private void upDate(String url){
        // If the system download provider is disabled, its settings page is opened and this screen
        // closes without downloading.
        if(!canDownloadState()){
            finish();
            return;
        }

        downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);

        request = new DownloadManager.Request(Uri.parse(url));

        // Saved as "idsc.apk" under the app's external downloads directory, the same path that
        // removeOldApk and installApk use.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "idsc.apk");
        // 下载时不显示通知栏
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        downloadId = downloadManager.enqueue(request);

        // Watches this download's row in the downloads provider, including its descendants, so
        // each change leads to a status query.
        getContentResolver().registerContentObserver(Uri.parse(
                "content://downloads/my_downloads/" + downloadId),
                true, downloadObserver);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        // An empty number format hides the count text, leaving only the bar and percentage.
        progressDialog.setProgressNumberFormat("");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("下载中");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private boolean canDownloadState() {
        try {
            // This call throws if the provider package is missing, and the catch then treats
            // downloading as unavailable.
            int state = getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                ToastUtils.showShortToast("请启用下载功能");
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + "com.android.providers.downloads"));
                startActivity(intent);
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if(c!=null&&c.moveToFirst()) {
            // Paused and pending have no break, so they fall through into the running case and
            // also update progress.
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int columnTotalSize = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int columnDownloadedSize = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            long totalSize = c.getLong(columnTotalSize);
            long downloadedSize = c.getLong(columnDownloadedSize);
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.v("tag", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Log.v("tag", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    //更新进度，总大小未知时(0或-1)不更新
                    if (totalSize > 0) {
                        // For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                        // 12,000,000 = 25. Multiplying before dividing, as longs, keeps whole
                        // percentages from 0 to 100.
                        progressDialog.setProgress((int) (downloadedSize * 100 / totalSize));
                    }
                    Log.v("tag", "STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成后安装
                    Log.v("tag", "下载完成");
                    getContentResolver().unregisterContentObserver(downloadObserver);
                    progressDialog.setProgress(100);
                    progressDialog.dismiss();
                    // This screen closes before the installer opens; the install intent carries
                    // FLAG_ACTIVITY_NEW_TASK.
                    finish();
                    installApk();
                    break;
                case DownloadManager.STATUS_FAILED:
                    //失败时移除下载任务，告知用户并关闭
                    Log.v("tag", "STATUS_FAILED");
                    getContentResolver().unregisterContentObserver(downloadObserver);
                    // Removing the task also clears the failed download, so a later attempt starts
                    // fresh.
                    downloadManager.remove(downloadId);
                    progressDialog.dismiss();
                    ToastUtils.showShortToast("更新下载失败");
                    finish();
                    break;
            }
        }
        // The cursor is closed even when it had no row.
        if (c != null) {
            c.close();
        }
    }

    long downloadId;

    private void removeOldApk() {
        File destFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "idsc.apk");
        if (destFile!=null && destFile.exists() && destFile.isFile()){
            destFile.delete();
        }
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File destFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "idsc.apk");
        if(destFile!=null){
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(this, "com.idsc.fileprovider", destFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(destFile);
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops observing when the screen goes away while the download is still running.
        getContentResolver().unregisterContentObserver(downloadObserver);
    }
}
