package unnamed;

/**
 * A key of GroupedLinkedMap; a duplicate of a stored key is released back to its pool.
 */
interface PooledKey {
    void release();
}
