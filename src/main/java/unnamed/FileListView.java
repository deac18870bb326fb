/*
 * Browses the device's storage as a list, starting at the external storage directory. show() lists
 * a folder, sorts it and hands it to FileListActivity.showFiles. A tap on row 0 goes up, a tap on
 * a folder opens it, and a tap on a file returns it as the activity's result and finishes the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ralrotra.client3475370.FileListActivity;

import java.io.File;
import java.util.Arrays;

/**
 * The file picker's list, starting at the storage card: the first row goes up a folder, a folder
 * lists its files, and a file is returned to the form that asked.
 */
public final class FileListView extends ListView implements AdapterView.OnItemClickListener {
    private FileListActivity activity;

    public FileListView(FileListActivity activity, Context context) {
        super(context);
        this.activity = activity;
        activity.listView = this;
        setOnItemClickListener(this);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File folder) {
        File[] files = folder.listFiles();
        // listFiles() gives null for an unreadable path or one that is not a folder; the empty
        // array then shows an empty listing instead of failing.
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        FileListActivity.showFiles(activity, folder.getPath(), files);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped path comes from the activity's path list, whose positions line up with the
        // adapter's rows.
        File file = new File((String) FileListActivity.getPathList(activity).get(position));
        if (position == 0) {
            // Goes up from the path in row 0. When that path has no parent, as at the root, the
            // tap does nothing.
            if (file.getParentFile() != null) {
                show(file.getParentFile());
            }
        } else if (file.isDirectory()) {
            show(file);
        } else {
            // The chosen file goes back as a file Uri in the result intent with RESULT_OK, and
            // then the picker closes.
            activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            activity.finish();
        }
    }
}
