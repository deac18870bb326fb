package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.ralrotra.client3475370.R;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

/**
 * The app's calls to its server, and the helpers around them: logging, analytics sessions,
 * dialogs, image URLs and the reading of links in web pages.
 */
public final class ApiClient {

    public static void log(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log("AppDebug", msg);
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    /**
     * This only logs the package name; sessions are handled by startSession and stopSession.
     */
    public static void initAnalytics(Context ctx) {
        log("AppDebug", "analytics for " + ctx.getPackageName());
    }

    public static void startSession(Context ctx) {
        NdAnalytics.onStartSession(ctx);
    }

    public static void stopSession(Context ctx) {
        NdAnalytics.onStopSession(ctx);
    }

    public static void showAlert(Activity act, String title, String msg, int icon) {
        // With a null listener, OK just closes the alert.
        new AlertDialog.Builder(act).setIcon(icon).setTitle(title).setMessage(msg)
                .setPositiveButton(R.string.ok, null).show();
    }

    public static ProgressDialog showProgress(Activity act, String title, String msg, boolean cancelable) {
        // The dialog is indeterminate; cancelable decides whether Back can dismiss it.
        return ProgressDialog.show(act, title, msg, true, cancelable);
    }

    /** A picture's URL: one relative to the server gets the server's base. */
    public static String getImageUrl(Context ctx, String url, int width, int height) {
        // Null, empty and absolute URLs, meaning "://" found after the first character, come back
        // unchanged.
        if (url == null || url.length() == 0 || url.indexOf("://") > 0) {
            return url;
        }
        // A missing leading slash is added, so "img/a.jpg" and "/img/a.jpg" both become base +
        // "/img/a.jpg".
        return ApiConfig.getServerUrl(ctx, "") + (url.startsWith("/") ? url : "/" + url);
    }

    public static String getImageUrl(Context ctx, String url, int width) {
        return getImageUrl(ctx, url, width, 0);
    }

    /**
     * Reads a link of a web page. "action:N" is the page's N-th action, "actiongroup:N" an action
     * group, which the caller opens with "actionitems:N": that fetches the group and lets the user
     * pick one. "reload:" links reload the page with a new url or NavID; web links stay in the view
     * (isOrgUrl when they lead away from the server); other schemes go to the system.
     */
    public static UrlResult parseUrl(Context ctx, String url) {
        UrlResult result = new UrlResult();
        // Without a colon the scheme is empty, and the link goes to the system's ACTION_VIEW
        // branch.
        int colon = url.indexOf(':');
        // Only the scheme is lowercased; the rest keeps its case.
        String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
        String rest = colon < 0 ? url : url.substring(colon + 1);
        if (scheme.equals("action")) {
            result.action = UrlAction.ACTION;
            // param is the text after the colon, so "action:3" gives "3".
            result.param = rest;
        } else if (scheme.equals("actiongroup")) {
            result.action = UrlAction.ACTIONGROUP;
            result.param = rest;
        } else if (scheme.equals("actionitems")) {
            // This starts the fetch and returns a default result. A group id that is not a number
            // throws NumberFormatException out of parseUrl.
            showActionGroup(ctx, Integer.parseInt(rest));
        } else if (scheme.equals("reload")) {
            result.reload = true;
            if (rest.startsWith("NavID=")) {
                // "reload:NavID=5" sets navId to "5"; any other reload text becomes the new URL.
                // Both forms set reload.
                result.navId = rest.substring(6);
            } else {
                result.url = rest;
            }
        } else if (scheme.equals("http") || scheme.equals("https")) {
            result.openInWebView = true;
            // isOrgUrl is false only for URLs that start with the server's base.
            result.isOrgUrl = !url.startsWith(ApiConfig.getServerUrl(ctx, ""));
        } else {
            try {
                // When no app handles the scheme, the exception is logged and the default result
                // is returned.
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                log("AppDebug", "no handler for " + url);
            }
        }
        return result;
    }

    private static void showActionGroup(final Context ctx, final int groupId) {
        // The request runs off the UI thread; the dialog is posted back to the main looper because
        // views may only be touched there.
        new Thread() {
            public void run() {
                try {
                    final ActionGroup group = new ActionGroup(HttpClient.request(ctx,
                            ApiConfig.getServerUrl(ctx, "") + "/action/ActionItems." + ApiConfig.pageExtension
                                    + "?GroupID=" + groupId + ApiConfig.getCommonParams(ctx), 0, true, false));
                    new android.os.Handler(ctx.getMainLooper()).post(new Runnable() {
                        public void run() {
                            String[] titles = new String[group.actions.size()];
                            for (int i = 0; i < titles.length; i++) {
                                titles[i] = group.actions.get(i).title;
                            }
                            new AlertDialog.Builder(ctx).setTitle(group.title)
                                    .setItems(titles, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The picked action opens through ActionLauncher like
                                            // any other action.
                                            ActionLauncher.launch(ctx, group.actions.get(which), null);
                                        }
                                    }).show();
                        }
                    });
                } catch (Exception e) {
                    // A failed fetch is only logged, so no dialog appears.
                    logError("AppDebug", "action group " + groupId, e);
                }
            }
        }.start();
    }

    /** A group of actions that a link offers to choose from. */
    static final class ActionGroup {
        StatusResult status;
        String title = "";
        ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

        ActionGroup(DocumentResult doc) {
            doc.bind(this);
            status = new StatusResult(doc.getField("StatusInfo"));
        }
    }

    /** The root configuration that main starts from. */
    public static RootConfig getRootConfig(Context ctx) throws Exception {
        return new RootConfig(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/app/Root."
                + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(ctx), 0, true, false));
    }
    // module pages and simple lists
    /** A module page; host overrides the server's base URL when not empty. */
    public static ModulePageInfo queryModulePage(Context ctx, String host, String path) throws Exception {
        return new ModulePageInfo(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, host) + "/module/ModulePage."
                + ApiConfig.pageExtension + "?" + path + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** A page (1-based) of a simple list. */
    public static MListResult getMListData(Context ctx, String params, int page, int pageSize) throws Exception {
        return new MListResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/module/MListData."
                + ApiConfig.pageExtension + "?" + params + "&page=" + page + "&pageSize=" + pageSize
                + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    // content pages and the weibo reply tabs

    /**
     * A content page: the action's ids and parameter, the page of the article, its NavID, whether
     * pictures keep their original layout (noOptimize) and the width to fit them to. force skips a
     * kept answer.
     */
    public static HtmlPage getContentShow(Context ctx, int zid, int actionId, String sourceId, String actionParam,
                                          int page, int noOptimize, String navId, String refresh, int width,
                                          ActionItem item, boolean force) throws Exception {
        // sourceId and navId are URL-encoded, and URLEncoder throws on null, so neither may be
        // null. actionParam is already query text and goes in as is; the item's cacheTime goes
        // with the request.
        return new HtmlPage(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/content/ContentShow."
                + ApiConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
                + java.net.URLEncoder.encode(sourceId, "UTF-8") + actionParam + "&CurrentPage=" + page + "&NoOptimize="
                + noOptimize + "&NavID=" + java.net.URLEncoder.encode(navId, "UTF-8") + "&Refresh=" + refresh + "&Width="
                + width + ApiConfig.getCommonParams(ctx), item.cacheTime, !force, false));
    }

    /** A page of a weibo's replies; tabParam names the tab and the page. */
    public static WeiboDetailResult loadDetail(Context ctx, String weiboId, String tabParam, boolean force)
            throws Exception {
        // weiboId is encoded; tabParam goes in as is, so it has to start with "&".
        return new WeiboDetailResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/content/WeiboReplies."
                + ApiConfig.pageExtension + "?WeiboID=" + java.net.URLEncoder.encode(weiboId, "UTF-8") + tabParam
                + ApiConfig.getCommonParams(ctx), 0, !force, false));
    }

    // content lists
    /**
     * A page of a content list. The action names the list (drill-downs put "&ParentID=N" in its
     * actionParam); extra is the chosen tag's parameters; pageSize 0 takes the list's own size.
     */
    public static ListResult loadList(Context ctx, ActionItem item, String keyword, int page, int pageSize,
                                      String extra) throws Exception {
        // keyword is encoded and must not be null; toParamString adds the action's ids after
        // PageSize.
        return new ListResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/content/List."
                + ApiConfig.pageExtension + "?Keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8")
                + "&CurrentPage=" + page + "&PageSize=" + pageSize + item.toParamString() + extra
                + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** Removes a row from the list that the action names. */
    public static StatusResult deleteListItem(Context ctx, ActionItem list, ListItem item) throws Exception {
        // The list is named by the action's ids, which follow ItemID.
        return new StatusResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/content/ListItemDelete."
                + ApiConfig.pageExtension + "?ItemID=" + item.id + list.toParamString()
                + ApiConfig.getCommonParams(ctx), 0, false, false).getField("StatusInfo"));
    }

    // forms and sharing
    /** The form of an action (/action/FormShow). */
    public static ShareResult loadForm(Context ctx, int zid, int actionId, String sourceId, String actionParam,
                                       ActionItem item, boolean useCache) throws Exception {
        return new ShareResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/action/FormShow."
                + ApiConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
                + java.net.URLEncoder.encode(sourceId, "UTF-8") + actionParam + ApiConfig.getCommonParams(ctx),
                item.cacheTime, useCache, false));
    }

    /** Sends a form's values with the action of its button (/action/ActionSubmit). */
    public static StatusResult submitForm(Context ctx, String values) throws Exception {
        // values is already a query string and is sent unencoded.
        return new StatusResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/action/ActionSubmit."
                + ApiConfig.pageExtension + "?" + values + ApiConfig.getCommonParams(ctx), 0, false, true)
                .getField("StatusInfo"));
    }

    // nearby shops

    /** A page of the shops of a district (0: every district) whose names hold the keyword. */
    public static ShopListResult searchShops(Context ctx, int districtId, String keyword, int page, int size)
            throws Exception {
        return new ShopListResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/shoploc/WsLocSearch."
                + ApiConfig.pageExtension + "?districtId=" + districtId + "&keywords=" + java.net.URLEncoder.encode(keyword, "UTF-8")
                + "&CurrentPage=" + page + "&PageSize=" + size + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    // goods detail and comments

    /** A page of comments; the query names the good (&itemId=) or the shop (&shopId=), &self=1 the user's own. */
    public static CommentPage fetchComments(Context ctx, String query, int page, int size) throws Exception {
        return new CommentPage(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/item/WsCommentList."
                + ApiConfig.pageExtension + "?" + query + "&CurrentPage=" + page + "&PageSize=" + size
                + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** Posts a comment on a good or shop (topicId), or a reply to one of its comments. */
    public static OrderSubmitResult postComment(Context ctx, long topicId, String text, long replyUserId,
                                                long replyCommentId, long parentId, String picIds, String orderParams)
            throws Exception {
        // text and picIds are encoded and must not be null; orderParams is appended as is.
        return new OrderSubmitResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/item/WsCommentPost."
                + ApiConfig.pageExtension + "?topicId=" + topicId + "&content=" + java.net.URLEncoder.encode(text, "UTF-8")
                + "&replyUserId=" + replyUserId + "&replyCommentId=" + replyCommentId + "&parentId=" + parentId
                + "&PicIds=" + java.net.URLEncoder.encode(picIds, "UTF-8") + orderParams + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** Deletes one of the user's own comments or replies. */
    public static StatusResult deleteReply(Context ctx, long commentId) throws Exception {
        return new StatusResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/item/WsCommentDelete."
                + ApiConfig.pageExtension + "?commentId=" + commentId + ApiConfig.getCommonParams(ctx), 0, true, false)
                .getField("StatusInfo"));
    }

    // receiver addresses and the city picker

    public static AddressListResult loadReceiverAddresses(Context ctx) throws Exception {
        return new AddressListResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/user/WsReceiverList."
                + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** Saves an edited address; its isDefault makes it the default one. */
    public static StatusResult updateReceiver(Context ctx, ReceiverInfo info) throws Exception {
        // Every text field is encoded, so none of them may be null. IsDefault is written as "true"
        // or "false".
        String query = "ReceiverId=" + info.id + "&Province=" + info.provinceId + "&City=" + info.cityId
                + "&District=" + info.districtId + "&postCode=" + java.net.URLEncoder.encode(info.postCode, "UTF-8")
                + "&address=" + java.net.URLEncoder.encode(info.address, "UTF-8") + "&receiverName="
                + java.net.URLEncoder.encode(info.receiverName, "UTF-8") + "&mobileNumber=" + java.net.URLEncoder.encode(info.mobileNumber, "UTF-8")
                + "&areaCode=" + java.net.URLEncoder.encode(info.areaCode, "UTF-8") + "&phoneNumber="
                + java.net.URLEncoder.encode(info.phoneNumber, "UTF-8") + "&phoneExt=" + java.net.URLEncoder.encode(info.phoneExt, "UTF-8")
                + "&IsDefault=" + info.isDefault;
        return new StatusResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/user/WsReceiverUpdate."
                + ApiConfig.pageExtension + "?" + query + ApiConfig.getCommonParams(ctx), 0, true, false).getField("StatusInfo"));
    }

    /** The region tree of a country. */
    public static CityListInfo loadCityList(Context ctx, int countryId) throws Exception {
        return new CityListInfo(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/user/WsCityList."
                + ApiConfig.pageExtension + "?CountryId=" + countryId + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    // cart, order confirmation and payment

    public static CartListResult loadCart(Context ctx) throws Exception {
        return new CartListResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/cart/WsCartList."
                + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** The checkout of the cart lines that the action's parameter names ("&cartId=1,2"). */
    public static CartCheckoutResult loadCartCheckout(Context ctx, String param) throws Exception {
        return new CartCheckoutResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/order/WsOrderCartConfirm."
                + ApiConfig.pageExtension + "?" + param + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** The buy-now confirmation of the action's parameter ("&ItemId=..&SkuID=..&BuyCount=.."). */
    public static OrderSubmitInfo loadOrderSubmitInfo(Context ctx, String param) throws Exception {
        return new OrderSubmitInfo(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/order/WsOrderConfirm."
                + ApiConfig.pageExtension + "?" + param + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    public static PriceResult calculatePrice(Context ctx, long shopId, int count, long receiverId, long skuId) throws Exception {
        return new PriceResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/order/WsOrderPrice."
                + ApiConfig.pageExtension + "?ShopId=" + shopId + "&BuyCount=" + count + "&ReceiverId=" + receiverId
                + "&SkuId=" + skuId + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** The pay SDK's order string for a WeShop order (TID) or orders (TIDs). */
    public static PaymentResponse getOrderPayInfo(Context ctx, long tid, String tids) throws Exception {
        return new PaymentResponse(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/order/WsOrderPayInfo."
                + ApiConfig.pageExtension + "?TID=" + tid + "&TIDs=" + tids + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    // my orders, order detail, logistics, review with pictures

    /** A page of the user's orders, newest first; the action's parameter may filter them (&FilterType=). */
    public static OrderData fetchOrderList(Context ctx, long userId, String param, int size, int page) throws Exception {
        return new OrderData(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/order/WsOrderList."
                + ApiConfig.pageExtension + "?UserId=" + userId + param + "&PageSize=" + size + "&CurrentPage=" + page
                + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** One order's goods, receiver and shop; the query names the order (&OID=). */
    public static OrderDetailInfo getOrderDetail(Context ctx, String query) throws Exception {
        return new OrderDetailInfo(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/order/WsOrderDetail."
                + ApiConfig.pageExtension + "?" + query + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** An order's parcels and the tracking of one; the query names the order and the parcel. */
    public static LogisticResult getLogistic(Context ctx, String query) throws Exception {
        return new LogisticResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/order/WsOrderLogistic."
                + ApiConfig.pageExtension + "?" + query + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** Reviews a received order (orderParams names it) with text and uploaded pictures ("12,34,"). */
    public static OrderSubmitResult submitEvaluation(Context ctx, long topicId, String text, long replyUserId,
                                                     long replyCommentId, long parentId, String picIds, String orderParams)
            throws Exception {
        // text and picIds are encoded; orderParams, which names the order, comes right after "?".
        return new OrderSubmitResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/order/WsOrderEvaluate."
                + ApiConfig.pageExtension + "?" + orderParams + "&msg=" + java.net.URLEncoder.encode(text, "UTF-8")
                + "&PicIds=" + java.net.URLEncoder.encode(picIds, "UTF-8") + ApiConfig.getCommonParams(ctx), 0, true, false));
    }

    /** Uploads a picture of a review; the server keeps it and gives its id. */
    public static PicGroup uploadPicture(Context ctx, byte[] picture) throws Exception {
        // NO_WRAP gives Base64 on one line. It is then URL-encoded because its "+", "/" and "="
        // would otherwise break the query. Base64 grows the data by a third: 3000 bytes become
        // 4000 characters before URL-encoding.
        return new PicGroup(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/order/WsPicUpload."
                + ApiConfig.pageExtension + "?pic=" + java.net.URLEncoder.encode(android.util.Base64.encodeToString(picture,
                android.util.Base64.NO_WRAP), "UTF-8") + ApiConfig.getCommonParams(ctx), 0, false, true));
    }

    // the shop's user: home pages, my account, friends' feed, messages, resolved actions
    public static HomePage getHomePage(Context ctx, String param, int page, int pageSize) throws Exception {
        return new HomePage(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/home/WsHomePage."
                + ApiConfig.pageExtension + "?" + param + "&CurrentPage=" + page + "&PageSize=" + pageSize
                + ApiConfig.getCommonParams(ctx), 0, false, false));
    }

    /** A detail URL of the server (such as a profile's follow link). */
    public static DetailResult loadDetail(Context ctx, String url) throws Exception {
        // url is a path on the server and is appended as is.
        return new DetailResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + url
                + ApiConfig.getCommonParams(ctx), 0, false, false));
    }

    public static UserInfoResult getUserInfo(Context ctx) throws Exception {
        return new UserInfoResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/user/WsUserInfo."
                + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(ctx), 0, false, false));
    }

    public static FriendDynamicResult getFriendDynamics(Context ctx, int page, int pageSize) throws Exception {
        return new FriendDynamicResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/user/WsFriendDynamic."
                + ApiConfig.pageExtension + "?CurrentPage=" + page + "&PageSize=" + pageSize
                + ApiConfig.getCommonParams(ctx), 0, false, false));
    }

    public static MessageHistoryResult getMessageHistory(Context ctx, int page, int pageSize) throws Exception {
        return new MessageHistoryResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/user/WsMessageHistory."
                + ApiConfig.pageExtension + "?CurrentPage=" + page + "&PageSize=" + pageSize
                + ApiConfig.getCommonParams(ctx), 0, false, false));
    }

    /** The action that the server names for a user action (232, 241): its status's first action. */
    public static StatusResult resolveAction(Context ctx, ActionItem item) throws Exception {
        return new StatusResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/user/WsUserAction."
                + ApiConfig.pageExtension + "?ActionType=" + item.type + "&" + item.actionParam
                + ApiConfig.getCommonParams(ctx), 0, false, false).getField("StatusInfo"));
    }

    // maps and shake
    /** An item for a shake of the action's shake screen. */
    public static ShakeResult shake(Context ctx, ActionItem item) throws Exception {
        // substring(1) drops the leading "&" of toParamString because it follows "?", giving
        // "?ZID=3&ActionID=7...".
        return new ShakeResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/content/Shake."
                + ApiConfig.pageExtension + "?" + item.toParamString().substring(1)
                + ApiConfig.getCommonParams(ctx), 0, false, false));
    }
}
