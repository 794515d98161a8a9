/*
 * Holds typed references to the views of the fragment_quality_select layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and pass it to bind. bind looks up seven
 * child views by id in a fixed order and builds the holder only once every one is found. Otherwise
 * it throws a NullPointerException naming the first missing id. Callers reach the views through
 * the public final fields and getRoot.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureDownloads.R;

public final class FragmentQualitySelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout,
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Switch download4AllSwitch;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, where every argument has been checked to be
   * non-null before this runs.
   */
  private FragmentQualitySelectBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Switch download4AllSwitch, @NonNull Button downloadButton,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup,
      @NonNull TitleLayout titleLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.download4AllSwitch = download4AllSwitch;
    this.downloadButton = downloadButton;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes are not applied; use the three-argument form when the root will sit
    // in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so matching layout parameters are created, and attaching is left to
    // the addView below. Passing attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quality_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualitySelectBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break leaves the labelled block, it still
    // holds the id of the view that was not found.
    int id;
    // Any break skips the constructor call and falls through to the throw below. Because views are
    // checked in this order, when several are missing the appBar one is reported first, then
    // download_4_all_switch, and so on.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.download_4_all_switch;
      Switch download4AllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (download4AllSwitch == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-id error.
      return new FragmentQualitySelectBinding((LinearLayout) rootView, appBar, download4AllSwitch,
          downloadButton, progressBar, radioGroup, titleLayout, toolbar);
    }
    // getResourceName turns the numeric id back into its full resource name, so a failed toolbar
    // lookup yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
