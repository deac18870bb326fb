/*
 * Loads one page of the user's coupons, 20 per request, for the page number the activity currently
 * holds. The response is stored on the activity, and its paging data updates the current page, the
 * page count and the list view's isLastPage flag. Page 1 replaces the coupon list, later pages
 * append to it, and any extra coupons in the reply are appended after them. Finally a refresh or
 * an empty-state runnable is posted to the handler.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 优惠券列表分页加载
 * 
 */
public final class CouponPageLoader implements Runnable {
  /**
   * 活动Activity
   */
  final MyCouponActivity activity;

  /**
   * 初始化优惠券分页加载器
   * 
   * @param activity Activity
   */
  public CouponPageLoader(final MyCouponActivity activity) {
    this.activity = activity;
  }

  /**
   * 加载当前页优惠券并通知UI
   */
  @Override
  public void run() {
    try {
      Context context = MyCouponActivity.getContext(this.activity);
      int page = MyCouponActivity.getCurrentPage(this.activity);
      String url = ApiConfig.getServerUrl(context, "") 
              + "/weshop/coupon/wsusercouponlist.json?&CurrentPage="
              + page + "&PageSize=20" + ApiConfig.getCommonParams(context);
      CouponListResponse result = new CouponListResponse(
          HttpClient.request(context, url, 0, true, false));
      MyCouponActivity.setListResponse(this.activity, result);

      if (MyCouponActivity.getListResponse(this.activity).status.success) {
        // Without paging data, the current page and page count keep their earlier values, and the
        // last-page check below uses those.
        if (MyCouponActivity.getListResponse(this.activity).paging != null) {
          // 更新当前页和总页数
          MyCouponActivity.setCurrentPage(this.activity,
                  MyCouponActivity.getListResponse(this.activity).paging.currentPage);
          MyCouponActivity.setPageCount(this.activity,
                  MyCouponActivity.getListResponse(this.activity).paging.pageCount);
        }

        // 更新是否为末页
        int currentPage = MyCouponActivity.getCurrentPage(this.activity);
        // For example, a reply with currentPage 3 and pageCount 3 sets isLastPage to true, while
        // page 2 of 3 sets it to false.
        if (currentPage == MyCouponActivity.getPageCount(this.activity)) {
          MyCouponActivity.getListView(this.activity).isLastPage = true;
        } else {
          MyCouponActivity.getListView(this.activity).isLastPage = false;
        }

        // The server-reported page decides between replace and append. A reply for page 1
        // therefore discards any pages appended before.
        if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
          MyCouponActivity.getCoupons(this.activity).addAll(
                  MyCouponActivity.getListResponse(this.activity).coupons);
        } else {
          MyCouponActivity.setCoupons(this.activity,
                  MyCouponActivity.getListResponse(this.activity).coupons);
        }
  
        // Extra coupons are appended on every page, page 1 included, after that page's own
        // coupons.
        if (MyCouponActivity.getListResponse(this.activity).extraCoupons != null 
          && MyCouponActivity.getListResponse(this.activity).extraCoupons.size() > 0) {
          MyCouponActivity.getCoupons(this.activity).addAll(
                  MyCouponActivity.getListResponse(this.activity).extraCoupons);
        }
  
        if (MyCouponActivity.getCoupons(this.activity) != null 
          && MyCouponActivity.getCoupons(this.activity).size() > 0) {
          // 更新优惠券UI
          MyCouponActivity.getHandler(this.activity).post(new CouponAdapterRefreshRunnable(this));
        } else { // 进入空页面
          MyCouponActivity.getHandler(this.activity).post(new CouponEmptyStateRunnable(this));
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
