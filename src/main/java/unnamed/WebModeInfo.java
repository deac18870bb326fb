package unnamed;

import java.io.Serializable;

/** How the web app mode shows its start page (the root configuration's "webModeInfo"). */
public final class WebModeInfo implements Serializable {
    /**
     * Starts as an empty string rather than null; all flags start false.
     */
    public String url = "";
    public boolean fullScreen;
    public boolean landscape;
    public boolean portrait;
    public boolean showToolbar;
    /** A touch on the page hides the toolbar and shows the close and more buttons. */
    public boolean autoHide;
}
