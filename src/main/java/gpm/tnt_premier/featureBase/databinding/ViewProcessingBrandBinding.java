/*
 * Binds the view_processing_brand layout, which is inflated directly into a caller-supplied parent
 * instead of standing as its own detached tree. The parent then serves as the binding's root. bind
 * looks up the background image, actions row, progress bar, scroll view, title and panel under it
 * in that order, throwing a NullPointerException with the first missing id's name.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;

public final class ViewProcessingBrandBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so any view, such as the parent passed to inflate, can act
   * as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final LinearLayout lytActions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vPanel;

  private ViewProcessingBrandBinding(@NonNull View rootView, @NonNull AppCompatImageView ivBackground,
      @NonNull LinearLayout lytActions, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout vPanel) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.lytActions = lytActions;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.vPanel = vPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProcessingBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory: a null parent is rejected up front with a NullPointerException whose
    // message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and its return value is
    // ignored; bind runs on parent, so the lookups search the views just added along with anything
    // parent already held.
    inflater.inflate(R.layout.view_processing_brand, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProcessingBrandBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when, say, ivBackground and lytActions exist but
    // progressBar does not, the break leaves id on progressBar and the remaining lookups never
    // run.
    missingId: {
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lytActions;
      LinearLayout lytActions = ViewBindings.findChildViewById(rootView, id);
      if (lytActions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPanel;
      ConstraintLayout vPanel = ViewBindings.findChildViewById(rootView, id);
      if (vPanel == null) {
        break missingId;
      }

      return new ViewProcessingBrandBinding(rootView, ivBackground, lytActions, progressBar,
          scrollView, tvTitle, vPanel);
    }
    // getResourceName turns the failed lookup's numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
