/*
 * Factory whose getProvider returns a new DialogActionImpl on every call.
 */
package unnamed;

public class PresenterFactoryBase extends BaseFactory {
   @Override
    public BaseDialogAction getProvider() {
        return new DialogActionImpl();
    }
}
