package cn.ralrotra.client3475370.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3475370.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.DataCallback;
import unnamed.ImageLoader;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/**
 * The title bar's drop-down menu: home, settings, refresh, then the screen's own actions. The
 * title bar's menu button toggles it with a slide.
 */
public class BaseMenuBar extends LinearLayout {
    private final BaseActivity activity;
    private final ListView list;
    private boolean animating;
    private boolean shown;

    public BaseMenuBar(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        list = new ListView(activity);
        list.setBackgroundColor(0xF0FFFFFF);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        // Starts with only the three fixed rows, so the menu works before any screen adds its
        // actions.
        setItems(null);
    }

    /** The fixed rows, then the given actions. */
    public void setItems(ArrayList items) {
        ArrayList rows = new ArrayList();
        // The fixed rows always come first, ahead of whatever the screen passes in.
        for (int type : new int[] {100, 101, 102}) {
            ActionItem row = new ActionItem();
            row.type = type;
            rows.add(row);
        }
        if (items != null) {
            rows.addAll(items);
        }
        list.setAdapter(new ActionListAdapter(this, activity, rows, activity.getTitle().toString()));
    }


    public void toggleMenu() {
        // A toggle during a slide is ignored. The flag is set through setAnimating, so it must be
        // cleared when the slide ends or the menu stops responding.
        if (animating) {
            return;
        }
        Animation animation;
        if (shown) {
            // Before the first layout the height is 0. The floor of 1 keeps the slide from having
            // zero distance.
            animation = new TranslateAnimation(0, 0, 0, -Math.max(1, getHeight()));
            animation.setAnimationListener(new MenuHideAnimationListener(this));
        } else {
            // The menu must be visible before the slide in, or the animation draws nothing. When
            // hiding, visibility only changes later through setShown.
            setVisibility(VISIBLE);
            animation = new TranslateAnimation(0, 0, -Math.max(1, getHeight()), 0);
            animation.setAnimationListener(new MenuShowAnimationListener(this));
        }
        animation.setDuration(200);
        startAnimation(animation);
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.activity.imageLoader;
    }

    public static DataCallback getRefreshListener(BaseMenuBar bar) {
        return bar.activity;
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    public static void setShown(BaseMenuBar bar, boolean shown) {
        bar.shown = shown;
        // GONE rather than INVISIBLE, so a hidden menu takes no room in the layout.
        bar.setVisibility(shown ? VISIBLE : GONE);
    }
}
