package one.premier.features.search.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import one.premier.features.search.api.R;
import one.premier.features.search.api.presentationlayer.widgets.SearchTitleView;

/**
 * The type Search title view api binding.
 */
public final class SearchTitleViewApiBinding implements ViewBinding {

    @NonNull
    private final SearchTitleView rootView;
    @NonNull
    public final SearchTitleView browseTitleGroup;

    private SearchTitleViewApiBinding(@NonNull SearchTitleView rootView, @NonNull SearchTitleView browseTitleGroup) {
        this.rootView = rootView;
        this.browseTitleGroup = browseTitleGroup;
    }

    @Override
    @NonNull
    public SearchTitleView getRoot() {
        return rootView;
    }

    /**
     * Inflate search title view api binding.
     *
     * @param inflater the inflater
     * @return the search title view api binding
     */
    @NonNull
    public static SearchTitleViewApiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate search title view api binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the search title view api binding
     */
    @NonNull
    public static SearchTitleViewApiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent, and the attach happens only below. With
        // attachToParent true, the parent must not be null.
        View root = inflater.inflate(R.layout.search_title_view_api, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind search title view api binding.
     *
     * @param rootView the root view
     * @return the search title view api binding
     */
    @NonNull
    public static SearchTitleViewApiBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at runtime. Without this check, a null root would
        // pass the casts and be stored in the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the SearchTitleView, so browseTitleGroup and getRoot() return the same
        // object. A layout with any other root type throws ClassCastException here.
        SearchTitleView browseTitleGroup = (SearchTitleView) rootView;

        return new SearchTitleViewApiBinding((SearchTitleView) rootView, browseTitleGroup);
    }
}
