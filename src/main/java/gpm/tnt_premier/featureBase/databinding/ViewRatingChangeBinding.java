/*
 * Binds the view_rating_change layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up each of the eight required children by id and constructs the binding
 * only when every one is found. Lookups run in field order, so a layout missing several views
 * reports only the first. The root view must be a ConstraintLayout, because bind casts it.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.ScaleRatingBar;

import gpm.tnt_premier.featureBase.R;

public final class ViewRatingChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAuth;

  @NonNull
  public final Group groupAuth;

  @NonNull
  public final Group groupRating;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final ProgressBar ratingProgress;

  @NonNull
  public final TextView tvAuthPrompt;

  @NonNull
  public final TextView tvRatingPrompt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been checked as non-null.
   */
  private ViewRatingChangeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAuth,
      @NonNull Group groupAuth, @NonNull Group groupRating, @NonNull ScaleRatingBar ratingBar,
      @NonNull ProgressBar ratingProgress, @NonNull TextView tvAuthPrompt,
      @NonNull TextView tvRatingPrompt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.groupAuth = groupAuth;
    this.groupRating = groupRating;
    this.ratingBar = ratingBar;
    this.ratingProgress = ratingProgress;
    this.tvAuthPrompt = tvAuthPrompt;
    this.tvRatingPrompt = tvRatingPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and attaching is done by hand. If attachToParent is true, parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.view_rating_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingChangeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Any break leaves this block with id still set to the lookup that failed. Falling through to
    // the code after it means a view was missing.
    missingId: {
      id = R.id.btnAuth;
      MaterialButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.groupAuth;
      Group groupAuth = ViewBindings.findChildViewById(rootView, id);
      if (groupAuth == null) {
        break missingId;
      }

      id = R.id.groupRating;
      Group groupRating = ViewBindings.findChildViewById(rootView, id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingProgress;
      ProgressBar ratingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgress == null) {
        break missingId;
      }

      id = R.id.tvAuthPrompt;
      TextView tvAuthPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPrompt == null) {
        break missingId;
      }

      id = R.id.tvRatingPrompt;
      TextView tvRatingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPrompt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root passed in is not a ConstraintLayout, this cast throws ClassCastException even
      // when all children are present.
      return new ViewRatingChangeBinding((ConstraintLayout) rootView, btnAuth, groupAuth,
          groupRating, ratingBar, ratingProgress, tvAuthPrompt, tvRatingPrompt, tvTitle);
    }
    // The numeric id is turned into its resource name, so the message shows which view is absent
    // instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
