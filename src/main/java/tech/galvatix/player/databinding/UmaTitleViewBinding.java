/*
 * Binds the two text views of the title layout to typed, non-null fields, so callers never look
 * them up by id. inflate adds the layout's views into the given parent and then binds against that
 * parent, so the parent becomes the root. bind can also be called on a tree that is already
 * inflated. Any missing view stops binding at once with a NullPointerException that names its
 * resource id.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

/**
 * A class that represents {@code uma_title_view.xml} layout for further view binding.
 */
public final class UmaTitleViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView umaVideoSubtitleText;

    @NonNull
    public final TextView umaVideoTitleText;

    private UmaTitleViewBinding(@NonNull View rootView,
                               @NonNull TextView umaVideoSubtitleText,
                               @NonNull TextView umaVideoTitleText) {
        this.rootView = rootView;
        this.umaVideoSubtitleText = umaVideoSubtitleText;
        this.umaVideoTitleText = umaVideoTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaTitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here
        // with a message naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, inflate attaches the new views to parent, so
        // bind is given parent rather than the return value.
        inflater.inflate(R.layout.uma_title_view, parent);
        return bind(parent);
    }

    @NonNull
    public static UmaTitleViewBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id = R.id.uma_video_subtitle_text;
        // Each failed lookup breaks out of this labeled block to the shared error path below. id
        // already holds the subtitle id, so the first check needs no assignment.
        missingId: {
            TextView umaVideoSubtitleText = ViewBindings.findChildViewById(rootView, R.id.uma_video_subtitle_text);
            if (umaVideoSubtitleText == null) {
                break missingId;
            }
            TextView umaVideoTitleText = ViewBindings.findChildViewById(rootView, R.id.uma_video_title_text);
            if (umaVideoTitleText == null) {
                id = R.id.uma_video_title_text;
                break missingId;
            }
            return new UmaTitleViewBinding(rootView, umaVideoSubtitleText, umaVideoTitleText);
        }
        // getResourceName turns the int id into its readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
