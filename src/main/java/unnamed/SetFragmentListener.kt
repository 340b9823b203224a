package unnamed

/** The container navigator under the name that some screens cast their host to. */
typealias SetFragmentListener = ContainerNavigator
