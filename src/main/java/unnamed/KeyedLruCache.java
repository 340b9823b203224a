package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * LRU cache of values keyed by model, width and height.
 */
 public class KeyedLruCache {
  private final LruCache2 cache;

  /**
   * Construct a KeyedLruCache.
   *
   * @param maxSize The maximum size of this cache.
   */
  public KeyedLruCache(long maxSize) {
    // Evicted keys go back to the shared pool, where obtain may reinitialise them. A key must not
    // be used after eviction.
    cache = new LruCache2(maxSize) {
      @Override
      protected void entryRemoved(Object key, Object value) {
        onEntryRemoved((CacheKey) key, value);
      }

      protected void onEntryRemoved(CacheKey key, Object value) {
        key.recycle();
      }
    };
  }

  /**
   * Return the cached value.
   *
   * @param model The cache model.
   * @param width The cache width.
   * @param height The cache height.
   */
  public Object get(Object model, int width, int height) {
    // The pooled key is used only for this lookup and is then recycled. Matching goes by model,
    // width and height, not by key identity.
    CacheKey cacheKey = CacheKey.obtain(model, width, height);
    Object value = cache.get(cacheKey);
    cacheKey.recycle();
    return value;
  }

  /**
   * Add a value to the cache.
   *
   * @param model The cache model.
   * @param width The cache width.
   * @param height The cache height.
   * @param value The value to cache.
   */
  public void put(Object model, int width, int height, Object value) {
    // This key is owned by the cache and is recycled only when the entry is evicted.
    CacheKey cacheKey = CacheKey.obtain(model, width, height);
    cache.put(cacheKey, value);
  }

  static final class CacheKey {
    /**
     * The pool is shared by all caches, and every poll and offer is guarded by a lock on POOL.
     */
    private static final Queue POOL = Util.createQueue(0);
    private Object model;
    private int width;
    private int height;

    private CacheKey() {}

     static CacheKey obtain(Object model, int width, int height) {
      CacheKey instance;
      synchronized (POOL) {
        instance = (CacheKey) POOL.poll();
      }
      if (instance == null) {
        instance = new CacheKey();
      }
      instance.init(model, width, height);
      return instance;
    }

    private void init(Object model, int width, int height) {
      this.model = model;
      this.width = width;
      this.height = height;
    }

    public void recycle() {
      synchronized (POOL) {
        POOL.offer(this);
      }
    }

    @Override
    public boolean equals(Object obj) {
      boolean equals = false;
      if (obj instanceof CacheKey) {
        CacheKey that = (CacheKey) obj;
        // model must be non-null, since both equals and hashCode dereference it.
        if (width == that.width && height == that.height && model.equals(that.model)) {
          equals = true;
        }
      }
      return equals;
    }

    @Override
    public int hashCode() {
      // Example: height 2 and width 3 give 2 * 31 + 3 = 65, and the result is 65 * 31 +
      // model.hashCode().
      int result = height;
      result = 31 * result + width;
      result = 31 * result + model.hashCode();
      return result;
    }
  }
}
