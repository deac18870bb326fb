/*
 * Inflates the logistics layout, shows a loading dialog, then starts the first query by calling a
 * LogisticItemClickListener directly with an empty parcel list and the activity's action. Parcel
 * lists come back through showLogisticItems, which rebuilds the tab strip and gives each tab its
 * own listener carrying the whole list and that tab's parcel. Tracking details come back through
 * showSteps. Helpers reach the dialog, the Handler and the tab container through the static
 * accessors.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/**
 * An order's parcels (action 200019; the parameter names the order) as tabs, and the tracking
 * steps of the selected one; a tab asks for its own.
 */
public class WeShopLogisticView extends LinearLayout {
    private BaseActivity activity;
    private Handler uiHandler = new Handler();
    private LoadingDialog loadingDialog;
    private LinearLayout logisticContainer;
    private TextView parcelView;
    private LinearLayout stepsView;

    public WeShopLogisticView(BaseActivity act) {
        super(act);
        activity = act;
        LayoutInflater.from(act).inflate(R.layout.weshop_logistic, this);
        logisticContainer = (LinearLayout) findViewById(R.id.logistic_tabs);
        parcelView = (TextView) findViewById(R.id.logistic_parcel);
        stepsView = (LinearLayout) findViewById(R.id.logistic_steps);
        loadingDialog = LoadingDialog.create(act);
        // The dialog is shown before the query starts; it is reachable for hiding through
        // getLoadingDialog.
        loadingDialog.show();
        // the order's own query answers with its parcels, the first one selected
        new LogisticItemClickListener(this, new ArrayList(), act.actionItem).onClick(this);
    }

    /** The parcels as tabs; the selected one is marked. */
    public void showLogisticItems(List items, ViewGroup container) {
        // Old tabs are removed first, so each call shows exactly the given list.
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            ActionItem item = (ActionItem) items.get(i);
            TextView tab = new TextView(activity);
            tab.setText(item.title);
            tab.setPadding(20, 10, 20, 10);
            // Each tab's colour comes from its own item's selected flag: red-orange when set,
            // light gray otherwise, so the highlighting depends entirely on the list passed in.
            tab.setBackgroundColor(item.selected ? Color.rgb(0xe0, 0x50, 0x30) : Color.LTGRAY);
            // Every tab's listener shares the same list instance along with its own item.
            tab.setOnClickListener(new LogisticItemClickListener(this, items, item));
            container.addView(tab);
        }
    }

    /** The tracking of the selected parcel. */
    public void showSteps(LogisticResult result) {
        parcelView.setText(result.company + " " + result.trackingNo);
        // Previous steps are cleared first; rows follow the order of result.steps, each written as
        // the time, two spaces, then the text.
        stepsView.removeAllViews();
        for (int i = 0; i < result.steps.size(); i++) {
            LogisticResult.Step step = result.steps.get(i);
            TextView row = new TextView(activity);
            row.setText(step.time + "  " + step.text);
            stepsView.addView(row);
        }
    }

    public static void showMessage(WeShopLogisticView view, Context ctx, String message) {
        // A null listener, so OK only closes the dialog.
        new AlertDialog.Builder(ctx).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(message)
                .setNeutralButton(R.string.ok, null).show();
    }

    public static BaseActivity getActivity(WeShopLogisticView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopLogisticView view) {
        return view.uiHandler;
    }

    public static LoadingDialog getLoadingDialog(WeShopLogisticView view) {
        return view.loadingDialog;
    }

    public static ViewGroup getLogisticContainer(WeShopLogisticView view) {
        return view.logisticContainer;
    }
}
