package unnamed

/** The plain fragment base under the name that some screens extend. */
typealias BaseFragment4 = BaseFragment2
