/*
 * Abstract binding base that passes all five constructor arguments unchanged to DataBindingBase.
 */
package unnamed;

public abstract class BaseDataBinding extends DataBindingBase {
  public BaseDataBinding(Object holder, Class aClass, String title, String subTitle, int layoutRes) {
    super(holder, aClass, title, subTitle, layoutRes);
  }
}
