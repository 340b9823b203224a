/*
 * Names the choices for how long a link stays valid.
 */
package unnamed;

public enum LinkExpiration {
    ONE_HOUR,
    ONE_DAY,
    ONE_WEEK,
    FOREVER
}
