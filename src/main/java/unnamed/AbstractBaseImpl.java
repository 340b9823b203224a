/*
 * Abstract subclass of BaseTask that adds nothing but a package-private no-argument constructor.
 */
package unnamed;

abstract class AbstractBaseImpl extends BaseTask {

    AbstractBaseImpl() {
    }
}
