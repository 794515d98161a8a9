/*
 * Binds the uma_fragment_error layout by inflating it straight into a caller-supplied parent and
 * then searching that parent for seven views: an image, two text views, a button, two
 * LinearLayouts and a progress bar. The parent itself is the binding's root, so the root is typed
 * as View, and bind does no cast. There is only the one inflate overload with a required parent.
 * bind either returns a fully filled binding or throws, naming the first missing id.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaFragmentErrorBinding implements ViewBinding {
    /**
     * Holds whatever view bind received; after inflate this is the parent container, not a view
     * from the layout file.
     */
    @NonNull
    private final View rootView;
    /**
     * All seven fields are final and set only by the private constructor, which bind calls after
     * every lookup succeeds.
     */
    @NonNull
    public final ImageView umaBackgroundImageView;
    @NonNull
    public final TextView umaDescriptionText;
    @NonNull
    public final Button umaDismissButton;
    @NonNull
    public final LinearLayout umaLl;
    @NonNull
    public final ProgressBar umaProgressBar;
    @NonNull
    public final TextView umaTitleText;
    @NonNull
    public final LinearLayout umaTopPanel;

    private UmaFragmentErrorBinding(@NonNull View rootView, @NonNull ImageView umaBackgroundImageView,
                                    @NonNull TextView umaDescriptionText, @NonNull Button umaDismissButton,
                                    @NonNull LinearLayout umaLl, @NonNull ProgressBar umaProgressBar,
                                    @NonNull TextView umaTitleText, @NonNull LinearLayout umaTopPanel) {
        this.rootView = rootView;
        this.umaBackgroundImageView = umaBackgroundImageView;
        this.umaDescriptionText = umaDescriptionText;
        this.umaDismissButton = umaDismissButton;
        this.umaLl = umaLl;
        this.umaProgressBar = umaProgressBar;
        this.umaTitleText = umaTitleText;
        this.umaTopPanel = umaTopPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaFragmentErrorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, since a non-null root
        // means attachToRoot is true. bind therefore receives parent and finds the views among its
        // descendants.
        inflater.inflate(R.layout.uma_fragment_error, parent);
        return bind(parent);
    }

    @NonNull
    public static UmaFragmentErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.uma_background_image_view;
            ImageView umaBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (umaBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.uma_description_text;
            TextView umaDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (umaDescriptionText == null) {
                break missingId;
            }

            id = R.id.uma_dismiss_button;
            Button umaDismissButton = ViewBindings.findChildViewById(rootView, id);
            if (umaDismissButton == null) {
                break missingId;
            }

            // If uma_ll is the only missing view, the three earlier lookups pass and the break
            // leaves id equal to R.id.uma_ll.
            id = R.id.uma_ll;
            LinearLayout umaLl = ViewBindings.findChildViewById(rootView, id);
            if (umaLl == null) {
                break missingId;
            }

            id = R.id.uma_progress_bar;
            ProgressBar umaProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (umaProgressBar == null) {
                break missingId;
            }

            id = R.id.uma_title_text;
            TextView umaTitleText = ViewBindings.findChildViewById(rootView, id);
            if (umaTitleText == null) {
                break missingId;
            }

            // Last lookup; reaching the return after it means all seven views were found.
            id = R.id.uma_top_panel;
            LinearLayout umaTopPanel = ViewBindings.findChildViewById(rootView, id);
            if (umaTopPanel == null) {
                break missingId;
            }

            return new UmaFragmentErrorBinding(rootView, umaBackgroundImageView, umaDescriptionText, umaDismissButton,
                    umaLl, umaProgressBar, umaTitleText, umaTopPanel);
        }
        // Runs only after a break. The resource name of the failed id is placed after the fixed
        // prefix in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
