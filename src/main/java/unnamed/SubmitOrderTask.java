package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.WeShopPayActivity;
import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * Sends the order to the server and routes to payment, success screen, or an error message.
 */
final class SubmitOrderTask implements Runnable {
    final SubmitOrderClickListener clickListener;

    SubmitOrderTask(SubmitOrderClickListener submitorderclicklistener) {
        clickListener = submitorderclicklistener;
    }

    @Override
    public final void run() {
        try {
            // This compares an Editable to a String; setBuyComment runs whenever that comparison
            // is false.
            if (!WeShopOrderSubmitView.getCommentEdit(clickListener.orderView).getText().equals(""))
                WeShopOrderSubmitView.setBuyComment(clickListener.orderView, WeShopOrderSubmitView.getCommentEdit(clickListener.orderView).getText().toString());
            // -1 marks no coupon selected; only a real id adds a couponId parameter.
            if (WeShopOrderSubmitView.getCouponId(clickListener.orderView) != -1)
                WeShopOrderSubmitView.setCouponQuery(clickListener.orderView, (Object) (new StringBuilder()).append("&couponId=").append(WeShopOrderSubmitView.getCouponId(clickListener.orderView)).toString());
            BaseActivity baseactivity = WeShopOrderSubmitView.getActivity(clickListener.orderView);
            int i = WeShopOrderSubmitView.getSkuInfo(clickListener.orderView).buyCount;
            long l = WeShopOrderSubmitView.getSkuInfo(clickListener.orderView).itemId;
            long l1 = WeShopOrderSubmitView.getSkuInfo(clickListener.orderView).skuId;
            String s = WeShopOrderSubmitView.getBuyComment(clickListener.orderView);
            long l2 = WeShopOrderSubmitView.getReceiverId(clickListener.orderView);
            String s1 = WeShopOrderSubmitView.getOrderInfo(clickListener.orderView).orderIdentity;
            String s2 = WeShopOrderSubmitView.getDeliver(clickListener.orderView);
            // Only the comment is URL-encoded; identity and deliver values go into the query as
            // they are.
            String s3 = (new StringBuilder()).append(ApiConfig.getServerUrl(baseactivity, "")).append("/weshop/order/WsOrderSubmit.").append(ApiConfig.pageExtension).append("?BuyCount=").append(i).append("&ItemId=").append(l).append("&SkuId=").append(l1).append("&BuyComment=").append(URLEncoder.encode(s)).append("&ReceiverId=").append(l2).append("&OrderIdentity=").append(s1).append("&deliver=").append(s2).append(WeShopOrderSubmitView.getCouponQuery(clickListener.orderView)).append(ApiConfig.getCommonParams(baseactivity)).toString();
            OrderSubmitResult ordersubmitresult = new OrderSubmitResult(HttpClient.request(baseactivity, s3, 0, true, false));
            WeShopOrderSubmitView.getProgressDialog(clickListener.orderView).dismiss();
            if (ordersubmitresult.status.success) {
                if (ordersubmitresult.needPay) {
                    Intent intent = new Intent(WeShopOrderSubmitView.getActivity(clickListener.orderView), WeShopPayActivity.class);
                    // Both branches read the first order item, so itemList must be non-empty.
                    intent.putExtra("toUID", ((OrderItem) WeShopOrderSubmitView.getOrderInfo(clickListener.orderView).itemList.get(0)).payeeUid);
                    intent.putExtra("TID", ordersubmitresult.tradeId);
                    intent.putExtra("PayTypeList", ordersubmitresult.payTypes);
                    // Request code 60234 is shared with the address and detail screens' results.
                    WeShopOrderSubmitView.getActivity(clickListener.orderView).startActivityForResult(intent, 60234);
                } else {
                    ActionItem actionitem = new ActionItem();
                    actionitem.type = 200003;
                    actionitem.actionParam = "&buyok=true&toUID=" + ((OrderItem) WeShopOrderSubmitView.getOrderInfo(clickListener.orderView).itemList.get(0)).ownerUid;
                    WeShopOrderSubmitView.getActivity(clickListener.orderView).runOnUiThread(new ActionLaunchRunnable(WeShopOrderSubmitView.getActivity(clickListener.orderView), actionitem));
                }
            } else {
                // Error messages are posted to the UI handler because this runs on a worker
                // thread.
                WeShopOrderSubmitView.getUiHandler(clickListener.orderView).post(new SubmitOrderErrorRunnable(this, ordersubmitresult));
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
