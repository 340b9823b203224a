/*
 * Abstract task base that adds no members to AbstractTaskSupport.
 */
package unnamed;

abstract class BaseTask extends AbstractTaskSupport {
}
