/*
 * Typed view binding for the fragment_age_restriction layout, holding its root CoordinatorLayout
 * and seven child views. Callers either inflate the layout through an inflate overload or pass an
 * existing root to bind. Both inflate paths end in bind. bind looks up each required child by id
 * in a fixed order and throws on the first one that is missing. As a result, a constructed binding
 * never has a null field.
 */
package gpm.tnt_premier.featureAgeRestriction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureAgeRestriction.R;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;

public final class FragmentAgeRestrictionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnChangeProfile;

  @NonNull
  public final ImageView ivRestrict;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAgeRestrictionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnChangeProfile,
      @NonNull ImageView ivRestrict, @NonNull ProgressBar progressBar,
      @NonNull TextView textNote, @NonNull TitleLayout titleLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnChangeProfile = btnChangeProfile;
    this.ivRestrict = ivRestrict;
    this.progressBar = progressBar;
    this.textNote = textNote;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so the root's layout params are
    // resolved against it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_age_restriction, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeRestrictionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, which skips
    // the constructor below and falls through to the error.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnChangeProfile;
      MaterialButton btnChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProfile == null) {
        break missingId;
      }

      id = R.id.ivRestrict;
      ImageView ivRestrict = ViewBindings.findChildViewById(rootView, id);
      if (ivRestrict == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textNote;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast assumes the layout's root is a
      // CoordinatorLayout and throws ClassCastException if it is not.
      return new FragmentAgeRestrictionBinding((CoordinatorLayout) rootView, appBar,
          btnChangeProfile, ivRestrict, progressBar, textNote, titleLayout, toolbar);
    }
    // Turns the last attempted id into its resource name. For example, if appBar and
    // btnChangeProfile are found but ivRestrict is not, id holds R.id.ivRestrict and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
