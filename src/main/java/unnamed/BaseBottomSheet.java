/*
 * Declares an empty abstract base that combines MainDispatcher with SelfReferential.
 */
package unnamed;

abstract class BaseBottomSheet extends MainDispatcher implements SelfReferential {
}
