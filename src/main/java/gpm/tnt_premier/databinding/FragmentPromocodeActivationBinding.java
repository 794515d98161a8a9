/*
 * Binds the fragment_promocode_activation layout: a LinearLayout root holding an app bar, a
 * toolbar and an included section. inflate passes the inflated root to bind. bind looks up
 * app_bar, enter_screen and tool_bar in that order. The included section is stored as a nested
 * ContentEnterPromocodeActivationBinding built from the found view, not as a raw view.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.R;

public final class FragmentPromocodeActivationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A nested binding object rather than a view; reach its own views through it.
     */
    @NonNull
    public final ContentEnterPromocodeActivationBinding enterScreen;

    @NonNull
    public final Toolbar toolBar;

    public FragmentPromocodeActivationBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull ContentEnterPromocodeActivationBinding enterScreen,
            @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.enterScreen = enterScreen;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromocodeActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromocodeActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because the root is added to it by
        // hand afterwards.
        View root = inflater.inflate(R.layout.fragment_promocode_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromocodeActivationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is updated before each lookup so a break reports exactly the missing view. If
        // tool_bar is absent, app_bar and enter_screen are found first, and the nested bind has
        // already run.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.enter_screen;
            // Looked up as a plain View, because only the nested binding needs its concrete type.
            View enterScreen = ViewBindings.findChildViewById(rootView, id);
            if (enterScreen == null) {
                break missingId;
            }
            // Anything the nested bind throws is not caught here, so it leaves this method
            // directly instead of reaching the missingId handler below.
            ContentEnterPromocodeActivationBinding binding_enterScreen = ContentEnterPromocodeActivationBinding.bind(enterScreen);

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout; another root type throws ClassCastException
            // here.
            return new FragmentPromocodeActivationBinding((LinearLayout) rootView, appBar,
                    binding_enterScreen, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
