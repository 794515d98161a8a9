/*
 * Binds the about screen layout: inflate builds it, and bind looks up thirteen child views by id
 * and fails on the first one that is absent. The root is cast to CoordinatorLayout and kept as
 * rootView. Each found view is stored in a final field, so callers reach views without further
 * lookups.
 */
package gpm.tnt_premier.featureSettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureSettings.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnCopyInfo;

  @NonNull
  public final LinearLayout infoLayoutCL;

  @NonNull
  public final ImageView ivFinch;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMediaId;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVersion;

  /**
   * All fourteen arguments are stored as given with no checks; bind is the path that makes sure
   * each is non-null before calling this.
   */
  public FragmentAboutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnCopyInfo, @NonNull LinearLayout infoLayoutCL,
      @NonNull ImageView ivFinch, @NonNull TitleLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCopyright, @NonNull TextView tvDevice, @NonNull TextView tvLabel,
      @NonNull TextView tvMediaId, @NonNull TextView tvProfile, @NonNull TextView tvUser,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCopyInfo = btnCopyInfo;
    this.infoLayoutCL = infoLayoutCL;
    this.ivFinch = ivFinch;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvCopyright = tvCopyright;
    this.tvDevice = tvDevice;
    this.tvLabel = tvLabel;
    this.tvMediaId = tvMediaId;
    this.tvProfile = tvProfile;
    this.tvUser = tvUser;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, since parent only supplies layout parameters and
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null. If appBar is found but btnCopyInfo is
    // not, id still holds R.id.btnCopyInfo when the block is left, and that name is reported even
    // if later views are missing too.
    missingId: {
      id = R.id.appBar;
      // findChildViewById looks for the id among rootView's children and their descendants and
      // returns null when none matches, which is what triggers the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnCopyInfo;
      MaterialButton btnCopyInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyInfo == null) {
        break missingId;
      }

      id = R.id.infoLayoutCL;
      LinearLayout infoLayoutCL = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutCL == null) {
        break missingId;
      }

      id = R.id.ivFinch;
      ImageView ivFinch = ViewBindings.findChildViewById(rootView, id);
      if (ivFinch == null) {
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

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMediaId;
      TextView tvMediaId = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaId == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new FragmentAboutBinding((CoordinatorLayout) rootView, appBar, btnCopyInfo,
          infoLayoutCL, ivFinch, titleLayout, toolbar, tvCopyright, tvDevice, tvLabel, tvMediaId,
          tvProfile, tvUser, tvVersion);
    }
    // getResourceName turns the id into its full resource name, so the message names the view
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so every missing view is
    // reported with this one exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
