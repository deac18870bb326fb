/*
 * Shows the user's nickname, phone and round avatar, binds the four order buttons, the home-page
 * button and the settings button to their click listeners, and slides a panel into view. The
 * constructor only inflates the layout; bindUserInfo must run before any accessor that reads the
 * activity or the result. The listeners and ThrottledProgressTask reach the view through the
 * static accessors.
 */
package cn.ralrotra.client3475370.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.RoundImageView;
import unnamed.ApiClient;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.OptionListClickListener;
import unnamed.PageLoadClickListener;
import unnamed.ThrottledProgressTask;
import unnamed.UserInfoResult;

/**
 * My account (action 200001): the user, a panel of order buttons that slides in, my home page and
 * the settings.
 */
public class WeShopUserInfoView extends RelativeLayout {
    private BaseActivity activity;
    private UserInfoResult result;
    private int requestType;
    /**
     * Final and looked up once in the constructor, so setProgress can move it whenever it is
     * called.
     */
    private final View panel;

    public WeShopUserInfoView(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inflate(context, R.layout.weshop_user_info, this);
        panel = findViewById(R.id.user_info_panel);
    }

    public void bindUserInfo(BaseActivity act, UserInfoResult result, String plusParams) {
        activity = act;
        this.result = result;
        ((TextView) findViewById(R.id.user_info_nickname)).setText(result.userInfo.nickname);
        ((TextView) findViewById(R.id.user_info_phone)).setText(result.userInfo.phone);
        // The avatar is requested at 96 by 96 and displayed at that size.
        act.imageLoader.displayRound(act, ApiClient.getImageUrl(act, result.userInfo.avatarUrl, 96, 96),
                (RoundImageView) findViewById(R.id.user_info_avatar), 96, 96, null, 0);
        findViewById(R.id.user_info_to_pay).setOnClickListener(new FilterType3ClickListener(this));
        findViewById(R.id.user_info_to_ship).setOnClickListener(new FilterType4ClickListener(this));
        findViewById(R.id.user_info_to_receive).setOnClickListener(new FilterType5ClickListener(this));
        findViewById(R.id.user_info_to_review).setOnClickListener(new FilterType8ClickListener(this));
        findViewById(R.id.user_info_home).setOnClickListener(new PageLoadClickListener(this));
        findViewById(R.id.user_info_settings).setOnClickListener(new OptionListClickListener(this));
        // Scrolled a full screen width away first, so the panel starts out of view and the task
        // that follows moves it back.
        panel.scrollTo(act.screenWidth, 0);
        // The task gets the start offset and a negative step, and Math.max keeps the step at least
        // 1 in size even on a narrow width. With a width of 720 the step is -72, and ten such
        // steps take the offset from 720 to 0.
        new ThrottledProgressTask(this).execute(new Integer[] {act.screenWidth, -Math.max(1, act.screenWidth / 10)});
    }

    public static BaseActivity getActivity(WeShopUserInfoView v) {
        return v.activity;
    }

    public static void setRequestType(WeShopUserInfoView v, int type) {
        v.requestType = type;
    }

    public static String getHideAccount(WeShopUserInfoView v) {
        return v.result.hideAccount;
    }

    /** One step of the panel's slide. */
    public static void setProgress(WeShopUserInfoView v, int step) {
        v.panel.scrollBy(step, 0);
    }
}
