/*
 * Binds ReplyItem comments to rows of the comment list and reuses each row's
 * WeShopCommentItemHolder through the view tag, so the id lookups run once per inflated row.
 * CommentListAppendRunnable fills the list and CommentRemoveAnimationListener removes from it;
 * each then calls notifyDataSetChanged. Each bind attaches fresh click listeners holding this
 * adapter, the comment and its position, and these start the reply, approval, delete and profile
 * flows. The approval and delete tasks reach back through adapter.listView and adapter.activity to
 * post results and update the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.LayoutImageView;
import cn.ralrotra.client3475370.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter {
  /**
   * Host activity. Binding uses its resources, image loader and default image, and the click
   * listeners use it as their context.
   */
  BaseActivity activity;

  /**
   * List of ReplyItem passed in by the caller and also given to the base class. getCount, getItem
   * and ReplyClickListener read it directly.
   */
  ArrayList comments;
  /**
   * Avatar edge in pixels, converted from 40 dp by AppUtils.dipToPx. It is used both in the
   * requested image URL and as the display size.
   */
  private int avatarSize;
  private LayoutInflater inflater;

  final WeShopCommentListView listView;

  public CommentListAdapter(WeShopCommentListView listView, BaseActivity activity, ScrollStateListener callback, ArrayList comments) {
    super(activity, callback, comments);
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.comments = comments;
    this.listView = listView;
    this.avatarSize = AppUtils.dipToPx(activity, 40.0F);
  }

  public final int getCount() {
    return this.comments.size();
  }

  public final Object getItem(int position) {
    return this.comments.get(position);
  }

  public final long getItemId(int position) {
    // The row id is just the position, so ids shift when a comment before the row is removed.
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent) {
    ReplyItem comment = (ReplyItem) this.comments.get(position);
    // A row without a comment or without an avatar URL gets no binding, and the given convertView
    // is returned as is. The later avatarUrl.equals check relies on this null test.
    if ((comment != null) && (comment.avatarUrl != null))
    {
      WeShopCommentItemHolder holder;
      // A recycled view without a holder tag is treated like no view, and a fresh row is inflated.
      if ((convertView == null) || (convertView.getTag() == null)) {
        convertView = this.inflater.inflate(R.layout.shop_comment_item, null);

        holder = new WeShopCommentItemHolder(listView);
        holder.avatarView = ((ImageView)convertView.findViewById(R.id.shop_comment_avatar));
        holder.nameView = ((TextView)convertView.findViewById(R.id.shop_user_name));
        holder.picView = ((ImageView)convertView.findViewById(R.id.shop_user_mark));
        holder.timeView = ((TextView)convertView.findViewById(R.id.shop_user_time));
        holder.contentView = ((TextView)convertView.findViewById(R.id.shop_comment_text));
        holder.replyView = ((ImageView)convertView.findViewById(R.id.shop_comment_thumb));
        holder.deleteView = ((TextView)convertView.findViewById(R.id.shop_comment_count));
        holder.picGrid = ((LayoutImageView)convertView.findViewById(R.id.shop_comment_pictures));
        holder.statusView = ((TextView)convertView.findViewById(R.id.shop_comment_status));
        holder.container = ((LinearLayout)convertView.findViewById(R.id.shop_status_container));
        convertView.setTag(holder);
      }
      else
      {
        holder = (WeShopCommentItemHolder)convertView.getTag();
      }
      // Mode 222 shows the approval container with its count and hides the reply icon and its label; other
      // modes do the reverse.
      if (WeShopCommentListView.getParams(this.listView).mode == 222) {
        holder.container.setVisibility(View.VISIBLE);
        holder.replyView.setVisibility(View.GONE);
        convertView.findViewById(R.id.shop_comment_reply).setVisibility(View.GONE);
        holder.statusView.setText(this.activity.getResources().getString(R.string.shop_comment_report) + " " + comment.replyCount);
      } 
      else 
      {
        holder.replyView.setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.shop_comment_reply).setVisibility(View.VISIBLE);
        holder.container.setVisibility(View.GONE);
      }
      // Each field below sets its visibility in both branches, because the row may be recycled
      // from another comment. An empty or null picture list hides the grid.
      if ((comment.pictures != null) && (comment.pictures.size() > 0)) {
        holder.picGrid.setVisibility(View.VISIBLE);
        holder.picGrid.setImageResource(this.activity, comment.pictures);
      } else {
        holder.picGrid.setVisibility(View.GONE);
      }
      if (!comment.avatarUrl.equals("")) {
        holder.avatarView.setVisibility(View.VISIBLE);
        // Requests the avatar scaled to avatarSize on both axes and shows the activity's default
        // image until it loads.
        this.activity.imageLoader.displayWithPlaceholder(this.activity, ApiClient.getImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarView, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      } else {
        holder.avatarView.setVisibility(View.GONE);
      }

      if (!comment.nickname.equals("")) {
        holder.nameView.setVisibility(View.VISIBLE);
        holder.nameView.setText(comment.nickname);
      } else {
        holder.nameView.setVisibility(View.GONE);
      }

      // A vipLevel of 0 hides the badge. A level of 1 uses component_vip_pic, and any other value
      // uses wesner_pic.
      if (comment.vipLevel != 0) {
        holder.picView.setVisibility(View.VISIBLE);
        if (comment.vipLevel == 1) {
          holder.picView.setImageResource(R.drawable.component_vip_pic);
        } else {
          holder.picView.setImageResource(R.drawable.wesner_pic);
        }
      }
      else {
        holder.picView.setVisibility(View.GONE);
      }

      if (!comment.content.equals("")) {
        holder.contentView.setVisibility(View.VISIBLE);
        holder.contentView.setText(comment.content);
      } else {
        holder.contentView.setVisibility(View.GONE);
      }
      if (!comment.timeText.equals("")) {
        holder.timeView.setVisibility(View.VISIBLE);
        holder.timeView.setText(comment.timeText);
      } else {
        holder.timeView.setVisibility(View.GONE);
      }
      // The delete view is clickable only on deletable comments; its click runs the delete request.
      if (comment.deletable) {
        holder.deleteView.setVisibility(View.VISIBLE);
        // The listener keeps the position from bind time, which CommentRemoveAnimRunnable uses to
        // find the row to fade.
        holder.deleteView.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
      } else {
        holder.deleteView.setVisibility(View.GONE);
      }

      // The approval listener gets the holder so that a success can update this row's statusView
      // directly.
      holder.replyView.setOnClickListener(new ReplyClickListener(this, comment, position));
      holder.container.setOnClickListener(new CommentApproveClickListener(this, comment, holder));
      holder.avatarView.setOnClickListener(new UserProfileClickListener(this, comment));

    }

    return convertView;
  }
}
