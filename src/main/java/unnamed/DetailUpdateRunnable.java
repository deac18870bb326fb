/*
 * Copies the loaded shop record into the detail screen's widgets, so it must run on the UI thread.
 * A text field is written only when its value is non-empty, and otherwise keeps its layout
 * default. Hours and phone are the exceptions and fall back to placeholder text. A non-empty web
 * URL is loaded into the embedded web view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAroundDetailView;

public final class DetailUpdateRunnable implements Runnable
{
	private WeShopAroundDetailView view;
	
	public DetailUpdateRunnable(WeShopAroundDetailView view)
	{
		this.view = view;
	}

	@Override
	public final void run() {
		// Null shop info means nothing has loaded yet, and every view stays as it was.
		if (WeShopAroundDetailView.getShopInfo(this.view) != null)
		{
			// A name goes both to the label and to the activity title; an empty name falls back to
			// a fixed title resource.
			if (!WeShopAroundDetailView.getShopInfo(view).name.equals(""))
	          {
	            WeShopAroundDetailView.getNameView(view).setText(WeShopAroundDetailView.getShopInfo(view).name);
	            WeShopAroundDetailView.getActivity(view).setTitleText(WeShopAroundDetailView.getShopInfo(view).name, null);
	          }
	          else
	          {
	            WeShopAroundDetailView.getActivity(view).setTitle(R.string.detail_shop_info);
	          }
			// The logo is fetched only when a URL is given; otherwise the image view keeps what
			// the layout set.
			if (!WeShopAroundDetailView.getShopInfo(view).imageUrl.equals(""))
	          {
	            WeShopAroundDetailView.getActivity(view).imageLoader.displayRound(WeShopAroundDetailView.getActivity(view), WeShopAroundDetailView.getShopInfo(view).imageUrl, WeShopAroundDetailView.getImageView(view), 70, 70, "", 0);
	          }
	          // The fixed label is written in both branches, so the hours line is never blank. An
	          // empty value gets a placeholder after the label.
	          if (!WeShopAroundDetailView.getShopInfo(view).businessHours.equals(""))
	          {
	        	  WeShopAroundDetailView.getHoursView(view).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(view).businessHours);
	          }
	          else
	          {
	        	  WeShopAroundDetailView.getHoursView(view).setText("营业时间: " + "暂无");
	          }
	          if (!WeShopAroundDetailView.getShopInfo(view).description.equals(""))
	          {
	              WeShopAroundDetailView.getDescriptionView(view).setText(WeShopAroundDetailView.getShopInfo(view).description);
	          }
	          if (!WeShopAroundDetailView.getShopInfo(view).address.equals(""))
	          {
	              WeShopAroundDetailView.getAddressView(view).setText(WeShopAroundDetailView.getShopInfo(view).address);
	          }
	          // An empty phone shows the no-phone string resource instead of leaving the old text.
	          if (!WeShopAroundDetailView.getShopInfo(view).phone.equals(""))
	          {
	        	  WeShopAroundDetailView.getPhoneView(view).setText(WeShopAroundDetailView.getShopInfo(view).phone);
	          }
	          else
	          {
	              WeShopAroundDetailView.getPhoneView(view).setText(R.string.detail_no_phone);
	          }
	          if (!WeShopAroundDetailView.getShopInfo(view).webUrl.equals(""))
	          {
	              WeShopAroundDetailView.getWebView(view).loadUrl(WeShopAroundDetailView.getShopInfo(view).webUrl);
	          }
	          if (!WeShopAroundDetailView.getShopInfo(view).notice.equals(""))
	          {
	        	  WeShopAroundDetailView.getNoticeView(view).setText(WeShopAroundDetailView.getShopInfo(view).notice);
	          }
	          // Only discount type 1 shows the badge, with its text on a purple background. Any
	          // other value hides the badge, but INVISIBLE still keeps its space in the layout.
	          switch (WeShopAroundDetailView.getShopInfo(view).discountType)
	          {
	          case 1:
	        	  WeShopAroundDetailView.getDiscountView(view).setText("折");
	        	  WeShopAroundDetailView.getDiscountView(view).setBackgroundColor(this.view.getResources().getColor(R.color.weshop_purple));
	        	  break;
	          default:
	        	  WeShopAroundDetailView.getDiscountView(view).setVisibility(View.INVISIBLE);
	        	  break;
	          }
		}
	}
}
