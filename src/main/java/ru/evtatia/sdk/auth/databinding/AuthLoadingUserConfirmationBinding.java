/*
 * Binds the views of the auth_loading_user_confirmation layout to typed fields, so callers reach
 * them without repeated lookups. inflate creates the view tree and hands it to bind. bind finds
 * five children by id and fails with the name of the first one that is absent; otherwise it wraps
 * them, with the root, in a holder whose fields cannot be reassigned. getRoot returns that root as
 * a LinearLayout.
 */
package ru.evtatia.sdk.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class AuthLoadingUserConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PrimaryButtonView action;

    @NonNull
    public final TopBarDefault appBar;

    @NonNull
    public final TextBodyView description;

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final TextTitle2View title;

    private AuthLoadingUserConfirmationBinding(@NonNull LinearLayout rootView,
                                               @NonNull PrimaryButtonView action, @NonNull TopBarDefault appBar,
                                               @NonNull TextBodyView description, @NonNull ConstraintLayout parent,
                                               @NonNull TextTitle2View title) {
        this.rootView = rootView;
        this.action = action;
        this.appBar = appBar;
        this.description = description;
        this.parent = parent;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthLoadingUserConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the view is neither attached nor given a
        // container for its layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthLoadingUserConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters, and
        // then adds the view itself when asked. attachToParent true therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.auth_loading_user_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthLoadingUserConfirmationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        // Checks run in the order action, appBar, description, parent, title. If both description
        // and title are missing, the error names description.
        missingId: {
            id = R.id.action;
            PrimaryButtonView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.appBar;
            TopBarDefault appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.description;
            TextBodyView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.parent;
            ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.title;
            TextTitle2View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast requires the inflated root to
            // be a LinearLayout, or a ClassCastException is thrown instead.
            return new AuthLoadingUserConfirmationBinding((LinearLayout) rootView, action, appBar,
                    description, parent, title);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
