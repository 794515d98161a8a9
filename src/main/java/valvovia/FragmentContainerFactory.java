/*
 * Creates a fragment container view with a fixed id when called with a context, and stores it for
 * later lookup. getContainer throws until invoke has run, and each invoke replaces the stored
 * view.
 */
package valvovia;

import android.content.Context;

import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.functions.Function1;

public final class FragmentContainerFactory implements Function1 {
    public FragmentContainerView container;
    public final int containerId;
    
    public FragmentContainerFactory(int containerId) {
        this.containerId = containerId;
    }
    
    public final FragmentContainerView getContainer() {
        FragmentContainerView fragmentContainerView = this.container;
        if(fragmentContainerView != null) {
            return fragmentContainerView;
        }
        throw new IllegalStateException(AppsUtilsKt.appendWithSuffix(new StringBuilder("AndroidView has not created a container for "), " yet", this.containerId).toString());
    }
    
    @Override
    public final Object invoke(Object context) {
        FragmentContainerView fragmentContainerView = new FragmentContainerView(((Context) context));
        // The id is set before the view is returned, so fragment transactions can find the
        // container by that id.
        fragmentContainerView.setId(this.containerId);
        this.container = fragmentContainerView;
        return fragmentContainerView;
    }
}
