/*
 * Enumerates three flush modes; the constants carry no behavior.
 */
package unnamed;

public enum FlushMode {
    IMMEDIATE,
    BOUNDARY,
    END
}
