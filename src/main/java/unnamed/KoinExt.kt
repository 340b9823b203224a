/*
 * Extension functions that let container components, Android callbacks, activities, fragments and
 * composables take objects and view models from the running container. On a KoinComponent, get and
 * inject resolve from the root scope; on ComponentCallbacks, they resolve from the scope that
 * ComponentCallbacksExt gives for the receiver. Every view model goes through resolveViewModel.
 * There the owner's ViewModelProvider keeps the model, and the container is called only when the
 * owner has none.
 */
package unnamed

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.reflect.KClass

// How the Kotlin screens take their dependencies from the running container.

inline fun <reified T : Any> KoinComponent.get(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): T =
    getKoin().scopeRegistry.rootScope.get(T::class, qualifier, parameters) as T

/**
 * SYNCHRONIZED means the first read on any thread resolves once and later reads return the same
 * object. The parameters lambda runs at that first read, not when inject is called.
 */
inline fun <reified T : Any> KoinComponent.inject(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<T>(qualifier, parameters) }

inline fun <reified T : Any> ComponentCallbacks.get(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): T =
    ComponentCallbacksExt.getScope(this).get(T::class, qualifier, parameters) as T

/**
 * Resolution here, too, waits for the first read of the Lazy.
 */
inline fun <reified T : Any> ComponentCallbacks.inject(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<T>(qualifier, parameters) }

/**
 * NONE takes no lock. The model is resolved on the first read, so the activity must be attached to
 * its application by then to supply a ViewModelStore.
 */
inline fun <reified T : ViewModel> ComponentActivity.viewModel(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(T::class, this, qualifier, parameters) }

/**
 * Like the activity form: nothing is resolved until the first read of the Lazy.
 */
inline fun <reified T : ViewModel> Fragment.viewModel(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(T::class, this, qualifier, parameters) }

/**
 * remember is keyed on the qualifier and the owner only. A new owner or qualifier resolves again,
 * but changed parameters alone return the remembered model.
 */
@Composable
inline fun <reified T : ViewModel> koinViewModel(
    qualifier: Qualifier? = null,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current),
    noinline parameters: (() -> ParametersHolder)? = null
): T = remember(qualifier, viewModelStoreOwner) { resolveViewModel(T::class, viewModelStoreOwner, qualifier, parameters) }

/** The owner keeps the view model; the container builds it the first time. */
fun <T : ViewModel> resolveViewModel(clazz: KClass<T>, owner: ViewModelStoreOwner, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): T {
    // The factory runs only when the provider holds no model under the key. The root scope's
    // result is cast to the requested class, and a null result ends in a NullPointerException from
    // !!.
    val factory = object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V =
            modelClass.cast(GlobalKoinContext.INSTANCE.get().scopeRegistry.rootScope.get(clazz, qualifier, parameters))!!
    }
    val provider = ViewModelProvider(owner, factory)
    // With a qualifier, its value is the store key, so one class under two qualifiers keeps two
    // separate models. Without one, the provider's default key for the class is used.
    return qualifier?.let { provider[it.value, clazz.java] } ?: provider[clazz.java]
}
