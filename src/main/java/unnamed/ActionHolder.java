package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.main;

/** The start screen's root actions, for their click listeners. */
public final class ActionHolder {
    Object owner;
    main page;

    /**
     * Both fields hold the same main instance; every row bound here gets a listener that points
     * back to this holder.
     */
    public ActionHolder(main page) {
        this.owner = page;
        this.page = page;
    }

    /** Makes the row open its root action. */
    public void bind(View row, ActionItem item) {
        row.setOnClickListener(new ActionClickListener(this, item));
    }
}
