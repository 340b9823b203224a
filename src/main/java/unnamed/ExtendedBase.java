/*
 * Empty package-private abstract subtype of SequenceBuilders that adds no members.
 */
package unnamed;

abstract class ExtendedBase extends SequenceBuilders {
}
