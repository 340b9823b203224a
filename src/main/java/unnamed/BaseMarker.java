/*
 * Empty package-private abstract base with no members, usable only as a supertype.
 */
package unnamed;

abstract class BaseMarker {
}
