/*
 * Gives typed access to the ten required child views of the fragment_hvs_bind_accounts layout,
 * under a NestedScrollView root. The inflate methods create the view tree unattached, optionally
 * add it to a parent, and then call bind. bind looks up each child by id in a fixed order and
 * builds the binding only when every lookup succeeds. The first id that yields null ends the
 * search, and a NullPointerException is thrown naming that resource.
 */
package gpm.tnt_premier.featureAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import gpm.tnt_premier.featureAuth.R;
import gpm.tnt_premier.featureBase.ui.view.FixedTextInputEditText;

/**
 * All fields are final and set once in the constructor, so a binding never changes which views it
 * points to.
 */
public final class FragmentHvsBindAccountsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView vBack;

  @NonNull
  public final MaterialButton vBindAccounts;

  @NonNull
  public final AppCompatTextView vDescription;

  @NonNull
  public final TextInputEditText vEmailEditor;

  @NonNull
  public final MaterialButton vForgotPassword;

  /**
   * This field has a different type from the email editor. If the layout puts another view class
   * at this id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FixedTextInputEditText vPasswordEditor;

  @NonNull
  public final ProgressBar vProgress;

  @NonNull
  public final TextInputLayout vTilLogin;

  @NonNull
  public final TextInputLayout vTilPassword;

  @NonNull
  public final AppCompatTextView vTitle;

  /**
   * The constructor stores its arguments without checks. bind calls it only after every child
   * lookup has returned non-null.
   */
  public FragmentHvsBindAccountsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView vBack, @NonNull MaterialButton vBindAccounts,
      @NonNull AppCompatTextView vDescription, @NonNull TextInputEditText vEmailEditor,
      @NonNull MaterialButton vForgotPassword, @NonNull FixedTextInputEditText vPasswordEditor,
      @NonNull ProgressBar vProgress, @NonNull TextInputLayout vTilLogin,
      @NonNull TextInputLayout vTilPassword, @NonNull AppCompatTextView vTitle) {
    this.rootView = rootView;
    this.vBack = vBack;
    this.vBindAccounts = vBindAccounts;
    this.vDescription = vDescription;
    this.vEmailEditor = vEmailEditor;
    this.vForgotPassword = vForgotPassword;
    this.vPasswordEditor = vPasswordEditor;
    this.vProgress = vProgress;
    this.vTilLogin = vTilLogin;
    this.vTilPassword = vTilPassword;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHvsBindAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHvsBindAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it is attached at most once,
    // below, while a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_hvs_bind_accounts, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHvsBindAccountsBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // For example, if vEmailEditor is absent, the first three lookups succeed, id holds
    // R.id.vEmailEditor when the break runs, and the remaining six ids are never looked up.
    missingId: {
      id = R.id.vBack;
      // findChildViewById searches the views under rootView and returns null when none of them has
      // this id.
      AppCompatImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vBindAccounts;
      MaterialButton vBindAccounts = ViewBindings.findChildViewById(rootView, id);
      if (vBindAccounts == null) {
        break missingId;
      }

      id = R.id.vDescription;
      AppCompatTextView vDescription = ViewBindings.findChildViewById(rootView, id);
      if (vDescription == null) {
        break missingId;
      }

      id = R.id.vEmailEditor;
      TextInputEditText vEmailEditor = ViewBindings.findChildViewById(rootView, id);
      if (vEmailEditor == null) {
        break missingId;
      }

      id = R.id.vForgotPassword;
      MaterialButton vForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (vForgotPassword == null) {
        break missingId;
      }

      id = R.id.vPasswordEditor;
      FixedTextInputEditText vPasswordEditor = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordEditor == null) {
        break missingId;
      }

      id = R.id.vProgress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vTilLogin;
      TextInputLayout vTilLogin = ViewBindings.findChildViewById(rootView, id);
      if (vTilLogin == null) {
        break missingId;
      }

      id = R.id.vTilPassword;
      TextInputLayout vTilPassword = ViewBindings.findChildViewById(rootView, id);
      if (vTilPassword == null) {
        break missingId;
      }

      id = R.id.vTitle;
      AppCompatTextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root that is not a NestedScrollView
      // fails here with ClassCastException instead of a missing-view error.
      return new FragmentHvsBindAccountsBinding((NestedScrollView) rootView, vBack, vBindAccounts,
          vDescription, vEmailEditor, vForgotPassword, vPasswordEditor, vProgress, vTilLogin,
          vTilPassword, vTitle);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
