package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Rows of text from maps: a CListFullView's single row with a failure's message. */
public final class TextListAdapter extends SimpleAdapter {
    /**
     * Passes straight to SimpleAdapter: each key in from fills the view id at the same index in
     * to.
     */
    public TextListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }
}
