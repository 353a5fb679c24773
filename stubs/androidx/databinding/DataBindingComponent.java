// Replacement of the androidx data-binding runtime (not served): the build normally generates this
// interface with getters for instance binding adapters; this app has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
