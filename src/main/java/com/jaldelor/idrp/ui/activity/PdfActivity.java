/*
 * Opens a downloaded PDF and shows it as one full-width image per page inside a vertical
 * ScrollView under a title bar. newInstance starts it with the file's guid. onCreate builds the
 * views in code, renders every page at once, and shows a toast and closes if the file can't be
 * opened.
 */
package com.jaldelor.idrp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.util.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 显示已下载的 getExternalFilesDir(DIRECTORY_DOWNLOADS)/&lt;fileGuid&gt;.pdf，每页一张图，竖向滚动
 */
public class PdfActivity extends AppCompatActivity {
    private static final String EXTRA_GUID = "fileGuid";

    /**
     * Starts from whatever activity ActivityTaskManager reports as current, and passes the guid as
     * an extra.
     */
    public static void newInstance(String fileGuid) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        Intent intent = new Intent(activity, PdfActivity.class);
        intent.putExtra(EXTRA_GUID, fileGuid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The title is inflated against root for its layout params but not attached until addView
        // below.
        View title = getLayoutInflater().inflate(R.layout.layout_title, root, false);
        ((TextView) title.findViewById(R.id.tv_title)).setText("文档");
        title.findViewById(R.id.iv_share).setVisibility(View.GONE);
        title.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(title);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        // Height 0 with weight 1 lets the ScrollView take all height left under the title.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // This is the same path DownLoadHelper writes to, so only a finished download is found
        // here.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getIntent().getStringExtra(EXTRA_GUID) + ".pdf");
        // Pages are rendered at the screen's pixel width.
        int width = getResources().getDisplayMetrics().widthPixels;
        // Try-with-resources closes the renderer first and then the file descriptor, the reverse
        // of opening.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows one open page at a time, so each page is closed by this inner
                // block before the next is opened.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Keeps the page's aspect ratio in integer pixels: a 1080 px screen and a
                    // 595x842 page give 1080*842/595 = 1528 px tall.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // The page is drawn onto a white base so that areas the PDF leaves transparent
                    // show as white.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
        } catch (IOException e) {
            ToastUtils.showShortToast("文件打开失败");
            finish();
        }
    }
}
