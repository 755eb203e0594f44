package androidx.databinding;

/**
 * Generated per app by the data-binding compiler, so missing from the runtime: it collects instance binding
 * adapters, and the app has none.
 */
public interface DataBindingComponent {
}
