package unnamed;

import android.content.DialogInterface;

/** Stores the chosen text size (small, middle, large) in "htmlshow" and shows the page in it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    private final TextSizeMenuListener owner;

    TextSizeChoiceListener(TextSizeMenuListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Order matches the dialog's items: which 0, 1 and 2 are small, middle and large; any
        // other index throws.
        int[] sizes = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
                android.R.style.TextAppearance_Large};
        // commit writes synchronously, so the size is stored before the reload starts.
        owner.contentView.prefs.edit().putInt("txtSize", sizes[which]).commit();
        dialog.dismiss();
        new ContentLoadTask(owner.contentView).run();
    }
}
