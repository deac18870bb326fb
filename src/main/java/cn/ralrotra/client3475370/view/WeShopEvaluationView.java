/*
 * Builds the review form from its layout and hands itself to helper listeners for the text, the
 * add-picture button, submit, activity results and data refresh. Those helpers reach its private
 * state through the public static accessors below, each of which takes the view as its first
 * argument. Construction stores the order parameter from the activity's pending action and groups
 * the device's images by album. Picked pictures are AlbumItem entries in selectedPics; their
 * progress and upload answers decide whether sending is allowed and what the request carries. The
 * Handler binds to the Looper of the thread that builds the view, so work posted to it runs there.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.AlbumItem;
import unnamed.CoverInfo;
import unnamed.WeShopEvaluationActivityResultListener;
import unnamed.WeShopEvaluationDialogListener;
import unnamed.WeShopEvaluationPicAdapter;
import unnamed.WeShopEvaluationPicClickListener;
import unnamed.WeShopEvaluationRefresher;
import unnamed.WeShopEvaluationSubmitListener;
import unnamed.WeShopEvaluationTextWatcher;

/**
 * Review and confirm receipt of an order (action 200020; the parameter names the order): up to
 * 140 characters and up to 9 pictures from the phone's albums, which upload as they are picked.
 * The action's useApi sends it as a review of a received order instead.
 */
public class WeShopEvaluationView extends RelativeLayout {
    private BaseActivity activity;
    private Handler uiHandler = new Handler();
    /**
     * Raw list of AlbumItem entries: canSubmit and getUploadedPics cast each entry, so any other
     * type stored here fails with ClassCastException. setSelectedPics replaces the list object
     * itself, not its contents.
     */
    private ArrayList selectedPics = new ArrayList();
    private View singlePicView;
    private GridView picGrid;
    private WeShopEvaluationPicAdapter picAdapter;
    /**
     * Albums found by applyData, one CoverInfo per distinct bucket name, each holding the file
     * paths of its images in cursor order.
     */
    private ArrayList<CoverInfo> coverList = new ArrayList<CoverInfo>();
    private View contentLayout;
    private EditText commentEdit;
    private TextView countView;
    /**
     * Empty until applyData copies the action parameter in; read back through getOrderParams.
     */
    private String orderParams = "";

    public WeShopEvaluationView(BaseActivity act) {
        super(act);
        activity = act;
        LayoutInflater.from(act).inflate(R.layout.weshop_evaluation, this);
        singlePicView = findViewById(R.id.evaluation_add_pic);
        picGrid = (GridView) findViewById(R.id.evaluation_pic_grid);
        contentLayout = findViewById(R.id.evaluation_content);
        commentEdit = (EditText) findViewById(R.id.evaluation_comment);
        countView = (TextView) findViewById(R.id.evaluation_count);
        // The counter starts at the full allowance: every '#' in the template string becomes 140.
        countView.setText(act.getString(R.string.evaluation_left).replace("#", "140"));
        commentEdit.addTextChangedListener(new WeShopEvaluationTextWatcher(this));
        singlePicView.setOnClickListener(new WeShopEvaluationPicClickListener(this));
        findViewById(R.id.evaluation_submit).setOnClickListener(new WeShopEvaluationSubmitListener(this, act.actionItem));
        // Activity results and data refreshes go to listener objects that hold this view.
        act.addActivityResultCallback(new WeShopEvaluationActivityResultListener(this));
        act.setDataCallback(new WeShopEvaluationRefresher(this));
        // Runs once here with the action the activity already holds, so the media query runs on
        // the constructing thread.
        applyData(this, getPendingData(this));
    }

    /** Takes the order from the action and finds the phone's albums. */
    public static void applyData(WeShopEvaluationView view, ActionItem item) {
        view.orderParams = item.actionParam;
        // Clearing first lets a second call rebuild the albums instead of appending duplicates.
        view.coverList.clear();
        // Asks only for each image's file path (column 0) and bucket name (column 1), with no
        // selection and no sort order.
        Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        // A null cursor leaves the album list empty.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            CoverInfo cover = null;
            // Looks the bucket name up among albums seen so far and creates one only when none
            // matches. Example: rows (a.jpg, Camera), (b.jpg, Shots), (c.jpg, Camera) give Camera
            // [a.jpg, c.jpg] and Shots [b.jpg].
            for (CoverInfo known : view.coverList) {
                if (known.name.equals(cursor.getString(1))) {
                    cover = known;
                }
            }
            if (cover == null) {
                cover = new CoverInfo();
                cover.name = cursor.getString(1);
                view.coverList.add(cover);
            }
            cover.paths.add(cursor.getString(0));
        }
        cursor.close();
    }

    /**
     * Returns the activity's current action, whose actionParam applyData stores as the order
     * parameter.
     */
    public static ActionItem getPendingData(WeShopEvaluationView view) {
        return view.activity.actionItem;
    }

    /** Sendable once every picked picture is uploaded and there is a text or a picture, within 140. */
    public static boolean canSubmit(WeShopEvaluationView view) {
        // Only entries of type 1 count as pictures, and any one of them below progress 100 blocks
        // sending at once.
        int pictures = 0;
        for (int i = 0; i < view.selectedPics.size(); i++) {
            AlbumItem pic = (AlbumItem) view.selectedPics.get(i);
            if (pic.type == 1) {
                if (pic.progress != 100) {
                    return false;
                }
                pictures++;
            }
        }
        // Length is measured after trimming, so whitespace-only text counts as empty. Example: two
        // pictures at 100 with blank text gives true, while 141 trimmed characters gives false
        // whatever the pictures.
        int length = view.commentEdit.getText().toString().trim().length();
        return (length > 0 || pictures > 0) && length <= 140;
    }

    /** The upload answers of the picked pictures. */
    public static List getUploadedPics(WeShopEvaluationView view) {
        // Collects the non-null upload answers in pick order; pictures without an answer are
        // skipped, so the result can be shorter than the selection.
        ArrayList groups = new ArrayList();
        for (int i = 0; i < view.selectedPics.size(); i++) {
            if (((AlbumItem) view.selectedPics.get(i)).uploaded != null) {
                groups.add(((AlbumItem) view.selectedPics.get(i)).uploaded);
            }
        }
        return groups;
    }

    public static void showMessage(WeShopEvaluationView view, Context ctx, String message) {
        // The OK button's listener receives this view.
        new AlertDialog.Builder(ctx).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(message)
                .setNeutralButton(R.string.ok, new WeShopEvaluationDialogListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopEvaluationView view) {
        return view.uiHandler;
    }

    public static ArrayList getSelectedPics(WeShopEvaluationView view) {
        return view.selectedPics;
    }

    public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
        view.selectedPics = pics;
    }

    public static View getSinglePicView(WeShopEvaluationView view) {
        return view.singlePicView;
    }

    public static GridView getPicGrid(WeShopEvaluationView view) {
        return view.picGrid;
    }

    public static WeShopEvaluationPicAdapter getPicAdapter(WeShopEvaluationView view) {
        return view.picAdapter;
    }

    public static void setPicAdapter(WeShopEvaluationView view, WeShopEvaluationPicAdapter adapter) {
        view.picAdapter = adapter;
    }

    public static ArrayList<CoverInfo> getCoverList(WeShopEvaluationView view) {
        return view.coverList;
    }

    public static View getContentLayout(WeShopEvaluationView view) {
        return view.contentLayout;
    }

    public static EditText getCommentEdit(WeShopEvaluationView view) {
        return view.commentEdit;
    }

    /**
     * Looked up from the activity on each call rather than cached.
     */
    public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static TextView getCountView(WeShopEvaluationView view) {
        return view.countView;
    }

    public static String getOrderParams(WeShopEvaluationView view) {
        return view.orderParams;
    }
}
