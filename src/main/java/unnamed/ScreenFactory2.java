/*
 * Factory whose getProvider returns a new ScreenDialogAction on every call.
 */
package unnamed;

public class ScreenFactory2 extends BaseFactory {
   @Override
   public BaseDialogAction getProvider() {
      return new ScreenDialogAction();
   }
}
