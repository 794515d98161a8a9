/*
 * Binds the views of a subscription list item laid out in a CardView. These are an image card,
 * title, status, grace, time and description texts, an icon, and three PremierButton actions for
 * buy, cancel and restore. The static inflate methods build the item and pass its root to bind.
 * bind resolves twelve children in a fixed order and aborts with a NullPointerException naming the
 * first absent id. Every field is final and set once in the private constructor, so a binding
 * either exists with all twelve views or not at all, and code using it needs no null checks.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

import one.premier.uikit.presentationlayer.widgets.aspectratio.AspectRatioCardViewWithImage;

/**
 * A view binding for {@code item_double_subscription_list.xml} layout file.
 */
@SuppressWarnings("all")
public final class ItemDoubleSubscriptionListBinding implements ViewBinding {

    @NonNull
    private final CardView root;

    /**
     * bind requires all three action buttons to exist in the layout. Hiding one has to be done
     * through visibility, because removing it from the layout makes bind throw.
     */
    @NonNull
    public final PremierButton btnActionBuy;

    @NonNull
    public final PremierButton btnActionCancel;

    @NonNull
    public final PremierButton btnActionRestore;

    /**
     * An AspectRatioCardViewWithImage rather than a plain ImageView, although the name begins with
     * iv.
     */
    @NonNull
    public final AspectRatioCardViewWithImage ivImage;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDoubleDescription;

    /**
     * Holds an ImageView despite the tv prefix, so code using it must treat it as an image, not as
     * text.
     */
    @NonNull
    public final ImageView tvDoubleIcon;

    @NonNull
    public final TextView tvGraceDescription;

    @NonNull
    public final TextView tvGraceStatus;

    @NonNull
    public final TextView tvSubStatus;

    @NonNull
    public final TextView tvTimeTo;

    @NonNull
    public final TextView tvTitle;

    private ItemDoubleSubscriptionListBinding(
        @NonNull final CardView root,
        @NonNull final PremierButton btnActionBuy,
        @NonNull final PremierButton btnActionCancel,
        @NonNull final PremierButton btnActionRestore,
        @NonNull final AspectRatioCardViewWithImage ivImage,
        @NonNull final TextView tvDescription,
        @NonNull final TextView tvDoubleDescription,
        @NonNull
        final ImageView tvDoubleIcon,
        @NonNull final TextView tvGraceDescription,
        @NonNull final TextView tvGraceStatus,
        @NonNull final TextView tvSubStatus,
        @NonNull final TextView tvTimeTo,
        @NonNull final TextView tvTitle
    ) {
        this.root = root;
        this.btnActionBuy = btnActionBuy;
        this.btnActionCancel = btnActionCancel;
        this.btnActionRestore = btnActionRestore;
        this.ivImage = ivImage;
        this.tvDescription = tvDescription;
        this.tvDoubleDescription = tvDoubleDescription;
        this.tvDoubleIcon = tvDoubleIcon;
        this.tvGraceDescription = tvGraceDescription;
        this.tvGraceStatus = tvGraceStatus;
        this.tvSubStatus = tvSubStatus;
        this.tvTimeTo = tvTimeTo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemDoubleSubscriptionListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDoubleSubscriptionListBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The parent only supplies layout params here. The manual addView below does the
        // attaching, so bind gets the card itself and not the parent.
        final View root = inflater.inflate(R.layout.item_double_subscription_list, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDoubleSubscriptionListBinding bind(@NonNull final View rootView) {
        // id is rewritten before each lookup, and on failure the break leaves it pointing at the
        // missing view. For example, it holds tv_double_icon when every view before that one was
        // found.
        int id;
        missingId: {
            id = R.id.btn_action_buy;
            final PremierButton btnActionBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnActionBuy == null) {
                break missingId;
            }
            id = R.id.btn_action_cancel;
            final PremierButton btnActionCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnActionCancel == null) {
                break missingId;
            }
            id = R.id.btn_action_restore;
            final PremierButton btnActionRestore = ViewBindings.findChildViewById(rootView, id);
            if (btnActionRestore == null) {
                break missingId;
            }
            id = R.id.iv_image;
            final AspectRatioCardViewWithImage ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tv_description;
            final TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tv_double_description;
            final TextView tvDoubleDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDoubleDescription == null) {
                break missingId;
            }
            id = R.id.tv_double_icon;
            final ImageView tvDoubleIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvDoubleIcon == null) {
                break missingId;
            }
            id = R.id.tv_grace_description;
            final TextView tvGraceDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvGraceDescription == null) {
                break missingId;
            }
            id = R.id.tv_grace_status;
            final TextView tvGraceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvGraceStatus == null) {
                break missingId;
            }
            id = R.id.tv_sub_status;
            final TextView tvSubStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSubStatus == null) {
                break missingId;
            }
            id = R.id.tv_time_to;
            final TextView tvTimeTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTo == null) {
                break missingId;
            }
            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast to CardView comes last, so
            // a root that is not a card is reported only after every child has been found.
            return new ItemDoubleSubscriptionListBinding((CardView) rootView, btnActionBuy,
                btnActionCancel, btnActionRestore, ivImage, tvDescription, tvDoubleDescription,
                tvDoubleIcon, tvGraceDescription, tvGraceStatus, tvSubStatus, tvTimeTo, tvTitle);
        }
        // The name is read from the view's resources, so the thrown message reads like
        // package:id/tv_double_icon.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
