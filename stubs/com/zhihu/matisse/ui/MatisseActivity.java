// A small stand-in for the Matisse library (com.zhihu.matisse), which no registry serves.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the images in the app's external Pictures folder and in MediaStore. A tap selects an
 * image (a second tap deselects it); once maxSelectable images are selected, their paths are
 * returned. Back cancels.
 */
public class MatisseActivity extends Activity {

    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private SelectionCreator spec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionCreator.current;
        setRequestedOrientation(spec.orientation);
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                add(file.getPath());
            }
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                add(cursor.getString(0));
            }
            cursor.close();
        }

        final int size = spec.gridExpectedSize > 0 ? spec.gridExpectedSize : 300;
        GridView grid = new GridView(this);
        grid.setColumnWidth(size);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(MatisseActivity.this);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                }
                String path = paths.get(position);
                view.setAlpha(selected.contains(path) ? 0.5f : 1f);
                spec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (size * spec.thumbnailScale),
                        null, view, Uri.fromFile(new File(path)));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                if (!selected.remove(path)) {
                    selected.add(path);
                }
                view.setAlpha(selected.contains(path) ? 0.5f : 1f);
                if (selected.size() >= spec.maxSelectable) {
                    Intent data = new Intent();
                    data.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, selected);
                    data.putExtra(Matisse.EXTRA_RESULT_ORIGINAL_ENABLE, false);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        setContentView(grid);
    }

    /** Lists the image once, when its type was chosen and every filter accepts it. */
    private void add(String path) {
        if (path == null || paths.contains(path)) {
            return;
        }
        boolean typeChosen = false;
        for (MimeType type : spec.mimeTypes) {
            typeChosen |= type.checkType(path);
        }
        if (!typeChosen) {
            return;
        }
        for (Filter filter : spec.filters) {
            if (!filter.accept(this, path)) {
                return;
            }
        }
        paths.add(path);
    }
}
