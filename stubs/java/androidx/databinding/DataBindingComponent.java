// Stand-in for the androidx data binding runtime: the (unused) binding component.
package androidx.databinding;

public interface DataBindingComponent {
}
