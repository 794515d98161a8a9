/*
 * Binds the subscription-cancel dialog layout, whose root is a NestedScrollView, into typed
 * fields. The fields hold text views, three image views, a LinearLayout, a button and one plain
 * View. inflate builds the layout and hands the root to bind. bind checks fifteen children one
 * after another and throws for the first one missing, naming its resource.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class SubscriptionCancelDialogBinding implements ViewBinding {
    @NonNull
    public final PremierButton accept;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView descriptionStep1;
    @NonNull
    public final TextView descriptionStep2;
    @NonNull
    public final TextView descriptionStep3;
    @NonNull
    public final TextView help;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    /**
     * The root; the dialog content scrolls inside it, and getRoot returns it.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final LinearLayout steps;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView title;
    /**
     * A child found by the id view and stored as a plain View. It is not the root, even though
     * bind's parameter has the same name.
     */
    @NonNull
    public final View view;

    /**
     * Parameters follow the order in which bind finds the views, with the root first; nothing is
     * checked here.
     */
    public SubscriptionCancelDialogBinding(@NonNull NestedScrollView rootView, @NonNull PremierButton accept, @NonNull TextView description, @NonNull TextView descriptionStep1, @NonNull TextView descriptionStep2, @NonNull TextView descriptionStep3, @NonNull TextView help, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout steps, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView title, @NonNull View view) {
        this.rootView = rootView;
        this.accept = accept;
        this.description = description;
        this.descriptionStep1 = descriptionStep1;
        this.descriptionStep2 = descriptionStep2;
        this.descriptionStep3 = descriptionStep3;
        this.help = help;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.steps = steps;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.title = title;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SubscriptionCancelDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is inflated without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SubscriptionCancelDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view; z decides that below.
        View inflate = layoutInflater.inflate(R.layout.subscription_cancel_dialog, viewGroup, false);
        if (z) {
            // z being true requires a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        // If bind throws, the view added above stays in viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static SubscriptionCancelDialogBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the message at the end names the id that failed.
        int i = R.id.accept;
        // The search covers only the descendants of the root, never the root itself.
        PremierButton premierButton = (PremierButton) ViewBindings.findChildViewById(view, R.id.accept);
        if (premierButton != null) {
            i = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                i = R.id.description_step_1;
                TextView descriptionStep1 = (TextView) ViewBindings.findChildViewById(view, R.id.description_step_1);
                if (descriptionStep1 != null) {
                    i = R.id.description_step_2;
                    TextView descriptionStep2 = (TextView) ViewBindings.findChildViewById(view, R.id.description_step_2);
                    if (descriptionStep2 != null) {
                        i = R.id.description_step_3;
                        TextView descriptionStep3 = (TextView) ViewBindings.findChildViewById(view, R.id.description_step_3);
                        if (descriptionStep3 != null) {
                            i = R.id.help;
                            TextView help = (TextView) ViewBindings.findChildViewById(view, R.id.help);
                            if (help != null) {
                                i = R.id.imageView2;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                                if (imageView2 != null) {
                                    i = R.id.imageView3;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView3);
                                    if (imageView3 != null) {
                                        i = R.id.imageView4;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView4);
                                        if (imageView4 != null) {
                                            i = R.id.steps;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.steps);
                                            if (linearLayout != null) {
                                                i = R.id.textView3;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView3);
                                                if (textView3 != null) {
                                                    i = R.id.textView4;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
                                                    if (textView4 != null) {
                                                        i = R.id.textView5;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
                                                        if (textView5 != null) {
                                                            i = R.id.title;
                                                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                            if (title != null) {
                                                                i = R.id.view;
                                                                // Named childView so it does not clash with the
                                                                // parameter view, which is the root.
                                                                View childView = ViewBindings.findChildViewById(view, R.id.view);
                                                                if (childView != null) {
                                                                    // The NestedScrollView cast of the root comes last,
                                                                    // after all fifteen lookups, so a root of the wrong
                                                                    // type is only detected once every child is present.
                                                                    return new SubscriptionCancelDialogBinding((NestedScrollView) view, premierButton, description, descriptionStep1, descriptionStep2, descriptionStep3, help, imageView2, imageView3, imageView4, linearLayout, textView3, textView4, textView5, title, childView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if textView4 is the only view missing, the chain passes accept through
        // textView3, sets i to R.id.textView4, drops out at the null check, and the message names
        // textView4.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
