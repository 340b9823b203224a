package androidx.databinding;

/**
 * The component the data-binding compiler writes for an app; the app's binding adapters are all
 * static, so it has no getters.
 */
public interface DataBindingComponent {
}
