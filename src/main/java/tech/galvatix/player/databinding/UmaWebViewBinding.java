/*
 * Binds a layout whose root view is itself a VpaidView. No children are looked up, and that single
 * view is exposed both as the root and as imaVpaidView.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import tech.galvatix.player.R;
import tech.galvatix.player.internal.feature.ads.vpaid.VpaidView;

public final class UmaWebViewBinding implements ViewBinding {
    private final VpaidView rootView;
    public final VpaidView imaVpaidView;

    private UmaWebViewBinding(VpaidView vpaidView, VpaidView imaVpaidView) {
        this.rootView = vpaidView;
        this.imaVpaidView = imaVpaidView;
    }

    /**
     * A null view throws a NullPointerException named rootView. A non-null view that is not a
     * VpaidView fails the cast with ClassCastException.
     */
    public static UmaWebViewBinding bind(View view) {
        if (view != null) {
            VpaidView vpaidView = (VpaidView) view;
            return new UmaWebViewBinding(vpaidView, vpaidView);
        }
        throw new NullPointerException("rootView");
    }

    public static UmaWebViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached, using the parent only for layout parameters, and then adds the view
     * when asked. attachToParent true therefore needs a non-null viewGroup.
     */
    public static UmaWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.uma_web_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // valvovia.viewbinding.ViewBinding
    public VpaidView getRoot() {
        return this.rootView;
    }
}
