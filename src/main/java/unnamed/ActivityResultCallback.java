package unnamed;

import android.content.Intent;

/** Receives the results that reach the hosting BaseActivity. */
public interface ActivityResultCallback {
    /**
     * Receives the same three values as Activity.onActivityResult; ActionLauncher starts its
     * screens with request 60234.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
