package one.premier.features.search.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.premier.features.search.api.R;

/**
 * The type Tv item search history binding.
 */
public final class TvItemSearchHistoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView searchHistoryItemText;
    @NonNull
    public final ImageView searchItemIcon;

    private TvItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView searchHistoryItemText,
                                       @NonNull ImageView searchItemIcon) {
        this.rootView = rootView;
        this.searchHistoryItemText = searchHistoryItemText;
        this.searchItemIcon = searchItemIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate tv item search history binding.
     *
     * @param inflater the inflater
     * @return the tv item search history binding
     */
    @NonNull
    public static TvItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate tv item search history binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the tv item search history binding
     */
    @NonNull
    public static TvItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The item takes layout params from parent, and the attach happens only below. With
        // attachToParent true, the parent must not be null.
        View root = inflater.inflate(R.layout.tv_item_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind tv item search history binding.
     *
     * @param rootView the root view
     * @return the tv item search history binding
     */
    @NonNull
    public static TvItemSearchHistoryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Lookups run text first, then icon, so if both are missing only the text view's id is
            // reported.
            id = R.id.search_history_item_text;
            TextView searchHistoryItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryItemText == null) {
                break missingId;
            }

            id = R.id.search_item_icon;
            // findChildViewById searches only the children of rootView. A view with this id but
            // another type throws ClassCastException rather than the missing-view message.
            ImageView searchItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchItemIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new TvItemSearchHistoryBinding((ConstraintLayout) rootView, searchHistoryItemText,
                    searchItemIcon);
        }
        // Reached only after a break, with id holding the view not found. For example, a layout
        // lacking only the icon reports the search_item_icon resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
