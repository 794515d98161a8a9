/*
 * Holds typed references to the views of the dialog_upsell layout, so callers avoid repeated id
 * lookups. Either inflate overload inflates the layout and hands its root to bind. Callers can
 * also pass an already inflated view straight to bind. bind looks up eight child views by id in a
 * fixed order and builds the binding only when every one is found. The first missing child aborts
 * construction with an exception that names its id.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

public final class DialogUpsellBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the supplied view to ScrollView, so a layout with any other
     * root type fails there with a ClassCastException.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton btnPromoCopy;

    @NonNull
    public final CardView cvPromoCodeContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivUpsellBanner;

    @NonNull
    public final TextView tvLegal;

    @NonNull
    public final TextView tvPromoCode;

    @NonNull
    public final TextView tvPromoDescription;

    @NonNull
    public final TextView tvUpsellTitle;

    /**
     * Stores the views without checking them; bind is the path that guarantees each one was
     * actually found in the tree.
     */
    public DialogUpsellBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnPromoCopy,
            @NonNull CardView cvPromoCodeContainer, @NonNull ImageView ivClose,
            @NonNull ImageView ivUpsellBanner, @NonNull TextView tvLegal,
            @NonNull TextView tvPromoCode, @NonNull TextView tvPromoDescription,
            @NonNull TextView tvUpsellTitle) {
        this.rootView = rootView;
        this.btnPromoCopy = btnPromoCopy;
        this.cvPromoCodeContainer = cvPromoCodeContainer;
        this.ivClose = ivClose;
        this.ivUpsellBanner = ivUpsellBanner;
        this.tvLegal = tvLegal;
        this.tvPromoCode = tvPromoCode;
        this.tvPromoDescription = tvPromoDescription;
        this.tvUpsellTitle = tvUpsellTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpsellBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpsellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and the view is added by hand when attachToParent is
        // true, so parent must be non-null in that case or addView throws.
        View root = inflater.inflate(R.layout.dialog_upsell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpsellBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is set before each search, so a break leaves it at the missing view. For example, if
        // ivClose is absent, the first two lookups succeed, id stays at R.id.ivClose and the
        // remaining five lookups never run.
        missingId: {
            id = R.id.btnPromoCopy;
            MaterialButton btnPromoCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnPromoCopy == null) {
                break missingId;
            }

            id = R.id.cvPromoCodeContainer;
            CardView cvPromoCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvPromoCodeContainer == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_upsell_banner;
            ImageView ivUpsellBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivUpsellBanner == null) {
                break missingId;
            }

            id = R.id.tvLegal;
            TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
            if (tvLegal == null) {
                break missingId;
            }

            id = R.id.tvPromoCode;
            TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCode == null) {
                break missingId;
            }

            id = R.id.tvPromoDescription;
            TextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoDescription == null) {
                break missingId;
            }

            id = R.id.tv_upsell_title;
            TextView tvUpsellTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpsellTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view.
            return new DialogUpsellBinding((ScrollView) rootView, btnPromoCopy, cvPromoCodeContainer,
                    ivClose, ivUpsellBanner, tvLegal, tvPromoCode, tvPromoDescription,
                    tvUpsellTitle);
        }
        // The resource name of the missing id goes into the message, so the absent layout entry
        // can be found from the exception alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
