/*
 * Binds the dialog_fragment_bottom_message_action layout, whose root FrameLayout also serves as
 * the panel field. Both inflate overloads build the tree unattached, optionally add it to the
 * parent, and pass the root to bind. bind resolves the one required child, vMessageAction, or
 * throws a NullPointerException naming the missing id.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;
import gpm.tnt_premier.featureBase.ui.view.MessageActionView;

public final class DialogFragmentBottomMessageActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final MessageActionView vMessageAction;

  private DialogFragmentBottomMessageActionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout panel, @NonNull MessageActionView vMessageAction) {
    this.rootView = rootView;
    this.panel = panel;
    this.vMessageAction = vMessageAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBottomMessageActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBottomMessageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the adding
    // happens below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_fragment_bottom_message_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBottomMessageActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The panel is the root itself, so it needs no lookup; the cast fails if the layout root is
      // not a FrameLayout.
      FrameLayout panel = (FrameLayout) rootView;

      id = R.id.vMessageAction;
      MessageActionView vMessageAction = ViewBindings.findChildViewById(rootView, id);
      if (vMessageAction == null) {
        break missingId;
      }

      return new DialogFragmentBottomMessageActionBinding((FrameLayout) rootView, panel,
          vMessageAction);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
