package androidx.databinding;

/** The component interface the data-binding compiler generates per app; no binding adapters need one here. */
public interface DataBindingComponent {
}
