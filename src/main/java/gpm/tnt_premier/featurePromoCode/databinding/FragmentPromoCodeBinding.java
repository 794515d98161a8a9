/*
 * Wraps the views of the promo-code screen layout in typed final fields. inflate creates the
 * layout and passes it to bind, which finds each required child by id and throws if any is absent.
 * getRoot returns the root CoordinatorLayout. The root view also serves as the coordinatorLayout
 * field, so both fields refer to the same object.
 */
package gpm.tnt_premier.featurePromoCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import gpm.tnt_premier.featureBase.ui.view.FixedTextInputEditText;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureBase.ui.view.maxWidth.MaxWidthLinearLayout;
import gpm.tnt_premier.featurePromoCode.R;

public final class FragmentPromoCodeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FixedTextInputEditText etCode;

  @NonNull
  public final MaxWidthLinearLayout panel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes views that are already resolved. bind is the path that checks them, so calling this
   * directly skips the missing-view check.
   */
  public FragmentPromoCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnActivate,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FixedTextInputEditText etCode,
      @NonNull MaxWidthLinearLayout panel, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilCode, @NonNull TitleLayout titleLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnActivate = btnActivate;
    this.coordinatorLayout = coordinatorLayout;
    this.etCode = etCode;
    this.panel = panel;
    this.progressBar = progressBar;
    this.tilCode = tilCode;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards with addView only when asked. Passing
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so a missing view can be reported.
    int id;
    // Each lookup writes its id before searching, so a break out of this block leaves id holding
    // the view that failed. For example, if appBar is found but btnActivate is absent, id equals
    // R.id.btnActivate and the error names that view.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnActivate;
      MaterialButton btnActivate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is cast. The root of the inflated layout
      // must be a CoordinatorLayout, or this cast throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.etCode;
      FixedTextInputEditText etCode = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.panel;
      MaxWidthLinearLayout panel = (MaxWidthLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilCode;
      TextInputLayout tilCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = (TitleLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new FragmentPromoCodeBinding((CoordinatorLayout) rootView, appBar, btnActivate,
          coordinatorLayout, etCode, panel, progressBar, tilCode, titleLayout, toolbar);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
