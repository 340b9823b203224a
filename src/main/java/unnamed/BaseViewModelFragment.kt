package unnamed

/** The view-model fragment base under the name that some screens extend. */
typealias BaseViewModelFragment<VM> = BaseFragment<VM>
