/*
 * Feeds a list of path strings to a list view as one-line text rows and reuses recycled rows. Row
 * 0 always reads "..", and every other row shows the file's name, with "/" added for folders.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3475370.FileListActivity;

import java.io.File;
import java.util.ArrayList;

/** The rows of a folder: "..", then its folders (ending in "/") and files by name. */
public final class FileListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList paths;

    public FileListAdapter(FileListActivity activity, Context context, ArrayList paths) {
        this.context = context;
        this.paths = paths;
    }

    public int getCount() {
        return paths.size();
    }

    public Object getItem(int position) {
        return paths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. simple_list_item_1 inflates to a single
        // TextView, which is what makes the cast hold.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        File file = new File((String) paths.get(position));
        // Position 0 shows ".." whatever path it holds, so the parent entry has to sit first in
        // the list. isDirectory() checks the disk on every bind.
        row.setText(position == 0 ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
        return row;
    }
}
