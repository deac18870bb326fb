/*
 * Tests for server-described forms that an ActionView shows inside BaseActivity. They cover every
 * field kind filled and submitted, a refused submit with Retry and Close, the 140-character
 * compose box, input kept across recreation, an item form's action, and the share targets. The
 * helpers act as a user would: tap builds main and clicks a root row, started takes the intent
 * that a screen launched, and openForm builds the form screen from it and waits until the
 * ActionView is initialized. field finds an input by its definition key and find finds it by its
 * shown text. Each submission is checked in the server's forms.submissions array, and tearDown
 * restores the routes that a test replaced.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.ralrotra.client3475370.view.ActionView;
import stubserver.FormRoutes;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.FormField;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The camera output and the file picker both use external storage, so a per-test temporary
        // folder stands in as mounted storage.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        ShadowEnvironment.setExternalStorageState("mounted");
        // IWXAPI.installed is static, so it is reset before every test.
        IWXAPI.installed = false;
    }

    /** The screen that an activity started, once it has started one. */
    static Intent started(final Activity act) throws Exception {
        // Peeking waits without using up the intent; getNextStartedActivity then takes it off the
        // queue.
        TestServer.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        return shadowOf(act).getNextStartedActivity();
    }

    /** main's root action with this title, opened, and the form screen it leads to. */
    static BaseActivity openForm(String title) throws Exception {
        final BaseActivity form = Robolectric.buildActivity(BaseActivity.class, started(tap(title))).setup().get();
        TestServer.await(() -> ActionView.isInitialized(view(form)));
        return form;
    }

    static main tap(String title) throws Exception {
        final main page = Robolectric.buildActivity(main.class).setup().get();
        TestServer.await(() -> StartTest.rootList(page).getChildCount() > 1);
        ((View) find(StartTest.rootList(page), title).getParent()).performClick();
        return page;
    }

    static ActionView view(BaseActivity form) {
        // The ActionView is the only view the form places in contentLayout, at index 0.
        return (ActionView) form.contentLayout.getChildAt(0);
    }

    static View field(BaseActivity form, String key) {
        // Matches on the field definition's key, not on its label; returns null when no field has
        // that key.
        for (FormField field : ActionView.getFormFields(view(form))) {
            if (field.definition.key.equals(key)) {
                return field.view;
            }
        }
        return null;
    }

    /** The shown view whose text is this. */
    static View find(View root, String text) {
        // Views that are not VISIBLE are skipped together with their subtrees, so a hidden view is
        // never matched even when its text is the same.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The search goes depth-first in child order and stops at the first match; views that are
        // not ViewGroups skip the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The server's answer to a submit, once shown (the dialog with its options). */
    static AlertDialog answer() throws Exception {
        // ProgressDialog is a subclass of AlertDialog and is shown while the submit runs, so it is
        // excluded to wait for the server's answer itself.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static ListView targets(ShareActivity share) {
        // The share screen's target list is the first child of the content view.
        return (ListView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
    }

    static JSONObject lastSubmission(StubServer server) throws Exception {
        JSONArray all = server.data.getJSONObject("forms").getJSONArray("submissions");
        // Takes the newest entry; there must be at least one, or getJSONObject(-1) throws.
        return all.getJSONObject(all.length() - 1);
    }

    /** Puts back the catalog route that a test holds. */
    @After
    public void tearDown() {
        // aFormWithEachFieldKindIsSubmitted replaces /action/Catalog with a held handler, so
        // registering FormRoutes again keeps it from leaking into later tests.
        FormRoutes.register(server);
    }

    @Test
    public void aFormWithEachFieldKindIsSubmitted() throws Exception {
        // a topic's value inside another's ("g" in "sg") is a value of its own
        server.data.getJSONObject("forms").getJSONObject("pages").getJSONObject("501").getJSONArray("fields")
                .getJSONObject(3).getJSONArray("options").getJSONObject(0).put("value", "sg");
        final BaseActivity form = openForm("Feedback");
        assertEquals("Feedback", form.titleView.getText().toString());
        // The ActionView is expected to fill the content layout's width.
        assertEquals(form.contentLayout.getWidth(), view(form).getWidth());
        ((EditText) field(form, "Name")).setText("Li Lei");
        final Spinner city = (Spinner) field(form, "City");
        // The city spinner loads its catalog asynchronously; its first entry shows that the
        // initial province's list has arrived.
        TestServer.await(() -> "Guangzhou".equals(city.getItemAtPosition(0)));
        // the catalog is asked off the UI thread: the screen goes on while the server holds the answer
        final CountDownLatch held = new CountDownLatch(1);
        // The handler blocks for up to 5 seconds until the latch is released, then answers with
        // the city list for the CataValue sent.
        server.route("/action/Catalog", r -> {
            held.await(5, TimeUnit.SECONDS);
            return StubServer.ok().put("items",
                    FormRoutes.forms(server).getJSONObject("catalogs").getJSONObject("city").getJSONArray(r.param("CataValue", "")));
        });
        ((Spinner) field(form, "Province")).setSelection(1, false);
        // After 100 ms of main-looper time the old list is still shown, which proves the UI kept
        // running while the request was held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Guangzhou", city.getItemAtPosition(0));
        held.countDown();
        // Once the latch is released, the spinner reloads to the two cities of the new province.
        TestServer.await(() -> city.getCount() == 2 && "Ningbo".equals(city.getItemAtPosition(1)));
        ((Spinner) field(form, "City")).setSelection(1);
        ((CheckBox) find(form.contentLayout, "Service")).setChecked(true);
        ((CheckBox) find(form.contentLayout, "Goods")).setChecked(true);
        ((CheckBox) find(form.contentLayout, "Delivery")).setChecked(true);
        ((CheckBox) find(form.contentLayout, "Goods")).setChecked(false);
        ((EditText) field(form, "Content")).setText("Fast delivery");

        // The test writes the photo bytes to the output Uri path itself and then returns
        // RESULT_OK, as a camera app would; the form then shows a button to remove the photo.
        byte[] photo = {1, 2, 3, 4};
        find(form.contentLayout, "Take a photo").performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        Files.write(new File(((android.net.Uri) camera.getParcelableExtra("output")).getPath()).toPath(), photo);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, find(form.contentLayout, "Remove the photo").getVisibility());

        Files.write(storage.newFile("notes.txt").toPath(), "a file".getBytes("UTF-8"));
        find(form.contentLayout, "Choose a file").performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker intent is handed to FileListActivity. Clicking the notes.txt entry finishes
        // it with a result, which the test passes back to the form.
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
        files.listView.performItemClick(null, FileListActivity.getPathList(files).indexOf(storage.getRoot() + "/notes.txt"), 0);
        assertTrue(files.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertEquals(View.VISIBLE, find(form.contentLayout, "notes.txt").getVisibility());

        find(form.contentLayout, "Send").performClick();
        assertEquals("Thank you, we have your message", shadowOf(answer()).getTitle());
        JSONObject sent = lastSubmission(server);
        assertEquals("502", sent.getString("ActionID"));
        assertEquals("Li Lei", sent.getString("Name"));
        // Spinners submit the catalog values ("33", "3302"), not the shown names.
        assertEquals("33", sent.getString("Province"));
        assertEquals("3302", sent.getString("City"));
        // With the value changed at the start, "sg,d," shows two things. Unchecking the "g" option
        // left "sg" whole, and each checked value is followed by a comma.
        assertEquals("sg,d,", sent.getString("Topics"));
        assertEquals("Fast delivery", sent.getString("Content"));
        // The photo and the attachment are sent Base64-encoded, and decoding them gives back the
        // exact bytes that were written.
        assertArrayEquals(photo, Base64.decode(sent.getString("Photo"), Base64.DEFAULT));
        assertEquals("a file", new String(Base64.decode(sent.getString("Attachment"), Base64.DEFAULT), "UTF-8"));
    }

    @Test
    public void aRefusedSubmitOffersRetryAndClose() throws Exception {
        BaseActivity form = openForm("Feedback");
        find(form.contentLayout, "Send").performClick();
        AlertDialog dialog = answer();
        // Submitting with the message empty is refused with a title naming the missing field and
        // two choices.
        assertEquals("Please fill in: Your message", shadowOf(dialog).getTitle());
        assertArrayEquals(new CharSequence[] {"Retry", "Close"}, shadowOf(dialog).getItems());
        ((EditText) field(form, "Content")).setText("ignored by a retry");
        shadowOf(dialog).clickOnItem(0);
        TestServer.await(() -> answer() != dialog);
        assertEquals(0, server.data.getJSONObject("forms").getJSONArray("submissions").length());
        // Choosing Close finishes the form screen.
        shadowOf(answer()).clickOnItem(1);
        assertTrue(form.isFinishing());
    }

    @Test
    public void theComposeBoxStopsAt140Characters() throws Exception {
        BaseActivity form = openForm("Feedback");
        EditText input = (EditText) field(form, "Content");
        // 150 characters are offered, and the input keeps only 140.
        input.setText(new String(new char[150]).replace('\0', 'x'));
        assertEquals(140, input.getText().length());
        TextView counter = (TextView) find(form.contentLayout, "140/140");
        // At the limit the counter turns opaque red (ARGB 0xffff0000).
        assertEquals(0xffff0000, counter.getCurrentTextColor());
        input.setText("short");
        assertEquals("5/140", counter.getText().toString());
    }

    @Test
    public void theFormKeepsItsInputWhenMadeAgain() throws Exception {
        Intent intent = started(tap("Feedback"));
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, intent).setup();
        TestServer.await(() -> ActionView.isInitialized(view(controller.get())));
        ((EditText) field(controller.get(), "Name")).setText("Han Meimei");
        // recreate replaces the activity, so controller.get() returns the new instance, whose form
        // must be initialized again.
        controller.recreate();
        TestServer.await(() -> ActionView.isInitialized(view(controller.get())));
        assertEquals("Han Meimei", ((EditText) field(controller.get(), "Name")).getText().toString());
    }

    @Test
    public void anItemFormOpensItsActionForTheOwner() throws Exception {
        BaseActivity form = openForm("Our new shop");
        find(form.contentLayout, "About us").performClick();
        ActionItem opened = (ActionItem) started(form).getSerializableExtra("ActionItem");
        assertEquals(10, opened.type);
        // The action from the item form carries the owner as its parameter string.
        assertEquals("&OwnerID=7", opened.actionParam);
    }

    @Test
    public void sharingToAServerTargetOpensItsForm() throws Exception {
        final ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started(tap("Share this app"))).setup().get();
        // Target position 2 is expected to start a form screen with ShareType 3 and to finish the
        // share screen.
        targets(share).performItemClick(null, 2, 2);
        Intent intent = started(share);
        assertEquals(3, intent.getIntExtra("ShareType", 0));
        assertTrue(share.isFinishing());
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        TestServer.await(() -> ActionView.isInitialized(view(form)));
        assertEquals("Share to Sina Weibo", form.titleView.getText().toString());
        // The form opens with the shared text already in the Content field.
        assertEquals("Share this app ", ((EditText) field(form, "Content")).getText().toString());
        find(form.contentLayout, "Send").performClick();
        assertEquals("Shared to Sina Weibo", shadowOf(answer()).getTitle());
        // The submission records the shared source as a parameter string under "Shared".
        assertEquals("&ZID=1&ActionID=600&SourceID=", lastSubmission(server).getString("Shared"));
    }

    @Test
    public void aWeChatTargetIsRefusedWithoutWeChat() throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started(tap("Share this app"))).setup().get();
        int asked = server.log.size();
        // Target position 0 is refused with an alert and no request when IWXAPI.installed is
        // false; the server log does not grow.
        targets(share).performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(share.getString(R.string.share_wechat_missing), shadowOf(dialog).getMessage().toString());
        assertEquals(asked, server.log.size());
    }
}
