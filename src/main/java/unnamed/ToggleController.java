package unnamed;

/**
 * Presenter that switches the checked state of its view.
 */
public final class ToggleController extends BaseFragment3 implements KoinComponent {

    /**
     * Sets the view's checked state to true.
     */
    public final void enable() {
        ((SelectionListener2) getViewState()).setChecked(true);
    }

    /**
     * Sets the view's checked state to false.
     */
    public final void disable() {
        ((SelectionListener2) getViewState()).setChecked(false);
    }

    @Override
    public Koin getKoin() {
        // Uses the interface's default Koin lookup.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
