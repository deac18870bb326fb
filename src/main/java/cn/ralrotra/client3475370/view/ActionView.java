/*
 * Builds and runs a server-described form inside a scroll view. bind stores the activity, item and
 * form, and registers this view's result, save-state and data callbacks with the activity. It then
 * posts InitActionViewRunnable to build the fields later. addField creates one widget per field
 * definition and records it in formFields, and completeFields links dependent spinners.
 * submitAction collects the chosen fields' values into a query string and sends it on a new thread
 * behind a loading dialog. The answer comes back through the handler to showStatus, while camera
 * and file results arrive through handleActivityResult.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionCharLimitWatcher;
import unnamed.ActionDialogClickListener;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemLayout;
import unnamed.ActionLauncher;
import unnamed.ActionResultCallback;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.CameraCaptureClickListener;
import unnamed.CatalogEntry;
import unnamed.CatalogSpinnerListener;
import unnamed.CheckBoxLayout;
import unnamed.ComposeLayout;
import unnamed.DocumentResult;
import unnamed.FormField;
import unnamed.FormStateCollector;
import unnamed.ImageViewClickListener;
import unnamed.InitActionViewRunnable;
import unnamed.LabelPair;
import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.PickFileClickListener;
import unnamed.RemovePhotoClickListener;
import unnamed.ResetUriClickListener;
import unnamed.ShareResult;
import unnamed.StatusResult;
import unnamed.SuppressEditorActionListener;
import unnamed.TagCheckListener;

/**
 * A form of the server (ShareResult). Layout type 0 shows its fields (text, spinner, check-box
 * tags, compose box, image, camera, file) and its buttons, each of which sends the fields' values
 * with its action and shows the server's answer; another layout type shows an item with one action.
 */
public class ActionView extends ScrollView {
    /**
     * Created with the constructing thread's looper. The submit thread posts the answer through it
     * to get back to the UI.
     */
    public Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem actionItem;
    private ShareResult form;
    private int shareType;
    private LinearLayout container;
    /**
     * Holds one entry per call to addField, in field order. completeFields relies on that order to
     * pair each field with the one before it, and submitAction walks the list to collect values.
     */
    private ArrayList<FormField> formFields = new ArrayList<FormField>();
    /**
     * Holds one key and value pair per check-box tag field. submitAction sends every pair as a
     * parameter.
     */
    private ArrayList<LabelPair> checkedValues = new ArrayList<LabelPair>();
    private LoadingDialog loadingDialog;
    /**
     * The submit job started last; each submit replaces it.
     */
    private Runnable loadRunnable;
    private PhotoPreview photoPreview = new PhotoPreview();
    /**
     * Null until a camera result arrives. While it is null, the camera field sends no value.
     */
    private Uri photoUri;
    /**
     * Null until a file is picked. While it is null, the file field sends no value.
     */
    private Uri fileUri;
    private View filePickView;
    private TextView fileInfoView;
    /**
     * This class stores and returns initialized and the pending-result fields only through the
     * static accessors. Its own methods never read them.
     */
    private boolean initialized;
    private boolean hasPendingResult;
    private int pendingRequestCode;
    private int pendingResultCode;
    private Intent pendingData;

    /** The camera field's picture and the button that removes it. */
    public static final class PhotoPreview {
        public ImageView imageView;
        public View clearButton;
    }

    public ActionView(Context context) {
        super(context);
        // A ScrollView holds one child, so every field and item widget goes into this single
        // vertical container.
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // These are raw pixels, not dp.
        container.setPadding(16, 16, 16, 16);
        addView(container);
    }

    /** Shows the form; its fields are built once the activity runs (InitActionViewRunnable). */
    public void bind(BaseActivity act, ActionItem item, ShareResult result, int shareType) {
        activity = act;
        actionItem = item;
        form = result;
        this.shareType = shareType;
        // A new dialog is made on each bind and is shown around every submit.
        loadingDialog = LoadingDialog.create(act);
        // The activity gets a result callback, a save-state callback and a data callback here,
        // each built around this view.
        act.addActivityResultCallback(new ActivityResultHandler(this));
        act.setSaveStateCallback(new FormStateCollector(this));
        act.setDataCallback(new ActionResultCallback(this, result));
        // Building the fields is posted to the handler, so it runs after bind returns; until then
        // the container is empty.
        handler.post(new InitActionViewRunnable(this));
    }

    /** A picture from the camera (request 1) or a file from FileListActivity (request 3). */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // The picture is read from a fixed file, Android/data/<package>/files/camera.jpg under
            // external storage, not from the result Intent.
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separatorChar + "Android/data/" + activity.getPackageName() + "/files/camera.jpg"));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 8 keeps one pixel in eight each way, so a 4000 by 3000 photo
            // previews at 500 by 375, using 1/64 of the memory. submitAction still sends the full
            // file.
            options.inSampleSize = 8;
            photoPreview.imageView.setImageBitmap(BitmapFactory.decodeFile(photoUri.getPath(), options));
            photoPreview.clearButton.setVisibility(View.VISIBLE);
        } else if (requestCode == 3) {
            // Only the URI is kept; the file's bytes are read when the form is sent. Its last path
            // segment replaces the pick button on screen.
            fileUri = data.getData();
            fileInfoView.setText(fileUri.getLastPathSegment());
            filePickView.setVisibility(View.GONE);
            fileInfoView.setVisibility(View.VISIBLE);
        }
    }

    /** Adds one field of layout type 0 to the container, with the value saved before, if any. */
    public static void addField(ActionView v, LinearLayout container, CatalogEntry entry, int index) {
        Context ctx = v.getContext();
        // This is the activity's saved bundle. When it is null, each field falls back to the
        // server's default value.
        Bundle saved = v.activity.restoredState;
        View view = null;
        // The options are copied with the field so submitAction can turn a spinner position into
        // that option's value.
        ArrayList options = new ArrayList(entry.options);
        if (entry.title.length() > 0) {
            TextView label = new TextView(ctx);
            label.setText(entry.title);
            container.addView(label);
        }
        switch (entry.type) {
            case 1:
                EditText text = new EditText(ctx);
                // A saved value stored under the field's key wins over the server's default.
                text.setText(saved == null ? entry.value : saved.getString(entry.key, entry.value));
                text.setOnEditorActionListener(new SuppressEditorActionListener(v));
                view = text;
                break;
            case 2:
                Spinner spinner = new Spinner(ctx);
                ArrayList<String> names = new ArrayList<String>();
                for (OptionItem option : entry.options) {
                    names.add(option.name);
                }
                spinner.setAdapter(new ArrayAdapter<String>(ctx, R.layout.spinner_item, names));
                if (saved != null) {
                    // getInt returns 0 for a missing key, so a field absent from the saved state
                    // selects the first option.
                    spinner.setSelection(saved.getInt(entry.key));
                }
                view = spinner;
                break;
            case 3:
                // Adds one pair per tag field. It starts with an empty value and is sent with the
                // other values by submitAction.
                v.checkedValues.add(new LabelPair(v, entry.key, ""));
                for (OptionItem option : entry.options) {
                    CheckBoxLayout box = new CheckBoxLayout(v, ctx);
                    box.checkBox.setText(option.name);
                    // Each box carries its option as its tag, so one shared listener can read
                    // which option changed.
                    box.checkBox.setTag(option);
                    box.checkBox.setOnCheckedChangeListener(new TagCheckListener(v, entry));
                    container.addView(box);
                }
                break;
            case 4:
                ComposeLayout compose = new ComposeLayout(v, ctx);
                compose.input.addTextChangedListener(new ActionCharLimitWatcher(v, compose));
                compose.input.setText(saved == null ? entry.value : saved.getString(entry.key, entry.value));
                container.addView(compose);
                // The compose box already adds itself to the container, so view points at its
                // input. The parent check below then skips adding it a second time.
                view = compose.input;
                break;
            case 5:
                ImageView image = new ImageView(ctx);
                // Half the screen width is used for both sides, so on a 1080 px screen the picture
                // is 540 by 540.
                int width = v.activity.screenWidth / 2;
                v.activity.imageLoader.display(ctx, ApiClient.getImageUrl(ctx, entry.sourceId, width), image, width, width, null, 0);
                image.setOnClickListener(new ImageViewClickListener(v, entry));
                container.addView(image, new LinearLayout.LayoutParams(width, width));
                break;
            case 6:
                // A camera field gets a take-photo button, an empty preview and a remove button.
                // The remove button stays hidden until handleActivityResult shows it.
                container.addView(button(ctx, R.string.form_take_photo, new CameraCaptureClickListener(v)));
                // Only one preview is kept per view, so with two camera fields the later one owns
                // photoPreview.
                v.photoPreview.imageView = new ImageView(ctx);
                container.addView(v.photoPreview.imageView);
                v.photoPreview.clearButton = button(ctx, R.string.form_remove_photo, new RemovePhotoClickListener(v));
                v.photoPreview.clearButton.setVisibility(View.GONE);
                container.addView(v.photoPreview.clearButton);
                break;
            case 7:
                // A file field gets a pick button and a text that is hidden at first. The text
                // takes the button's place once a file is chosen.
                v.filePickView = button(ctx, R.string.form_pick_file, new PickFileClickListener(v));
                container.addView(v.filePickView);
                v.fileInfoView = new TextView(ctx);
                v.fileInfoView.setOnClickListener(new ResetUriClickListener(v));
                v.fileInfoView.setVisibility(View.GONE);
                container.addView(v.fileInfoView);
                break;
            default:
                break;
        }
        // Text and spinner widgets are added here. A view that already has a parent, such as the
        // compose input, is not added again.
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
        // Every field is recorded, even types with no single view (view null) and unknown types.
        // This keeps formFields in step with the order of the fields.
        v.formFields.add(new FormField(entry, view, options));
    }

    private static Button button(Context ctx, int text, View.OnClickListener listener) {
        Button button = new Button(ctx);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** A spinner with a catalogId takes its options from the choice of the field before it. */
    public static void completeFields(ActionView v) {
        // Starting at 1 pairs each field with its predecessor. A field with a catalogId whose
        // predecessor is not a spinner gets no link.
        for (int i = 1; i < v.formFields.size(); i++) {
            FormField parent = v.formFields.get(i - 1);
            if (v.formFields.get(i).definition.catalogId.length() > 0 && parent.view instanceof Spinner) {
                ((Spinner) parent.view).setOnItemSelectedListener(new CatalogSpinnerListener(v, v.formFields.get(i), parent));
            }
        }
    }

    /** Another layout type: the fields as one item (its picture and texts) with the form's first action. */
    public static void buildCustomLayout(ActionView v, LinearLayout container, ShareResult form) {
        ActionItemLayout item = new ActionItemLayout(v, v.getContext());
        TextView text = new TextView(v.getContext());
        for (CatalogEntry entry : form.fields) {
            // Picture fields set the item's one thumbnail, so with several the last wins. Every
            // other field adds a "title value" line to a single text view.
            if (entry.type == 5) {
                v.activity.imageLoader.display(v.activity, ApiClient.getImageUrl(v.activity, entry.sourceId, 96),
                        item.thumb, 96, 96, null, 0);
                item.thumb.setOnClickListener(new ActionImageClickListener(v, entry));
            } else {
                text.append(entry.title + " " + entry.value + "\n");
            }
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.LEFT_OF, R.id.itemThumb);
        item.contentLayout.addView(text, params);
        // Takes the form's first action, so the form needs at least one; an empty list throws
        // IndexOutOfBoundsException.
        item.actionButton.setText(form.actions.get(0).title);
        item.actionButton.setOnClickListener(new ActionItemClickListener(v, form));
        container.addView(item);
    }

    /**
     * Sends the values of the given fields (and the checked tags) with the button's action, then
     * shows the answer; the answer's retry sends them again.
     */
    public static void submitAction(final ActionView v, final Context ctx, ActionItem action, ArrayList fields) {
        // Drops the first character of the action's parameter string and adds ShareType. For
        // example, "?a=1" with share type 2 gives "a=1&ShareType=2".
        String query = action.toParamString().substring(1) + "&ShareType=" + v.shareType;
        try {
            for (FormField field : v.formFields) {
                String value = null;
                // Only fields in the given list are sent; the others are skipped even if filled.
                if (!fields.contains(field.definition)) {
                    continue;
                } else if (field.view instanceof EditText) {
                    value = ((EditText) field.view).getText().toString();
                } else if (field.view instanceof Spinner && ((Spinner) field.view).getSelectedItemPosition() >= 0) {
                    value = ((OptionItem) field.options.get(((Spinner) field.view).getSelectedItemPosition())).value;
                } else if (field.definition.type == 6 && v.photoUri != null) {
                    value = encodeFile(ctx, v.photoUri);
                } else if (field.definition.type == 7 && v.fileUri != null) {
                    value = encodeFile(ctx, v.fileUri);
                }
                if (value != null) {
                    // Each value is URL-encoded as UTF-8, so an & or = inside it does not split
                    // the query.
                    query += "&" + field.definition.key + "=" + URLEncoder.encode(value, "UTF-8");
                }
            }
            for (LabelPair pair : v.checkedValues) {
                query += "&" + pair.first + "=" + URLEncoder.encode(pair.second, "UTF-8");
            }
        } catch (Exception e) {
            // A failure such as an unreadable file ends the collecting at that point. The values
            // gathered so far are still sent.
            ApiClient.logError("AppDebug", "form values", e);
        }
        // A final copy is needed for the anonymous Runnable to capture.
        final String values = query;
        v.loadRunnable = new Runnable() {
            public void run() {
                StatusResult status;
                try {
                    // The request runs on the new thread. A failure becomes a StatusResult
                    // carrying the load-failed text, so an answer dialog shows either way.
                    status = ApiClient.submitForm(ctx, values);
                } catch (Exception e) {
                    ApiClient.logError("AppDebug", "form submit", e);
                    status = new StatusResult();
                    status.message = ctx.getString(R.string.load_failed);
                }
                final StatusResult answer = status;
                // Dismissing the dialog and showing the answer are UI work, so both go back
                // through the handler.
                v.handler.post(new Runnable() {
                    public void run() {
                        v.loadingDialog.dismiss();
                        showStatus(v, answer);
                    }
                });
            }
        };
        // The dialog is shown before the thread starts, so it is up before the answer's dismiss
        // can run.
        v.loadingDialog.show();
        new Thread(v.loadRunnable).start();
    }

    /** A file's bytes in Base64, as a form value. */
    private static String encodeFile(Context ctx, Uri uri) throws Exception {
        InputStream in = ctx.getContentResolver().openInputStream(uri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // read returns -1 at the end of the stream, and the loop stops on any count that is not
        // above 0.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        // NO_WRAP keeps the text on one line. Every 3 bytes become 4 characters, so a 300 KB photo
        // grows to about 400 KB before URL encoding.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The server's answer: its message, with its actions, a retry unless noRetry, and close. */
    static void showStatus(ActionView v, StatusResult status) {
        // The order is the server's actions, then retry, then close, and the same items array goes
        // to the click listener. With two actions and retry allowed, index 3 is close; with
        // noRetry it is index 2.
        ArrayList<CharSequence> options = new ArrayList<CharSequence>();
        for (ActionItem action : status.actions) {
            options.add(action.title);
        }
        if (!status.noRetry) {
            options.add(v.getResources().getString(R.string.form_retry));
        }
        options.add(v.getResources().getString(R.string.form_close));
        CharSequence[] items = options.toArray(new CharSequence[0]);
        new AlertDialog.Builder(v.activity).setTitle(status.message)
                .setItems(items, new ActionDialogClickListener(v, status, items)).show();
    }

    /** Opens the item's action for the form's owner. */
    public static void launchAction(ActionView v, BaseActivity act, ActionItem item, String ownerId) {
        // The item is copied, so appending OwnerID leaves the original's actionParam unchanged.
        ActionItem owned = new ActionItem();
        DocumentResult.copy(item, owned);
        // The owner id becomes one more parameter: "x=1" with owner 42 becomes "x=1&OwnerID=42".
        owned.actionParam = item.actionParam + "&OwnerID=" + ownerId;
        ActionLauncher.launch(act, owned, null);
    }

    /**
     * These static accessors read and write the private fields from outside the class, each for
     * the view passed in.
     */
    public static BaseActivity getBaseActivity(ActionView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(ActionView v) {
        return v.actionItem;
    }

    public static ShareResult getForm(ActionView v) {
        return v.form;
    }

    public static LinearLayout getContainer(ActionView v) {
        return v.container;
    }

    public static ArrayList<FormField> getFormFields(ActionView v) {
        return v.formFields;
    }

    public static ArrayList<LabelPair> getCheckedValues(ActionView v) {
        return v.checkedValues;
    }

    public static LoadingDialog getLoadingDialog(ActionView v) {
        return v.loadingDialog;
    }

    public static Runnable getLoadRunnable(ActionView v) {
        return v.loadRunnable;
    }

    public static PhotoPreview getPhotoPreview(ActionView v) {
        return v.photoPreview;
    }

    public static void setPhotoUri(ActionView v, Uri uri) {
        v.photoUri = uri;
    }

    public static void setFileUri(ActionView v, Uri uri) {
        v.fileUri = uri;
    }

    public static View getFilePickView(ActionView v) {
        return v.filePickView;
    }

    public static View getFileInfoView(ActionView v) {
        return v.fileInfoView;
    }

    public static boolean isInitialized(ActionView v) {
        return v.initialized;
    }

    public static void setInitialized(ActionView v, boolean initialized) {
        v.initialized = initialized;
    }

    public static boolean hasPendingResult(ActionView v) {
        return v.hasPendingResult;
    }

    public static void setHasPendingResult(ActionView v, boolean pending) {
        v.hasPendingResult = pending;
    }

    public static int getPendingRequestCode(ActionView v) {
        return v.pendingRequestCode;
    }

    public static void setPendingRequestCode(ActionView v, int requestCode) {
        v.pendingRequestCode = requestCode;
    }

    public static int getPendingResultCode(ActionView v) {
        return v.pendingResultCode;
    }

    public static void setPendingResultCode(ActionView v, int resultCode) {
        v.pendingResultCode = resultCode;
    }

    public static Intent getPendingData(ActionView v) {
        return v.pendingData;
    }

    public static void setPendingData(ActionView v, Intent data) {
        v.pendingData = data;
    }
}
