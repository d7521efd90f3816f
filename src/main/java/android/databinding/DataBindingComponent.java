package android.databinding;

// What the data binding compiler generates for this app: no instance binding adapters are used.
public interface DataBindingComponent {
}
