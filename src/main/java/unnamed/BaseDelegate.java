/*
 * Package-private abstract subclass of SequenceFactory that adds no members.
 */
package unnamed;

abstract class BaseDelegate
extends SequenceFactory { }
