package unnamed;

/** The follow link answered: the profile header is fetched again. */
final class DetailResultApplier implements Runnable {
    private final PersonalCenterDetailLoader loader;

    /**
     * The result is not read; any answer only triggers the refetch.
     */
    DetailResultApplier(PersonalCenterDetailLoader loader, DetailResult result) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // The refetch runs on its own thread.
        new Thread(new PersonalCenterRefetchTask(new PersonalCenterResultListener(loader.view))).start();
    }
}
