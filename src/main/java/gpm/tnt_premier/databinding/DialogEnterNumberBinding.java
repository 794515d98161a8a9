/*
 * Holds typed references to the views of the dialog_enter_number layout: a scrolling screen with a
 * header and logo, a phone-number input inside a text-input layout, a legal-info text and a wide
 * next button. An instance comes from bind, either called directly on an existing view tree or
 * reached through inflate, which builds the layout first. bind looks up each required child by id
 * and stops at the first one it cannot find, throwing a single exception that names it.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class DialogEnterNumberBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind casts whatever view it is given to
   * NestedScrollView, so a root of another class fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final PremierButton btnWideNext;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup,
   * so it can never be reported as missing.
   */
  @NonNull
  public final NestedScrollView dialogEnterNumberRootView;

  @NonNull
  public final LinearLayoutCompat enterNumberBody;

  @NonNull
  public final TextInputLayout etLayout;

  @NonNull
  public final TextInputEditText etTelephoneNumber;

  @NonNull
  public final TextView legalInfo;

  @NonNull
  public final LinearLayoutCompat llHead;

  @NonNull
  public final AppCompatImageView logoNumber;

  public DialogEnterNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull PremierButton btnWideNext, @NonNull NestedScrollView dialogEnterNumberRootView,
      @NonNull LinearLayoutCompat enterNumberBody, @NonNull TextInputLayout etLayout,
      @NonNull TextInputEditText etTelephoneNumber, @NonNull TextView legalInfo,
      @NonNull LinearLayoutCompat llHead, @NonNull AppCompatImageView logoNumber) {
    this.rootView = rootView;
    this.btnWideNext = btnWideNext;
    this.dialogEnterNumberRootView = dialogEnterNumberRootView;
    this.enterNumberBody = enterNumberBody;
    this.etLayout = etLayout;
    this.etTelephoneNumber = etTelephoneNumber;
    this.legalInfo = legalInfo;
    this.llHead = llHead;
    this.logoNumber = logoNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // parent; attaching is then done by hand only when asked. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_enter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterNumberBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step stores its id in id before searching, so a break leaves id on the first missing
    // view. The lookups run in a fixed order: if both etLayout and legal_info are absent, only
    // etLayout is reported.
    missingId: {
      id = R.id.btnWideNext;
      // findChildViewById searches below rootView and returns null when no view has the id; a view
      // that has the id but is of another class fails with ClassCastException at this assignment.
      PremierButton btnWideNext = ViewBindings.findChildViewById(rootView, id);
      if (btnWideNext == null) {
        break missingId;
      }

      NestedScrollView dialogEnterNumberRootView = (NestedScrollView) rootView;

      id = R.id.enter_number_body;
      LinearLayoutCompat enterNumberBody = ViewBindings.findChildViewById(rootView, id);
      if (enterNumberBody == null) {
        break missingId;
      }

      id = R.id.etLayout;
      TextInputLayout etLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.etTelephoneNumber;
      TextInputEditText etTelephoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTelephoneNumber == null) {
        break missingId;
      }

      id = R.id.legal_info;
      TextView legalInfo = ViewBindings.findChildViewById(rootView, id);
      if (legalInfo == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayoutCompat llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.logo_number;
      AppCompatImageView logoNumber = ViewBindings.findChildViewById(rootView, id);
      if (logoNumber == null) {
        break missingId;
      }

      return new DialogEnterNumberBinding((NestedScrollView) rootView, btnWideNext,
          dialogEnterNumberRootView, enterNumberBody, etLayout, etTelephoneNumber, legalInfo,
          llHead, logoNumber);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so a missing logo gives a message ending in id/logo_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
