/*
 * Abstract subclass of SetUtils.Base that adds only a protected constructor.
 */
package unnamed;

abstract class BaseSession extends SetUtils.Base {

    protected BaseSession() {
    }
}
