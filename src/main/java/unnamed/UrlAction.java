package unnamed;

/** What a link in a page asks for, as ApiClient.parseUrl reads it. */
public enum UrlAction {
    NONE, ACTION, ACTIONGROUP
}
