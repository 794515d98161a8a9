/*
 * Binds the view_vast_v layout and exposes its player_layer child as a PlayerLayerView. inflate
 * adds the layout's views to the given parent and binds that parent, so the parent serves as root.
 * bind requires the player_layer child and otherwise throws a NullPointerException whose message
 * carries the full resource name of player_layer.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valvoro.ctc_android_adsdk.PlayerLayerView;
import ru.valvoro.ctc_android_adsdk.R;

public final class ViewVastVBinding implements ViewBinding {
  public final View rootView;

  @NonNull
  public final PlayerLayerView playerLayer;

  public ViewVastVBinding(@NonNull View rootView, @NonNull PlayerLayerView playerLayer) {
    this.rootView = rootView;
    this.playerLayer = playerLayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVastVBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_vast_v, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVastVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_layer;
      // The generic return is inferred as PlayerLayerView, so a view with this id of another type
      // fails with ClassCastException at this assignment rather than returning null.
      PlayerLayerView playerLayer = ViewBindings.findChildViewById(rootView, id);
      if (playerLayer == null) {
        break missingId;
      }

      return new ViewVastVBinding(rootView, playerLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
