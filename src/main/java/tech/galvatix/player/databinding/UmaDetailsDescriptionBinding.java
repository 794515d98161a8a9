/*
 * Binds the uma_details_description layout, a LinearLayout root with a title TextView and a
 * subtitle TextView. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves both text views by id, then builds the immutable binding. A missing view ends in a
 * NullPointerException naming the id instead of a partly filled object.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaDetailsDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Final fields set only in the private constructor. bind constructs only after both lookups
     * succeed, so neither field is null.
     */
    @NonNull
    public final TextView playerSubtitleTextView;
    @NonNull
    public final TextView playerTitleTextView;

    private UmaDetailsDescriptionBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView playerSubtitleTextView,
                                         @NonNull TextView playerTitleTextView) {
        this.rootView = rootView;
        this.playerSubtitleTextView = playerSubtitleTextView;
        this.playerTitleTextView = playerTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmaDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Keeps attachToRoot false so the returned view is the layout root itself, the argument
        // bind expects.
        View root = inflater.inflate(R.layout.uma_details_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmaDetailsDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.player_subtitle_text_view;
            TextView playerSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (playerSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.player_title_text_view;
            TextView playerTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (playerTitleTextView == null) {
                break missingId;
            }

            return new UmaDetailsDescriptionBinding((LinearLayout) rootView, playerSubtitleTextView, playerTitleTextView);
        }
        // Converts the failed numeric id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
