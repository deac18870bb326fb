/*
 * Submits the cart as an order. It turns non-empty seller comments and selected coupons into query
 * fragments handed to the view, then sends a submit URL with the cart id, receiver id and order
 * identity. After the response the progress dialog is dismissed. On success, the activity result
 * is set to 10009 and either the pay screen or an action page opens. A failed status is shown
 * through CartSubmitResultRunnable.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.WeShopPayActivity;
import cn.ralrotra.client3475370.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitRunnable implements Runnable {

    CartSubmitRunnable(CartSubmitTask submitTask) {
        this.task = submitTask;
    }

    @Override
    public final void run() {
        int i;
        int j;
        try {
            j = 0;
            i = 0;
            while (i < task.listener.view.sellerComments.size()) {
                // Empty comments are left out; a comment "hi" from seller 12 becomes
                // "&sellerComment_12=hi", with the comment URL-encoded.
                if (!task.listener.view.sellerComments.get(i).comment.equals("")) {
                    WeShopOrderCartView.appendSellerComment(task.listener.view, (new StringBuilder()).append("&sellerComment_").append(task.listener.view.sellerComments.get(i).sellerId).append("=").append(URLEncoder.encode(task.listener.view.sellerComments.get(i).comment)).toString());
                }
                i++;
            }
            for (; j < task.listener.view.coupons.size(); j++) {
                // A coupon counts only when it is selected and its value is not -1; coupon 5 with
                // value 10 becomes "&counponId_5=10".
                if (task.listener.view.coupons.get(j).selected && task.listener.view.coupons.get(j).couponValue != -1) {
                    WeShopOrderCartView.appendCoupon(task.listener.view, (new StringBuilder()).append("&counponId_").append(task.listener.view.coupons.get(j).couponId).append("=").append(task.listener.view.coupons.get(j).couponValue).toString());
                }
            }
            BaseActivity activity = WeShopOrderCartView.getActivity(task.listener.view);
            String cartId = WeShopOrderCartView.getCartId(task.listener.view);
            // The coupon and comment fragments are read back from the view here, after the loops
            // above have handed them over.
            String sellerCoupons = WeShopOrderCartView.getCouponParams(task.listener.view);
            String sellerComment = WeShopOrderCartView.getCommentParams(task.listener.view);
            long receiverId = WeShopOrderCartView.getReceiverId(task.listener.view);
            String orderIdentity = WeShopOrderCartView.getCartInfo(task.listener.view).orderIdentity;
            String urlString = ApiConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ApiConfig.pageExtension + "?" + "CartID=" + cartId + sellerCoupons + sellerComment + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ApiConfig.getCommonParams(activity);

            SubmitResult submitResult = new SubmitResult(HttpClient.request(activity, urlString, 0, true, false));
            WeShopOrderCartView.getProgressDialog(task.listener.view).dismiss();
            if (submitResult.status.success) {
                // Result 10009 is set before either branch, so the caller gets it whether payment
                // follows or not.
                WeShopOrderCartView.getActivity(task.listener.view).setResult(10009, new Intent());
                if (submitResult.needPay) {
                    Intent payIntent = new Intent(WeShopOrderCartView.getActivity(task.listener.view), WeShopPayActivity.class);
                    payIntent.putExtra("TIDs", submitResult.tids);
                    payIntent.putExtra("PayTypeList", submitResult.payTypeList);
                    // The pay screen gets the order ids and pay types from the response and reuses
                    // request code 60234.
                    WeShopOrderCartView.getActivity(task.listener.view).startActivityForResult(payIntent, 60234);
                } else {
                    ActionItem boughtAction = new ActionItem();
                    // Without payment, the "bought" page (action 200003) opens with the "buyok" flag.
                    boughtAction.type = 200003;
                    boughtAction.actionParam = "&buyok=true";
                    WeShopOrderCartView.getActivity(task.listener.view).runOnUiThread(new ActionLaunchRunnable(WeShopOrderCartView.getActivity(task.listener.view), boughtAction));
                }
            } else {
                WeShopOrderCartView.getUiHandler(task.listener.view).post(new CartSubmitResultRunnable(this, submitResult));
            }

        } catch (Exception exception) {
            // A thrown exception only dismisses the dialog; the user gets no message.
            WeShopOrderCartView.getProgressDialog(task.listener.view).dismiss();
            exception.printStackTrace();
        }
    }

    final CartSubmitTask task;

}
