package unnamed;

/** The reading of a link in a web page (ApiClient.parseUrl). */
public final class UrlResult {
    public UrlAction action = UrlAction.NONE;
    /** The action's index in the page's actions, or the action group's id. */
    public String param = "";
    public boolean openInWebView;
    public boolean isOrgUrl;
    public boolean reload;
    public String url = "";
    public String navId = "";
}
