// Stand-in for the androidx data binding runtime: base of the generated bindings.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent component, View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
