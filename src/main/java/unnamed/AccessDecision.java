/*
 * Four enum constants; their ordinals run from 0 for ALLOW to 3 for BLOCK_ALL in declared order.
 */
package unnamed;

public enum AccessDecision {
    ALLOW,
    INDECISIVE,
    BLOCK_INACCESSIBLE,
    BLOCK_ALL
}
