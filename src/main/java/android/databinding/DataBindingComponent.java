package android.databinding;

/**
 * Written by hand as the data binding compiler would generate it: the app declares no binding
 * adapters as instance methods, so the component has no getters.
 */
public interface DataBindingComponent {
}
