package unnamed

/** The pager adapter base under the name that some pagers extend. */
typealias FragmentStateAdapter2 = BaseFragmentStateAdapter
