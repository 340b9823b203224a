/*
 * Function object for the lazy view-model delegate. invoke asks resolveViewModel for a
 * ContactUsViewModel using the qualifier, the parameters and the store owner supplier. The owner
 * lambda is called on each invoke, so the store comes from FragmentProvider's fragment.
 */
package tr.com.sysabex.ui.settings.feedback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ContactUsViewModel
import unnamed.Qualifier
import unnamed.ParametersHolder
import unnamed.resolveViewModel

class ViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ContactUsViewModel {
  public override fun invoke(): ContactUsViewModel {
    // The owner's store keeps the view model; the container builds it the first time.
    return resolveViewModel(ContactUsViewModel::class, owner(), qualifier, parameters)
  }
}
