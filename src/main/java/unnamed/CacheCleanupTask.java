package unnamed;

/** Clears the loader's caches after it has been idle. */
final class CacheCleanupTask implements Runnable {
    private final ImageLoader loader;

    CacheCleanupTask(ImageLoader loader) {
        this.loader = loader;
    }

    /**
     * Each run clears the caches; this task checks no idle time itself.
     */
    public final void run() {
        loader.clearCache();
    }
}
