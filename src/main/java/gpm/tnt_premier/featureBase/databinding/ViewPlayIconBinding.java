/*
 * Wraps the play-icon layout, whose root is itself the single image view, so getRoot and
 * ivPlayIcon return the same view. Callers either inflate the layout, optionally adding it to a
 * parent, or bind an existing view. Both paths end in bind, which rejects a null view and casts
 * it.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.featureBase.R;

public final class ViewPlayIconBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView root;

    @NonNull
    public final AppCompatImageView ivPlayIcon;

    private ViewPlayIconBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView ivPlayIcon) {
        this.root = rootView;
        this.ivPlayIcon = ivPlayIcon;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return root;
    }

    @NonNull
    public static ViewPlayIconBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the icon itself, so no child lookup is done; a root of another type
        // fails here with ClassCastException.
        AppCompatImageView ivPlayIcon = (AppCompatImageView) rootView;

        return new ViewPlayIconBinding((AppCompatImageView) rootView, ivPlayIcon);
    }

    @NonNull
    public static ViewPlayIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayIconBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it, while attaching is done
        // separately below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_play_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
