package tr.com.sysabex.ui.settings.profile.crop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import unnamed.ComponentCallbacksExt
import unnamed.ContainerFileViewModel
import unnamed.Qualifier
import unnamed.ParametersHolder
import unnamed.ViewModelResolver

/**
 * Resolves ContainerFileViewModel in the producer's store, with the fragment's scope supplying
 * dependencies.
 */
class ViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parametersProducer: (() -> ParametersHolder)?,
) : () -> ContainerFileViewModel {
    override fun invoke(): ContainerFileViewModel {
        val store = storeProducer().viewModelStore
        // Falls back to the fragment's default extras when there is no producer or it returns
        // null.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = ComponentCallbacksExt.getScope(fragment)
        return ViewModelResolver.resolveViewModel(
            vmClass = ContainerFileViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProducer,
        )
    }
}
