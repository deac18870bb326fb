/*
 * Hosts a single full-size ListView built in code. Each setData call gives it a
 * FriendDynamicAdapter over the result's items, built with this view and the activity.
 */
package cn.ralrotra.client3475370.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.BaseActivity;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;

/** The friends' feed (action 200008): text rows and picture rows. */
public class WeShopFriendDynamicView extends RelativeLayout {
    private final ListView listView;

    public WeShopFriendDynamicView(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView = new ListView(context);
        addView(listView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(BaseActivity act, FriendDynamicResult result) {
        // A new adapter on each call, so the list shows only the given items instead of appending
        // to earlier ones.
        listView.setAdapter(new FriendDynamicAdapter(this, act, result.items));
    }
}
