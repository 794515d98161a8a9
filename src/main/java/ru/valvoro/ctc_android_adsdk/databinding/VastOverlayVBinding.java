/*
 * Binds the views of the vast_overlay_v layout to typed fields so callers reach them without
 * repeated id lookups. inflate adds the layout's views straight into a given parent and then calls
 * bind on that parent, so the parent itself becomes the root. bind looks up eight required views
 * and three optional ones. It builds the object only when every required view is found, and
 * otherwise throws a NullPointerException naming the first missing required id.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valvoro.ctc_android_adsdk.R;

public final class VastOverlayVBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a separately inflated
   * root.
   */
  public final View rootView;

  @NonNull
  public final TextView adTitleV;

  /**
   * Nullable because bind looks it up without a presence check, so it is null whenever no child
   * with this id exists; the same holds for openAdV and touchArea.
   */
  @Nullable
  public final ImageView adTuneV;

  @NonNull
  public final ImageView closeAdV;

  @NonNull
  public final TextView countdownTextV;

  @Nullable
  public final TextView openAdV;

  @NonNull
  public final ImageView playButtonV;

  @NonNull
  public final ProgressBar progressBarV;

  @NonNull
  public final TextView skipAdV;

  @Nullable
  public final View touchArea;

  @NonNull
  public final TextView txtAdInfo;

  @NonNull
  public final TextView txtErid;

  public VastOverlayVBinding(@NonNull View rootView, @NonNull TextView adTitleV,
      @Nullable ImageView adTuneV, @NonNull ImageView closeAdV, @NonNull TextView countdownTextV,
      @Nullable TextView openAdV, @NonNull ImageView playButtonV, @NonNull ProgressBar progressBarV,
      @NonNull TextView skipAdV, @Nullable View touchArea, @NonNull TextView txtAdInfo,
      @NonNull TextView txtErid) {
    this.rootView = rootView;
    this.adTitleV = adTitleV;
    this.adTuneV = adTuneV;
    this.closeAdV = closeAdV;
    this.countdownTextV = countdownTextV;
    this.openAdV = openAdV;
    this.playButtonV = playButtonV;
    this.progressBarV = progressBarV;
    this.skipAdV = skipAdV;
    this.touchArea = touchArea;
    this.txtAdInfo = txtAdInfo;
    this.txtErid = txtErid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VastOverlayVBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check makes a null parent fail with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so the
    // return value is not needed and parent is what bind searches.
    inflater.inflate(R.layout.vast_overlay_v, parent);
    return bind(parent);
  }

  @NonNull
  public static VastOverlayVBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the return and falls to the throw below; id holds
    // the last required id tried, which is what the message reports.
    missingId: {
      id = R.id.adTitleV;
      TextView adTitleV = ViewBindings.findChildViewById(rootView, id);
      if (adTitleV == null) {
        break missingId;
      }

      // Optional view: looked up with the id inline and no null check, so id keeps its previous
      // value and a missing adTuneV never causes the exception.
      ImageView adTuneV = ViewBindings.findChildViewById(rootView, R.id.adTuneV);

      id = R.id.closeAdV;
      ImageView closeAdV = ViewBindings.findChildViewById(rootView, id);
      if (closeAdV == null) {
        break missingId;
      }

      id = R.id.countdownTextV;
      TextView countdownTextV = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextV == null) {
        break missingId;
      }

      TextView openAdV = ViewBindings.findChildViewById(rootView, R.id.openAdV);

      id = R.id.playButtonV;
      ImageView playButtonV = ViewBindings.findChildViewById(rootView, id);
      if (playButtonV == null) {
        break missingId;
      }

      id = R.id.progressBarV;
      ProgressBar progressBarV = ViewBindings.findChildViewById(rootView, id);
      if (progressBarV == null) {
        break missingId;
      }

      id = R.id.skipAdV;
      TextView skipAdV = ViewBindings.findChildViewById(rootView, id);
      if (skipAdV == null) {
        break missingId;
      }

      View touchArea = ViewBindings.findChildViewById(rootView, R.id.touchArea);

      id = R.id.txt_ad_info;
      TextView txtAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAdInfo == null) {
        break missingId;
      }

      id = R.id.txt_erid;
      TextView txtErid = ViewBindings.findChildViewById(rootView, id);
      if (txtErid == null) {
        break missingId;
      }

      return new VastOverlayVBinding(rootView, adTitleV, adTuneV, closeAdV, countdownTextV, openAdV,
          playButtonV, progressBarV, skipAdV, touchArea, txtAdInfo, txtErid);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if
    // countdownTextV is absent, id is R.id.countdownTextV and the message ends with a name of the
    // form package:id/countdownTextV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
