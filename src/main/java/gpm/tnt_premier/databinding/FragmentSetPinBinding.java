/*
 * Binds the PIN-entry layout into typed fields: a PIN input, a next button, an error text, a
 * forgot-PIN text, a title and a progress view, all under a ConstraintLayout root. inflate builds
 * the layout and calls bind. bind checks the six children in order and fails on the first one
 * missing, giving its resource name.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import gpm.tnt_premier.R;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;

public final class FragmentSetPinBinding implements ViewBinding {
    @NonNull
    public final TextView forgotPin;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView pinError;
    @NonNull
    public final PinView pinView;
    @NonNull
    public final ProcessingLargeView processingView;
    /**
     * The root, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView title;

    @NonNull
    public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_set_pin, parent, false);
        if (attachToParent) {
            // attachToParent being true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetPinBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the exception names the first missing view.
        int id = R.id.forgot_pin;
        TextView forgotPin = (TextView) ViewBindings.findChildViewById(rootView, R.id.forgot_pin);
        if (forgotPin != null) {
            id = R.id.next_button;
            Button nextButton = (Button) ViewBindings.findChildViewById(rootView, R.id.next_button);
            if (nextButton != null) {
                id = R.id.pin_error;
                TextView pinError = (TextView) ViewBindings.findChildViewById(rootView, R.id.pin_error);
                if (pinError != null) {
                    id = R.id.pinView;
                    PinView pinView = (PinView) ViewBindings.findChildViewById(rootView, R.id.pinView);
                    if (pinView != null) {
                        id = R.id.processingView;
                        ProcessingLargeView processingView = (ProcessingLargeView) ViewBindings.findChildViewById(rootView, R.id.processingView);
                        if (processingView != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                // The root is cast to ConstraintLayout only here, after all six
                                // children are found. A root of another type therefore fails with
                                // ClassCastException at this point, not with the missing-view
                                // message.
                                return new FragmentSetPinBinding((ConstraintLayout) rootView, forgotPin, nextButton, pinError, pinView, processingView, title);
                            }
                        }
                    }
                }
            }
        }
        // Example: with only pin_error missing, id was set to R.id.pin_error just before the
        // failed lookup, so that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Stores the views as given; bind is what guarantees none of them is null.
     */
    public FragmentSetPinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView forgotPin, @NonNull Button nextButton, @NonNull TextView pinError, @NonNull PinView pinView, @NonNull ProcessingLargeView processingView, @NonNull TextView title) {
        this.rootView = rootView;
        this.forgotPin = forgotPin;
        this.nextButton = nextButton;
        this.pinError = pinError;
        this.pinView = pinView;
        this.processingView = processingView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
