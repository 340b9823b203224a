package tr.com.sysabex.ui.settings.feedback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ContactUsViewModel
import unnamed.Qualifier
import unnamed.createViewModel
import unnamed.getScope

/**
 * Builds ContactUsViewModel in the owner's store within the fragment's scope, and is used as the
 * lazy initializer.
 */
class ViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> Any)?,
) : () -> ContactUsViewModel {
  public override fun invoke(): ContactUsViewModel {
    val viewModelStore = owner().viewModelStore
    // Uses the fragment's default creation extras when no producer is given.
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    val scope = fragment.getScope()
    return createViewModel(
      ContactUsViewModel::class,
      viewModelStore,
      extras = extras,
      qualifier = qualifier,
      scope = scope,
      parameters = parameters,
    )
  }
}
