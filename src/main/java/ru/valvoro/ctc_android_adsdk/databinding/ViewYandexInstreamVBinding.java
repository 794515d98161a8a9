/*
 * Binds the view_yandex_instream_v layout, exposing a media3 PlayerView and an InstreamAdView from
 * the Yandex mobile ads library. inflate attaches the layout's views into the supplied parent and
 * binds the parent as root. bind requires both children and builds the binding only when both are
 * found; otherwise it throws a NullPointerException naming the missing id.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;

import ru.valvoro.ctc_android_adsdk.R;

public final class ViewYandexInstreamVBinding implements ViewBinding {
  public final View rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final InstreamAdView instreamAdView;

  public ViewYandexInstreamVBinding(@NonNull View rootView, @NonNull PlayerView exoPlayerView,
      @NonNull InstreamAdView instreamAdView) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.instreamAdView = instreamAdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYandexInstreamVBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_yandex_instream_v, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewYandexInstreamVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The player view is checked before the ad view, so when both are missing the message names
      // exo_player_view; id is reassigned before the second lookup so a missing ad view alone is
      // reported as instream_ad_view.
      id = R.id.exo_player_view;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.instream_ad_view;
      InstreamAdView instreamAdView = ViewBindings.findChildViewById(rootView, id);
      if (instreamAdView == null) {
        break missingId;
      }

      return new ViewYandexInstreamVBinding(rootView, exoPlayerView, instreamAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
