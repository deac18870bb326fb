/*
 * Submits the order from a worker thread. It copies the chosen coupon into a query fragment,
 * builds the submit URL from the SKU, comment, receiver, order identity and delivery values, and
 * parses the reply. When the reply needs payment, it starts the pay activity with the trade id and
 * pay types. A successful reply without payment launches an action of type 200003 on the UI
 * thread, and a failed status posts SubmitOrderErrorRunnable. The progress dialog from
 * SubmitOrderClickListener is dismissed after parsing or in the catch block.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.WeShopPayActivity;
import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable {
    final SubmitOrderClickListener clickListener;

    SubmitOrderTask(SubmitOrderClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void run() {
        try {
            if (!WeShopOrderSubmitView.getCommentEdit(clickListener.orderView).getText().equals(""))
                WeShopOrderSubmitView.setBuyComment(clickListener.orderView, WeShopOrderSubmitView.getCommentEdit(clickListener.orderView).getText().toString());
            // A coupon id other than −1 becomes a query fragment, such as '&couponId=42' for id
            // 42, which is appended to the URL below.
            if (WeShopOrderSubmitView.getCouponId(clickListener.orderView) != -1)
                WeShopOrderSubmitView.setCouponQuery(clickListener.orderView, (new StringBuilder()).append("&couponId=").append(WeShopOrderSubmitView.getCouponId(clickListener.orderView)).toString());
            BaseActivity activity = WeShopOrderSubmitView.getActivity(clickListener.orderView);
            int buyCount = WeShopOrderSubmitView.getSkuInfo(clickListener.orderView).buyCount;
            long itemId = WeShopOrderSubmitView.getSkuInfo(clickListener.orderView).itemId;
            long skuId = WeShopOrderSubmitView.getSkuInfo(clickListener.orderView).skuId;
            String buyComment = WeShopOrderSubmitView.getBuyComment(clickListener.orderView);
            long receiverId = WeShopOrderSubmitView.getReceiverId(clickListener.orderView);
            String orderIdentity = WeShopOrderSubmitView.getOrderInfo(clickListener.orderView).orderIdentity;
            String deliver = WeShopOrderSubmitView.getDeliver(clickListener.orderView);
            // Only the comment is URL-encoded; the other values go in as they are, followed by the
            // coupon fragment and then the common parameters.
            String url = (new StringBuilder()).append(ApiConfig.getServerUrl(activity, "")).append("/weshop/order/WsOrderSubmit.").append(ApiConfig.pageExtension).append("?BuyCount=").append(buyCount).append("&ItemId=").append(itemId).append("&SkuId=").append(skuId).append("&BuyComment=").append(URLEncoder.encode(buyComment)).append("&ReceiverId=").append(receiverId).append("&OrderIdentity=").append(orderIdentity).append("&deliver=").append(deliver).append(WeShopOrderSubmitView.getCouponQuery(clickListener.orderView)).append(ApiConfig.getCommonParams(activity)).toString();
            OrderSubmitResult submitResult = new OrderSubmitResult(HttpClient.request(activity, url, 0, true, false));
            // Dismissed before the status is checked, so every parsed reply closes the dialog
            // whatever its outcome.
            WeShopOrderSubmitView.getProgressDialog(clickListener.orderView).dismiss();
            if (submitResult.status.success) {
                if (submitResult.needPay) {
                    Intent intent = new Intent(WeShopOrderSubmitView.getActivity(clickListener.orderView), WeShopPayActivity.class);
                    // The payee comes from the first entry in the order's item list, as does the
                    // owner in the other branch.
                    intent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(clickListener.orderView).itemList.get(0).payeeUid);
                    intent.putExtra("TID", submitResult.tradeId);
                    intent.putExtra("PayTypeList", submitResult.payTypes);
                    WeShopOrderSubmitView.getActivity(clickListener.orderView).startActivityForResult(intent, 60234);
                } else {
                    ActionItem boughtAction = new ActionItem();
                    boughtAction.type = 200003;
                    boughtAction.actionParam = "&buyok=true&toUID=" + WeShopOrderSubmitView.getOrderInfo(clickListener.orderView).itemList.get(0).ownerUid;
                    // Handed to runOnUiThread because this code runs on the worker thread.
                    WeShopOrderSubmitView.getActivity(clickListener.orderView).runOnUiThread(new ActionLaunchRunnable(WeShopOrderSubmitView.getActivity(clickListener.orderView), boughtAction));
                }
            } else {
                // Posted to the UI handler so the message is shown from the main thread.
                WeShopOrderSubmitView.getUiHandler(clickListener.orderView).post(new SubmitOrderErrorRunnable(this, submitResult));
            }
        } catch (Exception exception) {
            // Any exception, including a parse or network failure, closes the progress dialog and
            // says that loading failed.
            WeShopOrderSubmitView.getProgressDialog(clickListener.orderView).dismiss();
            exception.printStackTrace();
            WeShopOrderSubmitView.getUiHandler(clickListener.orderView).post(new Runnable() {
                public void run() {
                    WeShopOrderSubmitView.showMessage(clickListener.orderView, WeShopOrderSubmitView.getActivity(clickListener.orderView), WeShopOrderSubmitView.getActivity(clickListener.orderView).getString(R.string.load_failed));
                }
            });
        }
    }
}
