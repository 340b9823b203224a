package unnamed

/** The binding fragment base under the name that some screens extend. */
typealias BaseBindingFragment<B> = BaseMvpFragment<B>
