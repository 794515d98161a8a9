/*
 * Gives typed access to the views of the watch-history portrait item. Both inflate overloads end
 * in bind, and bind can also wrap a view tree inflated elsewhere. Bind looks up eight required
 * children in a fixed order and builds the binding only when all are present. Otherwise it throws,
 * naming the first child it could not find. All fields are final and set once in the constructor.
 */
package gpm.tnt_premier.featureGallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardView;
import gpm.tnt_premier.featureBase.ui.widgets.SimpleProgressBar;
import gpm.tnt_premier.featureGallery.R;

public final class ItemChildGalleryPortraitWatchHistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot hands back this view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts whatever view type the layout uses under this ID
   * without a cast failure.
   */
  @NonNull
  public final View backg;

  @NonNull
  public final ImageView icp;

  @NonNull
  public final AppCompatImageView ivPortrait1;

  @NonNull
  public final AspectRatioCardView rationContainer1;

  /**
   * Unlike backg, a view found under this ID that is not a SimpleProgressBar fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final SimpleProgressBar sProgress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final AppCompatTextView vFreemiumLable1;

  /**
   * Assigns the views without checking them; bind is what confirms each one exists before calling
   * this.
   */
  public ItemChildGalleryPortraitWatchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull View backg, @NonNull ImageView icp, @NonNull AppCompatImageView ivPortrait1,
      @NonNull AspectRatioCardView rationContainer1, @NonNull SimpleProgressBar sProgress,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle1,
      @NonNull AppCompatTextView vFreemiumLable1) {
    this.rootView = rootView;
    this.backg = backg;
    this.icp = icp;
    this.ivPortrait1 = ivPortrait1;
    this.rationContainer1 = rationContainer1;
    this.sProgress = sProgress;
    this.tvDescription = tvDescription;
    this.tvTitle1 = tvTitle1;
    this.vFreemiumLable1 = vFreemiumLable1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildGalleryPortraitWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_* attributes are not applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildGalleryPortraitWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params and never attaches it;
    // addView below does that, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_gallery_portrait_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildGalleryPortraitWatchHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in field order, so if both sProgress and tvTitle1 are absent, sProgress is the
    // one reported.
    missingId: {
      id = R.id.backg;
      View backg = ViewBindings.findChildViewById(rootView, id);
      if (backg == null) {
        break missingId;
      }

      id = R.id.icp;
      ImageView icp = ViewBindings.findChildViewById(rootView, id);
      if (icp == null) {
        break missingId;
      }

      id = R.id.ivPortrait1;
      AppCompatImageView ivPortrait1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait1 == null) {
        break missingId;
      }

      id = R.id.rationContainer1;
      AspectRatioCardView rationContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (rationContainer1 == null) {
        break missingId;
      }

      id = R.id.sProgress;
      SimpleProgressBar sProgress = ViewBindings.findChildViewById(rootView, id);
      if (sProgress == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.vFreemiumLable1;
      AppCompatTextView vFreemiumLable1 = ViewBindings.findChildViewById(rootView, id);
      if (vFreemiumLable1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even when all eight
      // children were found.
      return new ItemChildGalleryPortraitWatchHistoryBinding((LinearLayout) rootView, backg, icp,
          ivPortrait1, rationContainer1, sProgress, tvDescription, tvTitle1, vFreemiumLable1);
    }
    // id still holds the ID that failed its lookup, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
