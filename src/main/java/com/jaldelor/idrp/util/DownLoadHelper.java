/*
 * Downloads a URL into the app's external downloads folder as <fileGuid>.pdf. It streams the body
 * through an 8 KB buffer and reports percent changes, success or failure to a listener on the UI
 * thread. download starts the call, and the OkHttp callbacks run on its worker threads and hand
 * every report to post.
 */
package com.jaldelor.idrp.util;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把文件下载到 getExternalFilesDir(DIRECTORY_DOWNLOADS)/&lt;fileGuid&gt;.pdf，在主线程回报进度。
 * 下载中回报 stateChange(false, 百分比)，成功只回报一次 stateChange(true, 100)，失败回报 stateChange(false, -1)。
 */
public class DownLoadHelper {

    public interface DownloadListener {
        void stateChange(boolean success, int progress);
    }

    /**
     * One client is shared by every instance, so all downloads use the same connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Activity activity;
    private final DownloadListener listener;

    public DownLoadHelper(Activity activity, DownloadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void download(String url, String fileGuid) {
        // Matches the path PdfActivity opens, so a finished file is found there by its guid.
        final File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileGuid + ".pdf");
        // enqueue runs the callbacks on OkHttp threads, so every report goes through post.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(false, -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response body on every path, including the error
                // thrown just below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is routed into the catch below, giving the same cleanup
                        // and -1 report as a network failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; percent then stays 0
                    // until the final success report.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            done += len;
                            // Integer percent of bytes so far: 8192 of 200000 bytes gives 4.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posting only on change keeps UI messages to at most one per percent,
                            // and holding back 100 leaves that value to the success report alone.
                            if (percent != last && percent < 100) {
                                last = percent;
                                post(false, percent);
                            }
                        }
                    }
                    // Reached only after both streams have closed, so the file is complete when
                    // the listener sees success.
                    post(true, 100);
                } catch (IOException e) {
                    // Removes any partial file so PdfActivity will not open a truncated document.
                    file.delete();
                    post(false, -1);
                }
            }
        });
    }

    /**
     * Every listener call runs on the activity's UI thread, whichever thread reported it.
     */
    private void post(final boolean success, final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.stateChange(success, progress);
            }
        });
    }
}
