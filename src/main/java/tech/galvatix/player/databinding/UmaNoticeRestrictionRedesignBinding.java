/*
 * Binds the uma_notice_restriction_redesign layout by inflating its content directly into a
 * caller-supplied parent. The parent, not an inflated view, then serves as this binding's root.
 * Because the content is added to the parent at once, there is no detached inflate overload, and
 * bind searches the parent for the notice text.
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
 * An inflated view for a given R.layout resource.
 */
public final class UmaNoticeRestrictionRedesignBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever parent the content was inflated into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView umaNoticeText;

    private UmaNoticeRestrictionRedesignBinding(@NonNull TextView umaNoticeText, @NonNull View rootView) {
        this.rootView = rootView;
        this.umaNoticeText = umaNoticeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaNoticeRestrictionRedesignBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check so a null parent fails fast with a message naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent, so the content becomes
        // children of parent. bind is therefore called on parent, not on the inflated result.
        inflater.inflate(R.layout.uma_notice_restriction_redesign, parent);
        return bind(parent);
    }

    @NonNull
    public static UmaNoticeRestrictionRedesignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.uma_notice_text;
            TextView umaNoticeText = ViewBindings.findChildViewById(rootView, id);
            if (umaNoticeText == null) {
                break missingId;
            }

            // No cast is applied to the root, so any parent type is accepted.
            return new UmaNoticeRestrictionRedesignBinding(umaNoticeText, rootView);
        }
        // Reached only when uma_notice_text is absent under the root; its resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
