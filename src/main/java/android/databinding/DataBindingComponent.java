package android.databinding;

/**
 * The data binding compiler generates this interface with a getter per instance binding adapter.
 * Every binding adapter of the app is static, so it declares nothing.
 */
public interface DataBindingComponent {
}
