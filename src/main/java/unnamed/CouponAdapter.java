/*
 * Feeds a list of CouponItem objects to a list view and picks one of three row layouts for each
 * item. Types 1 and 3 with couponId 0 use coupon_row. Type 2 with couponId 0 uses
 * coupon_simple_row. A nonzero couponId for type 1, 2 or 3 uses coupon_detail_row, which has two
 * buttons. Each layout keeps its own holder class in the view tag, so a recycled view is reused
 * only when its tag holds the matching holder type; otherwise a fresh row is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.MyCouponActivity;
import cn.ralrotra.client3475370.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
	/**
	 * Raw list: getView casts every element to CouponItem, so it must hold only CouponItem.
	 */
	private ArrayList coupons;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Passed to each holder's constructor, and used to read the format strings for price and
	 * amount; context supplies the drawables and the other strings.
	 */
	final MyCouponActivity activity;

	public CouponAdapter(MyCouponActivity activity, Context context,
			ArrayList coupons) {
		this.activity = activity;
		this.coupons = coupons;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		return this.coupons.size();
	}

	public final Object getItem(int position) {
		return this.coupons.get(position);
	}

	/**
	 * Ids are positions, so an item's id shifts when items are inserted or removed before it.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view,
			ViewGroup parent) {
		CouponItem item = (CouponItem) this.coupons.get(position);
		switch (item.type) {
		default:
			break;

		case 1:
		case 3:
			if (item.couponId == 0)
			{
				// Only a view tagged with a CouponViewHolder is reused; a view from another layout
				// would lack these child views.
				if (view != null && view.getTag() != null
						&& view.getTag() instanceof CouponViewHolder) {
					// the existing holder is reused below
				} else {
					CouponViewHolder newHolder = new CouponViewHolder(
							this.activity);
					view = this.inflater.inflate(R.layout.coupon_row, null);
					newHolder.iconView = ((ImageView) view
							.findViewById(R.id.coupon_icon));
					newHolder.titleView = ((TextView) view
							.findViewById(R.id.title));
					newHolder.subtitleView = ((TextView) view
							.findViewById(R.id.coupon_subtitle));
					newHolder.priceView = ((TextView) view
							.findViewById(R.id.coupon_amount));
					newHolder.dateView = ((TextView) view
							.findViewById(R.id.coupon_date));
					view.setTag(newHolder);
				}
				// Both branches leave a CouponViewHolder in the tag, so this cast matches.
				CouponViewHolder holder = (CouponViewHolder)view.getTag();
				holder.titleView.setText(item.title);
				// A null subtitle leaves the recycled view's existing text in place.
				if (item.subtitle != null)
					holder.subtitleView.setText(item.subtitle.getText());
				if (item.priceInfo != null) {
					holder.priceView.setVisibility(View.VISIBLE);
					// The coupon_price format string takes one argument, the price value.
					holder.priceView.setText(String.format(this.activity
							.getResources().getString(
									R.string.coupon_price),
							new Object[] { item.priceInfo.value }));
				} else {
					holder.priceView.setVisibility(View.GONE);
				}
				// Hyphens in each date become dots, and one hyphen joins the two dates; for
				// example "1-2" and "3-4" give coupon_valid followed by "1.2-3.4".
				if (item.hasDateRange) {
					holder.dateView.setText(this.context
							.getResources().getString(
									R.string.coupon_valid)
							+ item.startDate.replace("-", ".")
							+ "-"
							+ item.endDate.replace("-", "."));
				} else {
					holder.dateView.setText(this.context
							.getResources().getString(
									R.string.coupon_valid)
							+ this.context.getResources().getString(
									R.string.coupon_no_limit));
				}
				// This branch is reached only for types 1 and 3: type 1 gets the cash icon and
				// type 3 the discount icon.
				if (item.type == 1) {
					holder.iconView.setImageDrawable(this.context
							.getResources().getDrawable(
									R.drawable.coupon_icon_cash));
				} else if (item.type == 3) {
					holder.iconView.setImageDrawable(this.context
							.getResources().getDrawable(
									R.drawable.coupon_icon_discount));
				}
			} else {
				CouponDetailViewHolder detailHolder;
				// Detail rows are reused from any view tagged with a CouponDetailViewHolder, and
				// both the type 1/3 and type 2 detail branches create that holder.
				if (view != null && view.getTag() != null
						&& view.getTag() instanceof CouponDetailViewHolder) {
					detailHolder = (CouponDetailViewHolder) view.getTag();
				} else {
					detailHolder = new CouponDetailViewHolder(this.activity);
					view = this.inflater.inflate(R.layout.coupon_detail_row, null);
					detailHolder.iconView = ((ImageView) view
							.findViewById(R.id.coupon_icon));
					detailHolder.titleView = ((TextView) view
							.findViewById(R.id.title));
					detailHolder.subtitleView = ((TextView) view
							.findViewById(R.id.coupon_subtitle));
					detailHolder.amountView = ((TextView) view
							.findViewById(R.id.coupon_amount));
					detailHolder.noteView = ((TextView) view
							.findViewById(R.id.coupon_note));
					detailHolder.firstButton = ((TextView) view
							.findViewById(R.id.coupon_first_button));
					detailHolder.secondButton = ((TextView) view
							.findViewById(R.id.coupon_second_button));
					detailHolder.priceView = ((TextView) view
							.findViewById(R.id.coupon_price));
					view.setTag(detailHolder);
				}
				detailHolder.titleView.setText(item.title);
				// Set back to VISIBLE because the type 2 detail branch hides the subtitle in the
				// same shared layout, and a recycled row may come from there.
				detailHolder.subtitleView.setVisibility(View.VISIBLE);
				if (item.type == 1) {
					detailHolder.iconView.setImageDrawable(this.context
							.getResources().getDrawable(
									R.drawable.coupon_icon_cash));

				} else if (item.type == 3) {
					detailHolder.iconView.setImageDrawable(this.context
							.getResources().getDrawable(
									R.drawable.coupon_icon_discount));
				}
				if (item.subtitle != null)
					detailHolder.subtitleView.setText(item.subtitle.getText());
				// coupon_amount takes two arguments, in order: amount, then quantity.
				detailHolder.amountView.setText(String.format(this.activity
						.getResources().getString(
								R.string.coupon_amount), new Object[] {
						item.amount, item.quantity }));
				// A null or empty note leaves the note view's current text unchanged.
				if ((item.note != null) && (!item.note.equals("")))
					detailHolder.noteView.setText(item.note);
				if (item.priceInfo != null) {
					detailHolder.priceView.setVisibility(View.VISIBLE);
					detailHolder.priceView.setText(String.format(this.activity
							.getResources().getString(
									R.string.coupon_price),
							new Object[] { item.priceInfo.value }));
				} else {
					detailHolder.priceView.setVisibility(View.GONE);
				}
				// New listeners are attached on every bind, so each button acts on the item now
				// shown rather than on the item the recycled row first held.
				detailHolder.firstButton.setOnClickListener(new CouponAcceptClickListener(
						this, item));
				detailHolder.secondButton.setOnClickListener(new CouponRejectClickListener(
						this, item));
			}
			break;

		case 2:
			// Type 2 always uses the gift icon, whichever layout is chosen.
			if (item.couponId == 0) {
				CouponSimpleViewHolder simpleHolder;
				// Only a view tagged with a CouponSimpleViewHolder is reused here.
				if (view != null && view.getTag() != null
						&& view.getTag() instanceof CouponSimpleViewHolder) {
					simpleHolder = (CouponSimpleViewHolder) view.getTag();
				} else {
					simpleHolder = new CouponSimpleViewHolder(this.activity);
					view = this.inflater.inflate(R.layout.coupon_simple_row, null);
					simpleHolder.iconView = ((ImageView) view
							.findViewById(R.id.coupon_icon));
					simpleHolder.titleView = ((TextView) view
							.findViewById(R.id.title));
					simpleHolder.detailView = ((TextView) view
							.findViewById(R.id.coupon_date));
					view.setTag(simpleHolder);
				}
				simpleHolder.titleView.setText(item.title);
				simpleHolder.iconView.setImageDrawable(this.context.getResources()
						.getDrawable(R.drawable.coupon_icon_gift));

				if (item.hasDateRange)
					simpleHolder.detailView.setText(this.context.getResources()
							.getString(R.string.coupon_valid)
							+ item.startDate.replace("-", ".")
							+ "-"
							+ item.endDate.replace("-", "."));
				else
					simpleHolder.detailView.setText(this.context.getResources()
							.getString(R.string.coupon_valid)
							+ this.context.getResources().getString(
									R.string.coupon_no_limit));
			} else {
				CouponDetailViewHolder detailHolder;
				if (view != null && view.getTag() != null
						&& view.getTag() instanceof CouponDetailViewHolder) {
					detailHolder = (CouponDetailViewHolder) view.getTag();
				} else {
					detailHolder = new CouponDetailViewHolder(this.activity);
					view = this.inflater.inflate(R.layout.coupon_detail_row, null);
					detailHolder.iconView = ((ImageView) view
							.findViewById(R.id.coupon_icon));
					detailHolder.titleView = ((TextView) view
							.findViewById(R.id.title));
					detailHolder.subtitleView = ((TextView) view
							.findViewById(R.id.coupon_subtitle));
					detailHolder.amountView = ((TextView) view
							.findViewById(R.id.coupon_amount));
					detailHolder.noteView = ((TextView) view
							.findViewById(R.id.coupon_note));
					detailHolder.firstButton = ((TextView) view
							.findViewById(R.id.coupon_first_button));
					detailHolder.secondButton = ((TextView) view
							.findViewById(R.id.coupon_second_button));
					detailHolder.priceView = ((TextView) view
							.findViewById(R.id.coupon_price));
					view.setTag(detailHolder);
				}
				// The type 2 detail row hides price and subtitle; the subtitle text below is still
				// set but stays hidden.
				detailHolder.priceView.setVisibility(View.GONE);
				detailHolder.subtitleView.setVisibility(View.GONE);
				detailHolder.titleView.setText(item.title);
				detailHolder.iconView.setImageDrawable(this.context.getResources()
						.getDrawable(R.drawable.coupon_icon_gift));
				if (item.subtitle != null)
					detailHolder.subtitleView.setText(item.subtitle.getText());
				detailHolder.amountView.setText(String.format(this.activity
						.getResources().getString(
								R.string.coupon_amount), new Object[] {
						item.amount, item.quantity }));
				if ((item.note != null) && (!item.note.equals("")))
					detailHolder.noteView.setText(item.note);
				// Type 2 uses the gift listeners, which call the same handlers as the accept and
				// reject ones.
				detailHolder.firstButton.setOnClickListener(new CouponGiftAcceptClickListener(
						this, item));
				detailHolder.secondButton.setOnClickListener(new CouponGiftRejectClickListener(
						this, item));
			}
			break;
		}
		// For a type other than 1, 2 or 3, no branch runs and the view passed in is returned
		// unchanged.
		return view;
	}
}
