/*
 * Supplies a TaskStatusTracker on demand by resolving it from component each time invoke runs,
 * with qualifier and parameters forwarded unchanged.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
public class DependencyResolver(
    private val component: l10,
    private val qualifier: kv0?,
    private val parameters: (() -> Any?)?
) : () -> TaskStatusTracker? {
    override fun invoke() = component.b().e().e()
            .e(TaskStatusTracker::class, qualifier, parameters)
}
