/*
 * Binds the fragment_search_api layout to typed fields. inflate builds the view tree detached,
 * optionally adds it to a parent, then hands the root to bind. bind looks up five required
 * children by ID and creates the binding only when all of them are found. The root itself must be
 * a FrameLayout, and it also serves as the container field. A missing child ends in a
 * NullPointerException that names the missing resource.
 */
package one.premier.features.search.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.uikit.presentationlayer.widgets.TvProcessingLargeView;

import one.premier.features.search.api.R;

/**
 * The type Fragment search api binding.
 */
public final class FragmentSearchApiBinding implements ViewBinding  {

    /**
     * The root view returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatButton buttonClearSearchHistory;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TvProcessingLargeView processingView;
    @NonNull
    public final LinearLayout searchHistoryContainer;
    @NonNull
    public final RecyclerView searchHistoryRecyclerView;
    @NonNull
    public final TextView tvMessage;

    /**
     * The constructor is private, so instances come only from bind. The containerSearchFragment
     * parameter is stored in container.
     */
    private FragmentSearchApiBinding(@NonNull FrameLayout rootView,
                                     @NonNull AppCompatButton buttonClearSearchHistory,
                                     @NonNull FrameLayout containerSearchFragment,
                                     @NonNull TvProcessingLargeView processingView,
                                     @NonNull LinearLayout searchHistoryContainer,
                                     @NonNull RecyclerView searchHistoryRecyclerView,
                                     @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.buttonClearSearchHistory = buttonClearSearchHistory;
        this.container = containerSearchFragment;
        this.processingView = processingView;
        this.searchHistoryContainer = searchHistoryContainer;
        this.searchHistoryRecyclerView = searchHistoryRecyclerView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment search api binding.
     *
     * @param inflater the inflater
     * @return the fragment search api binding
     */
    @NonNull
    public static FragmentSearchApiBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root detached, and the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment search api binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the fragment search api binding
     */
    @NonNull
    public static FragmentSearchApiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attach set to false and attached by hand afterwards.
        // This way the value kept here is the inflated root, not the parent that LayoutInflater
        // returns when attaching.
        View root = inflater.inflate(R.layout.fragment_search_api, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment search api binding.
     *
     * @param rootView the root view
     * @return the fragment search api binding
     */
    @NonNull
    public static FragmentSearchApiBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below, and success
        // returns from inside it. Code after the block therefore runs only when a view is missing.
        missingId: {
            id = R.id.button_clear_search_history;
            AppCompatButton buttonClearSearchHistory = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonClearSearchHistory == null) {
                break missingId;
            }

            // The root is reused as container without a lookup, so a root that is not a
            // FrameLayout fails this cast with a ClassCastException.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.processingView;
            TvProcessingLargeView processingView = (TvProcessingLargeView) ViewBindings.findChildViewById(rootView, id);
            if (processingView == null) {
                break missingId;
            }

            id = R.id.search_history_container;
            LinearLayout searchHistoryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryContainer == null) {
                break missingId;
            }

            id = R.id.searchHistoryRecyclerView;
            RecyclerView searchHistoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new FragmentSearchApiBinding((FrameLayout) rootView, buttonClearSearchHistory,
                    container, processingView, searchHistoryContainer, searchHistoryRecyclerView,
                    tvMessage);
        }
        // id still holds the ID of the lookup that failed. For example, if the processingView
        // lookup returns null, id is R.id.processingView, and the message carries that resource's
        // full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
