package cn.ralrotra.client3475370;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.DocumentResult;

/**
 * The web app's bridge, "zhuievent" in the page's script: zhuievent.open(json) opens one of the
 * app's actions, the JSON keys being the action's fields.
 */
public class JavascriptInterface {
    private final HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /**
     * The annotation is what lets the page's script call this method on API 17 and later.
     */
    @android.webkit.JavascriptInterface
    public void open(String json) {
        final ActionItem item = new ActionItem();
        try {
            // JSON that does not parse is logged and ignored, and nothing opens.
            DocumentResult.bind(item, new JSONObject(json));
        } catch (JSONException e) {
            ApiClient.log("ZhuiDebug", "zhuievent.open: " + e);
            return;
        }
        // Scripts call in on a thread of their own.
        activity.handler.post(new Runnable() {
            public void run() {
                // The action is launched on the thread of activity.handler, with no extra
                // argument.
                ActionLauncher.launch(activity, item, null);
            }
        });
    }
}
