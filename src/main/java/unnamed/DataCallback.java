package unnamed;

/** A view that BaseActivity asks to load or reload its data. */
public interface DataCallback {
    /**
     * BaseActivity calls this to load or to reload, so it may run more than once.
     */
    void onRefresh();
}
