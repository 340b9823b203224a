package unnamed

/** Marks a subscription period tab index: 0 yearly, 1 monthly. */
@Retention(AnnotationRetention.SOURCE)
annotation class TabIndex
