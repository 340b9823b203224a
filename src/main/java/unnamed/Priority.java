/*
 * Four priority levels in declared order, so ordinal() is 0 for IMMEDIATE and 3 for LOW.
 */
package unnamed;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
