package androidx.databinding;

/**
 * The application's binding component; item_language uses only static binding adapters.
 */
public interface DataBindingComponent {
}
