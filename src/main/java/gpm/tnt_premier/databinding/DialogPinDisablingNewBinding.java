/*
 * Binds the views of the dialog_pin_disabling_new layout to typed fields: a LinearLayout root
 * holding a close text, a title, a subtitle and a PremierButton. Either inflate overload builds
 * the view tree and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind looks
 * up every child by id before anything is constructed. All four children are required, so the
 * first missing id aborts with an exception that names it.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogPinDisablingNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView disablingPinTitle;

  @NonNull
  public final TextView disablingSubtitleText;

  @NonNull
  public final PremierButton successBtn;

  public DialogPinDisablingNewBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull TextView disablingPinTitle, @NonNull TextView disablingSubtitleText,
      @NonNull PremierButton successBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.disablingPinTitle = disablingPinTitle;
    this.disablingSubtitleText = disablingSubtitleText;
    this.successBtn = successBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinDisablingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinDisablingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false even when a parent is given, so the parent
    // only supplies layout params and adding the view is a separate step below; when
    // attachToParent is true, parent must be non-null because it is dereferenced there.
    View root = inflater.inflate(R.layout.dialog_pin_disabling_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinDisablingNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each break leaves id holding the lookup that failed: with close_btn found but
    // disabling_pin_title absent, id is R.id.disabling_pin_title and the message names that
    // resource. Checks run in the listed order, so only the first missing view is reported.
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.disabling_pin_title;
      TextView disablingPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (disablingPinTitle == null) {
        break missingId;
      }

      id = R.id.disabling_subtitle_text;
      TextView disablingSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (disablingSubtitleText == null) {
        break missingId;
      }

      id = R.id.success_btn;
      PremierButton successBtn = ViewBindings.findChildViewById(rootView, id);
      if (successBtn == null) {
        break missingId;
      }

      // This cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, not with the missing-view error.
      return new DialogPinDisablingNewBinding((LinearLayout) rootView, closeBtn, disablingPinTitle,
          disablingSubtitleText, successBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
