package unnamed;

/** The presenter base under the name that the ErrorHandlingViewModel and list presenters extend. */
public abstract class BaseFragment3 extends BasePresenter {
}
