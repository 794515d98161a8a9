/*
 * Binds the view_player_layer_v layout, whose root is a FrameLayout holding a required media3
 * PlayerView. The single-argument inflate creates a detached root; the three-argument form uses
 * the parent only for layout params and adds the root to it when attachToParent is true. bind
 * casts the root to FrameLayout and fails with a NullPointerException naming playerViewV if that
 * child is missing.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valvoro.ctc_android_adsdk.R;

public final class ViewPlayerLayerVBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final PlayerView playerViewV;

  public ViewPlayerLayerVBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerViewV) {
    this.rootView = rootView;
    this.playerViewV = playerViewV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerLayerVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerLayerVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_player_layer_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerLayerVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playerViewV;
      PlayerView playerViewV = ViewBindings.findChildViewById(rootView, id);
      if (playerViewV == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a FrameLayout,
      // for example a view whose top element is another layout type.
      return new ViewPlayerLayerVBinding((FrameLayout) rootView, playerViewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
