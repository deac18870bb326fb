/*
 * Binds the detail page's reply list. A row is inflated only when no recycled view is offered, its
 * widgets are cached in a ReplyViewHolder kept as the row's tag, and every call then refreshes
 * visibility, text and images from the ReplyItem at that position. Each bind also attaches delete,
 * reply-to and avatar listeners that receive this adapter, through which they reach detailView and
 * items; the delete flow removes entries from items directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.LayoutImageView;
import cn.ralrotra.client3475370.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class WeShopDetailReplyAdapter extends BaseAdapter {

	/**
	 * Package-private so the row listeners can read and remove entries; getCount and getView read
	 * it live, so any change needs a data-set-changed notification before the list redraws.
	 */
	ArrayList items;
	
	private LayoutInflater inflater;
	
	final WeShopDetailPageView detailView;
	
	private int avatarSize;
	
	public WeShopDetailReplyAdapter(WeShopDetailPageView view, ArrayList items) {
		detailView = view;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
		this.items = items;
		// 40 dp converted to pixels, used both as the requested avatar image size and as its
		// display size.
		avatarSize = AppUtils.dipToPx(WeShopDetailPageView.getActivity(detailView), 40.0F);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ReplyItem item = (ReplyItem) items.get(position);
		if (item != null) {
			ReplyViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.weshop_detail_reply_item, null);

				holder = new ReplyViewHolder(this);
				holder.avatarView = (ImageView) convertView.findViewById(R.id.reply_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.reply_name);
				holder.genderView = (ImageView) convertView.findViewById(R.id.gender_icon);
				holder.timeView = (TextView) convertView.findViewById(R.id.reply_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.reply_content);
				holder.replyButton = (ImageView) convertView.findViewById(R.id.reply_link);
				holder.deleteButton = (TextView) convertView.findViewById(R.id.reply_delete);
				holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.reply_images);
				convertView.setTag(holder);
			} else {
				holder = (ReplyViewHolder) convertView.getTag();
			}

			if (item.pictures != null && item.pictures.size() > 0) {
				holder.imagesView.setVisibility(View.VISIBLE);
				holder.imagesView.setImageResource(WeShopDetailPageView.getActivity(detailView), item.pictures);
			} else {
				holder.imagesView.setVisibility(View.GONE);
			}
			
			// These text fields are compared by calling equals on the value itself, so avatarUrl,
			// nickname, timeText and content must not be null; an empty value hides its widget, so
			// a recycled row never shows the previous reply's value there.
			if (!item.avatarUrl.equals("")) {
				holder.avatarView.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(detailView).imageLoader.displayWithPlaceholder(WeShopDetailPageView.getActivity(detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(detailView), item.avatarUrl, avatarSize, avatarSize), holder.avatarView, WeShopDetailPageView.getActivity(detailView).defaultImage, avatarSize, avatarSize, null, 0);
			} else {
				holder.avatarView.setVisibility(View.GONE);
			}
			if (!item.nickname.equals("")) {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(item.nickname);
			} else {
				holder.nameView.setVisibility(View.GONE);
			}

			// Gender 0 hides the icon, 1 shows the male icon, and any other value shows the female
			// one.
			if (item.gender != 0) {
				holder.genderView.setVisibility(View.VISIBLE);
				if (item.gender == 1) {
					holder.genderView.setImageResource(R.drawable.weshop_content_gender_male);
				} else {
					holder.genderView.setImageResource(R.drawable.weshop_content_gender_female);
				}
			} else {
				holder.genderView.setVisibility(View.GONE);
			}
			if (!item.timeText.equals("")) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(item.timeText);
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
			if (!item.content.equals("")) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(item.content);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}
			if (item.deletable) {
				holder.deleteButton.setVisibility(View.VISIBLE);
			} else {
				holder.deleteButton.setVisibility(View.GONE);
			}

			// New listeners are set on every bind because a recycled row would otherwise keep the
			// item and position of the reply it showed before.
			holder.deleteButton.setOnClickListener(new ReplyDeleteClickListener(this, item, position));
			
			holder.replyButton.setOnClickListener(new ReplyToUserListener(this, item, position));
			
			holder.avatarView.setOnClickListener(new ReplyUserProfileClickListener(this, item));
		}
		return convertView;
	}

}
