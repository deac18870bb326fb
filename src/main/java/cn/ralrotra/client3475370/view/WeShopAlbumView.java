/*
 * Lets the user pick pictures from one album and from the camera, holding the picks in imageItems;
 * the constructor gives that list a type 0 entry when it is empty, and camera shots go in before
 * the last entry. The constructor reads the picks and the album from the launching intent and
 * marks an album path as checked when a type 1 pick has the same path. It binds two grids:
 * AlbumAdapter for the picks and AlbumGalleryAdapter for the album. showCount must follow every
 * change to the picks so that the counter and both grids agree. The OK button returns the list to
 * the caller and finishes.
 */
package cn.ralrotra.client3475370.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActivityResultCallback;
import unnamed.AlbumAdapter;
import unnamed.AlbumGalleryAdapter;
import unnamed.AlbumItem;
import unnamed.CoverInfo;
import unnamed.GallerySelection;

/**
 * The picture picker (action 200007): the pictures of one album (extra CoverInfo) to check, a
 * camera cell, and the picked ones below (tap to drop), at most 9. Opened with the picked list
 * (SelectedPics, ended by a type 0 entry) and returns it with result 50000.
 */
public class WeShopAlbumView extends LinearLayout implements ActivityResultCallback {
    private BaseActivity activity;
    /**
     * Picks of type 1 with their paths; a camera shot is inserted before the last entry, so that
     * entry stays at the end.
     */
    private ArrayList<AlbumItem> imageItems;
    private int imageCount;
    private TextView countText;
    private AlbumAdapter albumAdapter;
    private AlbumGalleryAdapter galleryAdapter;
    /**
     * Parallel lists: checked at an index tells whether the path at the same index in paths is
     * already picked.
     */
    private GallerySelection gallerySelection = new GallerySelection();
    /**
     * Set through setCameraPath; onActivityResult adds this path when the camera returns.
     */
    private String cameraPath;
    private View limitHintView;
    /**
     * Fades from 0.2 to full opacity over 600 ms.
     */
    private Animation limitAnimation = new AlphaAnimation(0.2f, 1f);

    public WeShopAlbumView(BaseActivity act) {
        super(act);
        activity = act;
        LayoutInflater.from(act).inflate(R.layout.weshop_album, this);
        imageItems = act.getIntent().getParcelableArrayListExtra("SelectedPics");
        if (imageItems == null) {
            // No extra yields an empty list, which then gets its type 0 entry.
            imageItems = new ArrayList<AlbumItem>();
        }
        if (imageItems.size() == 0) {
            imageItems.add(new AlbumItem(0, ""));
        }
        // The intent must carry CoverInfo, since its paths are read directly.
        CoverInfo cover = (CoverInfo) act.getIntent().getSerializableExtra("CoverInfo");
        for (String path : cover.paths) {
            boolean picked = false;
            for (AlbumItem item : imageItems) {
                // An album path counts as picked when any type 1 entry has the same path; type 0
                // entries never match.
                picked |= item.type == 1 && item.path.equals(path);
            }
            gallerySelection.paths.add(path);
            gallerySelection.checked.add(picked);
        }
        limitAnimation.setDuration(600);
        countText = (TextView) findViewById(R.id.album_count);
        limitHintView = findViewById(R.id.album_limit_hint);
        albumAdapter = new AlbumAdapter(this);
        ((GridView) findViewById(R.id.album_selected)).setAdapter(albumAdapter);
        galleryAdapter = new AlbumGalleryAdapter(this);
        ((GridView) findViewById(R.id.album_gallery)).setAdapter(galleryAdapter);
        // Needs both adapters, so it comes after they are set.
        showCount(this);
        findViewById(R.id.album_ok).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Result code 50000 carries the list as it stands.
                activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", imageItems));
                activity.finish();
            }
        });
        act.addActivityResultCallback(this);
    }

    /** The camera's picture joins the picked ones while there is room. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A size below 10 allows at most 9 pictures besides the end entry. With 3 picks plus the
        // end entry, the size is 4, so the shot goes to index 3 and the end entry moves to 4; at 9
        // picks (size 10) the shot is dropped.
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK && imageItems.size() < 10) {
            imageItems.add(imageItems.size() - 1, new AlbumItem(1, cameraPath));
            showCount(this);
        }
    }

    /** Shows the number picked ("3/9") and the picked ones. */
    public static void showCount(WeShopAlbumView view) {
        // The count comes from AlbumAdapter, not from imageItems directly.
        view.imageCount = view.albumAdapter.getCount();
        view.countText.setText(view.imageCount + "/9");
        view.albumAdapter.notifyDataSetChanged();
        view.galleryAdapter.notifyDataSetChanged();
    }

    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static ArrayList getImageItems(WeShopAlbumView view) {
        return view.imageItems;
    }

    public static void setImageCount(WeShopAlbumView view, int count) {
        view.imageCount = count;
    }

    public static TextView getCountText(WeShopAlbumView view) {
        return view.countText;
    }

    public static AlbumAdapter getAlbumAdapter(WeShopAlbumView view) {
        return view.albumAdapter;
    }

    public static BaseAdapter getGalleryAdapter(WeShopAlbumView view) {
        return view.galleryAdapter;
    }

    public static GallerySelection getGallerySelection(WeShopAlbumView view) {
        return view.gallerySelection;
    }

    public static String getCameraPath(WeShopAlbumView view) {
        return view.cameraPath;
    }

    public static void setCameraPath(WeShopAlbumView view, String path) {
        view.cameraPath = path;
    }

    public static View getLimitHintView(WeShopAlbumView view) {
        return view.limitHintView;
    }

    public static Animation getLimitAnimation(WeShopAlbumView view) {
        return view.limitAnimation;
    }
}
