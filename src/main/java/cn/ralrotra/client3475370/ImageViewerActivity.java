/*
 * Shows one picture in a zooming WebView, with a URL that ApiClient.getImageUrl builds from the
 * SourceID extra. Above it is a title bar and below it a grid of two menu rows. Bars ties the two
 * bars together so the listeners can hide or show both at once. imageList holds the URL, which
 * getImageList exposes to other code.
 */
package cn.ralrotra.client3475370;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CloseClickListener;
import unnamed.ImageViewerMenuAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * A picture (extra "SourceID") in a WebView, with a title bar (its tap hides the bars, a touch on
 * the picture shows them) and a bottom bar of rows: home and download.
 */
public class ImageViewerActivity extends Activity {
    /**
     * Stays null until near the end of onCreate, once both bars have been found.
     */
    public Bars controller;
    /**
     * In this class it only ever holds the one URL built in onCreate.
     */
    private final ArrayList<String> imageList = new ArrayList<String>();

    /** The title bar and the bottom bar, hidden and shown together. */
    public static final class Bars {
        private final View top;
        private final View bottom;

        Bars(View top, View bottom) {
            this.top = top;
            this.bottom = bottom;
        }

        public void toggleBars() {
            // Decides from the top bar alone and applies the result to both bars. For example,
            // when the top bar is visible, both become GONE.
            int visibility = top.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            top.setVisibility(visibility);
            bottom.setVisibility(visibility);
        }

        public void showBars() {
            top.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.appManager.addActivity(this);
        setContentView(R.layout.image_viewer);
        // Passes 0 for both size arguments of getImageUrl.
        String url = ApiClient.getImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0);
        imageList.add(url);
        View top = findViewById(R.id.toolbar_layout);
        top.setOnClickListener(new ImageViewerClickListener(this));
        findViewById(R.id.close_button).setOnClickListener(new CloseClickListener(this));
        GridView rows = (GridView) findViewById(R.id.menu_grid);
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        // Each row is a bare ActionItem with only its type set; the adapter turns the types into
        // rows.
        for (int type : new int[] {100, 105}) {
            ActionItem item = new ActionItem();
            item.type = type;
            items.add(item);
        }
        rows.setAdapter(new ImageViewerMenuAdapter(this, this, items));
        rows.setOnTouchListener(new ImageViewerTouchListener(this));
        // The bottom "bar" is the row grid itself, so hiding it hides the menu rows.
        controller = new Bars(top, rows);
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Built-in zoom controls let the user pinch or tap to zoom the picture.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new ImageViewerWebClient(this));
        webView.setWebChromeClient(new ImageViewerChromeClient(this));
        webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
        // Loads the page only after the clients and the touch listener are in place, so they see
        // the first load.
        webView.loadUrl(url);
    }

    public static ArrayList<String> getImageList(ImageViewerActivity activity) {
        return activity.imageList;
    }
}
