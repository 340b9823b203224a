/*
 * Builds a ContainerFileViewModel on demand as a function, for use as a lazy initializer. Each
 * call resolves the view model from the store that storeProducer returns, passing the qualifier
 * and the parameters producer to resolveViewModel.
 */
package tr.com.sysabex.ui.settings.profile.crop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import unnamed.ContainerFileViewModel
import unnamed.Qualifier
import unnamed.ParametersHolder
import unnamed.resolveViewModel

class ViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parametersProducer: (() -> ParametersHolder)?,
) : () -> ContainerFileViewModel {
    /**
     * storeProducer is called on every invocation; the fragment's lazy delegate limits that to a
     * single call.
     */
    override fun invoke(): ContainerFileViewModel {
        // The producer's store keeps the view model; the container builds it the first time.
        return resolveViewModel(ContainerFileViewModel::class, storeProducer(), qualifier, parametersProducer)
    }
}
