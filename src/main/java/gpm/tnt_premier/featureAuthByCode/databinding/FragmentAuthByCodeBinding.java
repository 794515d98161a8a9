/*
 * Holds typed references to the views of the auth-by-code layout so callers avoid repeated id
 * lookups. inflate builds the view tree from R.layout.fragment_auth_by_code and hands it to bind,
 * which finds each required child by id and then constructs the binding. If any child is absent,
 * bind throws, so a returned binding always has every field set. The root itself must be a
 * CoordinatorLayout and doubles as the coordinatorLayout field.
 */
package gpm.tnt_premier.featureAuthByCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import gpm.tnt_premier.featureAuthByCode.R;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureBase.ui.view.maxWidth.MaxWidthLinearLayout;

public final class FragmentAuthByCodeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnAuth;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final MaxWidthLinearLayout vPanel;

  /**
   * Every argument is stored as given with no checks, so the non-null guarantee on these fields
   * comes from bind.
   */
  public FragmentAuthByCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnAuth,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextInputEditText etCode,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilCode,
      @NonNull TitleLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDescription, @NonNull MaxWidthLinearLayout vPanel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAuth = btnAuth;
    this.coordinatorLayout = coordinatorLayout;
    this.etCode = etCode;
    this.progressBar = progressBar;
    this.tilCode = tilCode;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.vPanel = vPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the layout's own root instead of
    // the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_auth_by_code, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, this call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthByCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path; id then holds the first missing view's id, since lookups run in this fixed order
    // and stop at the first null.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAuth;
      MaterialButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      // The root is reused rather than looked up; the cast throws ClassCastException if the
      // layout's root is some other view type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilCode;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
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

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.vPanel;
      MaxWidthLinearLayout vPanel = ViewBindings.findChildViewById(rootView, id);
      if (vPanel == null) {
        break missingId;
      }

      return new FragmentAuthByCodeBinding((CoordinatorLayout) rootView, appBar, btnAuth,
          coordinatorLayout, etCode, progressBar, tilCode, titleLayout, toolbar, tvDescription,
          vPanel);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
