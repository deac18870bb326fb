/*
 * Rebuilds a container of rows from a module page's actions. Every third action starts a new
 * horizontal row, and each cell holds an icon above a title. Clicking a cell launches its action.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;

/** Draws a module page's native layout: its actions, three a row, each an icon over a title. */
public final class ModuleRenderer {
    private LinearLayout container;

    public ModuleRenderer(LinearLayout container) {
        this.container = container;
    }

    public void render(ModulePageInfo info, final BaseActivity act) {
        // Clearing first lets render be called again without stacking a second copy of the cells.
        container.removeAllViews();
        // Icons are a fixed 48dp square, converted to pixels; the cell padding is a quarter of
        // that above and below.
        int size = AppUtils.dipToPx(act, 48.0F);
        LinearLayout row = null;
        for (int i = 0; i < info.actions.size(); i++) {
            // A row is made at i = 0, 3, 6 and so on, so row is set before its first use; e.g. 7
            // actions give rows of 3, 3 and 1.
            if (i % 3 == 0) {
                row = new LinearLayout(act);
                container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            final ActionItem action = info.actions.get(i);
            LinearLayout cell = new LinearLayout(act);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, size / 4, 0, size / 4);
            ImageView icon = new ImageView(act);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            act.imageLoader.displayWithPlaceholder(act, ApiClient.getImageUrl(act, action.iconUrl, size, size), icon,
                    act.defaultImage, size, size, null, 0);
            TextView title = new TextView(act);
            title.setText(action.title);
            title.setTextColor(0xFF212121);
            cell.addView(title);
            cell.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ActionLauncher.launch(act, action, null);
                }
            });
            // Width 0 with weight 1 shares the row equally among its cells, so a short last row
            // spreads its cells over the full width.
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
