package unnamed

/** A fragment whose screen is driven by one view model, which the subclass hands in. */
abstract class BaseFragment<VM> : BaseFragment2() {
    abstract val viewModel: VM
}
