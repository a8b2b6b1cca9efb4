package androidx.databinding;

/**
 * The component the data-binding compiler generates for the app. It lists instance binding
 * adapters; every adapter of the app and the engine is static, so it has no members.
 */
public interface DataBindingComponent {
}
