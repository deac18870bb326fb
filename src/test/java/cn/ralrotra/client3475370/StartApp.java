/*
 * Launches main under Robolectric with native graphics and idles the main looper until the root
 * list has rows or 15 s pass. It then lays the window out at 480×800, prints every visible
 * non-empty text and draws the screen into a PNG. It starts no server, so a server must already
 * answer on the app's configured URL. It borrows StartTest.rootList to find the list.
 */
package cn.ralrotra.client3475370;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * README's start: runs the launcher activity against the stand-in server that ./start runs as its
 * own process, prints the texts of the first screen and saves it as target/start.png. Not part of
 * the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        main page = Robolectric.buildActivity(main.class).setup().get();
        long end = System.currentTimeMillis() + 15000;
        // A timeout does not fail the run: after 15 s it goes on and captures whatever is shown,
        // possibly an empty list.
        while (StartTest.rootList(page).getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = page.getWindow().getDecorView();
        // Exact specs make the capture independent of the emulated display; measure must come
        // before layout, and both before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("== first screen ==");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Throws FileNotFoundException unless the target directory exists under the working
        // directory.
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== saved target/start.png ==");
    }

    /**
     * Walks the tree depth-first, parent before children, in child order; visibility is checked
     * only on text views, so a hidden group's children are still visited.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
