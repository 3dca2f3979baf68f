package android.databinding;

/**
 * The data binding runtime names this interface, and an app's build normally generates it. No
 * layout here declares binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
