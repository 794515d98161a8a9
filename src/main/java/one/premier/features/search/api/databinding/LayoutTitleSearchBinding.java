package one.premier.features.search.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.search.api.R;
import one.premier.features.search.api.presentationlayer.widgets.PremierSearchBar;

/**
 * The type Layout title search binding.
 */
public final class LayoutTitleSearchBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The search bar.
     */
    @NonNull
    public final PremierSearchBar search;

    private LayoutTitleSearchBinding(@NonNull FrameLayout rootView,
                                     @NonNull PremierSearchBar search) {
        this.rootView = rootView;
        this.search = search;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout title search binding.
     *
     * @param inflater the inflater
     * @return the layout title search binding
     */
    @NonNull
    public static LayoutTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout title search binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the layout title search binding
     */
    @NonNull
    public static LayoutTitleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent, and the attach happens only below. With
        // attachToParent true, the parent must not be null.
        View root = inflater.inflate(R.layout.layout_title_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind layout title search binding.
     *
     * @param rootView the root view
     * @return the layout title search binding
     */
    @NonNull
    public static LayoutTitleSearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // search must be a child view, not the root. If it is absent, the exception names this
            // id, and a view of another type under this id throws ClassCastException at the cast.
            id = R.id.search;
            PremierSearchBar search = (PremierSearchBar) ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws.
            return new LayoutTitleSearchBinding((FrameLayout) rootView, search);
        }
        // Reached only when the search bar is missing. The name comes from the resource table, so
        // the message shows the layout's id name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
