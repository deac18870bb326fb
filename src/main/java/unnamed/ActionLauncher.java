package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.MyCouponActivity;
import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.OptionListActivity;
import cn.ralrotra.client3475370.component.AlertDialogActivity;
import cn.ralrotra.client3475370.component.LayoutRelative;
import cn.ralrotra.client3475370.main;
import cn.ralrotra.client3475370.view.CListGMapView;

/**
 * Opens actions: the one table from an action's type to the task or screen that opens it, and the
 * display of a failed status.
 */
public final class ActionLauncher {

    /** Opens the action; from an activity, the screen is started for result 60234. */
    public static void launch(Context ctx, ActionItem item, InnerItem inner) {
        // Mode 1 needs an Activity to call startActivityForResult on; any other context gets a
        // plain start (mode 0).
        launch(ctx, item, ctx instanceof Activity ? 1 : 0, inner, null, null);
    }

    /** Opens a web link (action type 10, the URL in sourceId). */
    public static void launch(Context ctx, String url, InnerItem inner) {
        ActionItem item = new ActionItem();
        item.type = 10;
        item.sourceId = url;
        launch(ctx, item, inner);
    }

    /** Opens the action inside the given container (mode -1). */
    public static void launch(Context ctx, ActionItem item, LayoutRelative container,
                              RelativeLayout.LayoutParams params, InnerItem inner) {
        launch(ctx, item, -1, inner, container, params);
    }

    /** Opens the action with Flag=flag added to its parameter. */
    public static void openWithFlag(Context ctx, ActionItem item, String flag, LayoutRelative container,
                                    RelativeLayout.LayoutParams params) {
        // The flag goes on a new item, so the caller's item keeps its actionParam unchanged.
        ActionItem flagged = new ActionItem();
        DocumentResult.copy(item, flagged);
        flagged.actionParam = item.actionParam + "&Flag=" + flag;
        // Without a container the mode follows the context, as in launch; with one, the screen is
        // built into it (-1).
        launch(ctx, flagged, container == null ? (ctx instanceof Activity ? 1 : 0) : -1, null, container, params);
    }

    /**
     * The dispatch table. mode 0 starts the screen, 1 starts it for result 60234, and -1 builds it
     * into container.
     */
    static void launch(Context ctx, ActionItem item, int mode, InnerItem inner, LayoutRelative container,
                       RelativeLayout.LayoutParams params) {
        // Types with no case here, including the commented groups that list none, fall to default
        // and open a BaseActivity built from the type.
        switch (item.type) {
            case 100:
                Intent home = new Intent(ctx, main.class);
                // Brings the existing main to the front and closes the screens above it, instead
                // of stacking a second copy.
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ctx.startActivity(home);
                return;
            case 102:
                // Only a BaseActivity can refresh; from any other context this action does
                // nothing.
                if (ctx instanceof BaseActivity) {
                    ((BaseActivity) ctx).refresh();
                }
                return;

            // module pages and simple lists
            case 1001:
                new ModulePageTask(ctx, item, "", mode, inner, container, params).execute();
                return;
            // 1002 MListView: BaseActivity builds it from the type (default)

            // content lists

            // maps and shake
            case 1009:
                Intent gmap = new Intent(ctx, CListGMapView.class);
                gmap.putExtra("ActionItem", item);
                // Every mode but 1, container mode included, starts the map as a new task.
                if (mode == 1) {
                    ((Activity) ctx).startActivityForResult(gmap, 60234);
                } else {
                    gmap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(gmap);
                }
                return;

            // content detail pages and viewers
            case 1: new ContentOpenTask(ctx, item, "", mode, inner, container, params).execute(); return;
            case 1011: ctx.startActivity(new Intent(ctx, cn.ralrotra.client3475370.MediaPlayerActivity.class).putExtra("SourceID", item.sourceId)); return;
            case 1012: ctx.startActivity(new Intent(ctx, cn.ralrotra.client3475370.ImageViewerActivity.class).putExtra("SourceID", item.sourceId)); return;

            // forms and sharing
            case 2:
                new OpenActionTask(ctx, item, "", 0, mode, inner, container, params).execute();
                return;
            case 1013:
                Intent share = new Intent(ctx, cn.ralrotra.client3475370.ShareActivity.class);
                share.putExtra("ActionItem", item);
                share.putExtra("Title", item.title);
                share.putExtra("ImageURL", item.iconUrl);
                ctx.startActivity(share);
                return;

            // web app mode and the in-app browser

            // accounts
            case 1014:
            case 1015:
            case 1016:
            case 1017:
            case 1018:
            case 1019:
                // The array order follows the types through accounts[type - 1014], so 1014 opens
                // LoginActivity and 1019 opens ChangeUsernameActivity. Keep the order in step with
                // the cases.
                Class[] accounts = {cn.ralrotra.client3475370.LoginActivity.class, cn.ralrotra.client3475370.RegActivity.class,
                        cn.ralrotra.client3475370.ManageAccountActivity.class, cn.ralrotra.client3475370.UserInfoActivity.class,
                        cn.ralrotra.client3475370.ChangePasswordActivity.class, cn.ralrotra.client3475370.ChangeUsernameActivity.class};
                start(ctx, new Intent(ctx, accounts[item.type - 1014]), item, mode);
                return;

            // settings
            case 101:
                Intent options = new Intent(ctx, OptionListActivity.class);
                if (mode == 1) {
                    ((Activity) ctx).startActivityForResult(options, 60234);
                } else {
                    ctx.startActivity(options);
                }
                return;

            // shop: login, home page, account, feed, messages
            case 200009: new HomePageLoadTask(ctx, item, mode, inner, container, params).execute(); return;
            case 200001: new UserInfoLoadTask(ctx, item, item.extraParams, mode, inner, container, params).execute(); return;
            case 200008: new FriendDynamicLoadTask(ctx, item, mode, inner, container, params).execute(); return;
            case 232:
            case 241: new ActionTask(ctx, item, mode, inner, container, params).execute(); return;

            // shop: shop home, nearby shops
            case 200010: new ShopHomeLoadTask(ctx, item, mode, inner, container, params).execute(); return;
            case 200006: new ShopSearchTask(ctx, item, mode, item.districts, 1, inner, container, params).execute(); return;
            case 281: new AroundShopDetailTask(ctx, item, mode, item.actionId, inner, container, params).execute(); return;

            // shop: goods detail and comments
            case 200012: new ItemDetailLoadTask(ctx, item, mode, inner, container, params).execute(); return;

            // shop: cart, orders, payment
            case 200015:
                // Payment always starts for result, whatever the mode, so ctx has to be an
                // Activity here.
                Intent pay = new Intent(ctx, cn.ralrotra.client3475370.WeShopPayActivity.class);
                pay.putExtra("TIDs", item.sourceId);
                ((Activity) ctx).startActivityForResult(pay, 60234);
                return;
            case 200016:
                Intent paylist = new Intent(ctx, cn.ralrotra.client3475370.PaylistActivity.class);
                paylist.putExtra("ActionItem", item);
                ((Activity) ctx).startActivityForResult(paylist, 60234);
                return;

            // shop: my orders, logistics, review, dispute
            // 200003, 200017-200020, 200007: BaseActivity builds them from the type; the review and
            // the dispute answer (60235) the screen that opened them, also from an order row
            case 200020:
                // From an activity this always starts for result, even in mode -1 with a
                // container, so the opener receives the 60235 answer.
                start(ctx, new Intent(ctx, BaseActivity.class).putExtra("InnerItem", inner), item, ctx instanceof Activity ? 1 : mode);
                return;
            case 200021:
                start(ctx, new Intent(ctx, cn.ralrotra.client3475370.WeShopArgueActivity.class), item, ctx instanceof Activity ? 1 : mode);
                return;
            // state labels of an order's goods: nothing to open
            case 244:
            case 245:
                return;

            // shop: addresses and the city picker

            // shop: coupons
            case 200022:
                start(ctx, new Intent(ctx, MyCouponActivity.class), item, mode);
                return;

            default:
                // Screens that load themselves: BaseActivity builds them from the action's type.
                start(ctx, new Intent(ctx, BaseActivity.class).putExtra("InnerItem", inner), item, mode);
        }
    }

    /** Starts a screen with the action: for result 60234 in mode 1, without history unless kept. */
    static void start(Context ctx, Intent intent, ActionItem item, int mode) {
        intent.putExtra("ActionItem", item);
        // NO_HISTORY drops the screen from the back stack once the user leaves it.
        if (!item.keepHistory) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        // Mode 1 casts ctx to Activity. This method takes no container, so mode -1 starts the
        // screen the same way as mode 0.
        if (mode == 1) {
            ((Activity) ctx).startActivityForResult(intent, 60234);
        } else {
            // A context that is not an Activity can start an activity only as a new task.
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        }
    }

    /**
     * Shows a failed status: with actions, AlertDialogActivity offers them (for result 60234);
     * without, an alert with the message. Safe to call from any thread.
     */
    public static void showError(Activity act, String message, StatusResult status) {
        ActivityHolder holder = new ActivityHolder();
        holder.activity = act;
        ResultData data = new ResultData();
        // A fresh status carries the message, so the status object the caller passed in is never
        // changed.
        data.status = new StatusResult();
        if (status != null) {
            DocumentResult.copy(status, data.status);
        }
        data.status.message = message;
        // The alert is built on the UI thread, which is why background work may call this.
        act.runOnUiThread(new ResultRunnable(holder, data));
    }
}
