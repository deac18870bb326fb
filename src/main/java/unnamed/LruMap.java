/*
 * Holds at most capacity bitmaps. A put beyond that evicts the eldest entry, which is the least
 * recently used when accessOrder is true, and moves it into ImageLoader's soft-reference
 * memoryCache instead of dropping it.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/** The loader's LRU of bitmaps: what falls out goes to the soft-reference cache. */
final class LruMap extends LinkedHashMap {
    private final ImageLoader loader;
    private final int capacity;

    LruMap(ImageLoader loader, int capacity, float loadFactor, boolean accessOrder) {
        // The initial table size is half the capacity, so 20 gives 10, and the map grows as
        // needed.
        super(capacity / 2, loadFactor, accessOrder);
        this.loader = loader;
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        if (size() > capacity) {
            ImageLoader.memoryCache.put(eldest.getKey(), new SoftReference(eldest.getValue()));
            return true;
        }
        return false;
    }
}
