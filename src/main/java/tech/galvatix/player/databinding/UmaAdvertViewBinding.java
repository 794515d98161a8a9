/*
 * Binds the advert overlay layout: a ConstraintLayout root that carries an AdvertPlayerView and a
 * VpaidView, alongside text, image and layout children for the ad text, the play images and the
 * skip views. bind checks ten ids one after another and stops at the first missing one, so a
 * layout must contain all ten before any binding is built. Callers then reach the children through
 * public final fields that are fixed at construction.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;
import tech.galvatix.player.internal.feature.ads.core.presentation.ui.AdvertPlayerView;
import tech.galvatix.player.internal.feature.ads.vpaid.VpaidView;

public final class UmaAdvertViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView umaAdText;

  /**
   * Typed as FrameLayout despite the image-like name, so the view found for uma_center_play_image
   * must be a FrameLayout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout umaCenterPlayImage;

  @NonNull
  public final TextView umaDisableAdvert;

  @NonNull
  public final ImageView umaPlayImage;

  @NonNull
  public final LinearLayout umaSkipAdLayout;

  @NonNull
  public final ImageView umaSkipImage;

  @NonNull
  public final TextView umaSkipText;

  @NonNull
  public final TextView umaSkipTimeText;

  @NonNull
  public final AdvertPlayerView vastPlayerView;

  @NonNull
  public final VpaidView vpaidPlayerView;

  private UmaAdvertViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView umaAdText,
      @NonNull FrameLayout umaCenterPlayImage, @NonNull TextView umaDisableAdvert,
      @NonNull ImageView umaPlayImage, @NonNull LinearLayout umaSkipAdLayout,
      @NonNull ImageView umaSkipImage, @NonNull TextView umaSkipText,
      @NonNull TextView umaSkipTimeText, @NonNull AdvertPlayerView vastPlayerView,
      @NonNull VpaidView vpaidPlayerView) {
    this.rootView = rootView;
    this.umaAdText = umaAdText;
    this.umaCenterPlayImage = umaCenterPlayImage;
    this.umaDisableAdvert = umaDisableAdvert;
    this.umaPlayImage = umaPlayImage;
    this.umaSkipAdLayout = umaSkipAdLayout;
    this.umaSkipImage = umaSkipImage;
    this.umaSkipText = umaSkipText;
    this.umaSkipTimeText = umaSkipTimeText;
    this.vastPlayerView = vastPlayerView;
    this.vpaidPlayerView = vpaidPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaAdvertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaAdvertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that inflate returns the inflated ConstraintLayout instead of
    // parent. The manual addView below gives the same attached result, and it needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uma_advert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaAdvertViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup; in that case this very first check fails and the
      // message names uma_ad_text.
      id = R.id.uma_ad_text;
      TextView umaAdText = ViewBindings.findChildViewById(rootView, id);
      if (umaAdText == null) {
        break missingId;
      }

      id = R.id.uma_center_play_image;
      FrameLayout umaCenterPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (umaCenterPlayImage == null) {
        break missingId;
      }

      id = R.id.uma_disable_advert;
      TextView umaDisableAdvert = ViewBindings.findChildViewById(rootView, id);
      if (umaDisableAdvert == null) {
        break missingId;
      }

      id = R.id.uma_play_image;
      ImageView umaPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (umaPlayImage == null) {
        break missingId;
      }

      id = R.id.uma_skip_ad_layout;
      LinearLayout umaSkipAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (umaSkipAdLayout == null) {
        break missingId;
      }

      id = R.id.uma_skip_image;
      ImageView umaSkipImage = ViewBindings.findChildViewById(rootView, id);
      if (umaSkipImage == null) {
        break missingId;
      }

      id = R.id.uma_skip_text;
      TextView umaSkipText = ViewBindings.findChildViewById(rootView, id);
      if (umaSkipText == null) {
        break missingId;
      }

      id = R.id.uma_skip_time_text;
      TextView umaSkipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (umaSkipTimeText == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to AdvertPlayerView here. If the layout
      // declares another class under this id, the cast throws ClassCastException instead of
      // reaching the null check; the same holds for VpaidView below.
      id = R.id.vast_player_view;
      AdvertPlayerView vastPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vastPlayerView == null) {
        break missingId;
      }

      id = R.id.vpaid_player_view;
      VpaidView vpaidPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vpaidPlayerView == null) {
        break missingId;
      }

      return new UmaAdvertViewBinding((ConstraintLayout) rootView, umaAdText, umaCenterPlayImage,
          umaDisableAdvert, umaPlayImage, umaSkipAdLayout, umaSkipImage, umaSkipText,
          umaSkipTimeText, vastPlayerView, vpaidPlayerView);
    }
    // Reached only through a break, so id holds the one whose lookup returned null. For example,
    // if uma_skip_text is absent, the six earlier lookups succeed, id is R.id.uma_skip_text, and
    // its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
