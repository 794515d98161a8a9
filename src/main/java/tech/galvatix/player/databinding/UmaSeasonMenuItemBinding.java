/*
 * Wraps the uma_season_menu_item layout, exposing its LinearLayout root and two text views for
 * episodes and season. Either inflate overload inflates the layout and calls bind. bind finds both
 * text views by id and throws NullPointerException naming the first missing one.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaSeasonMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView episodesTextView;

  @NonNull
  public final TextView seasonTextView;

  private UmaSeasonMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView episodesTextView, @NonNull TextView seasonTextView) {
    this.rootView = rootView;
    this.episodesTextView = episodesTextView;
    this.seasonTextView = seasonTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaSeasonMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSeasonMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is handled by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.uma_season_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSeasonMenuItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.episodes_text_view;
      TextView episodesTextView = ViewBindings.findChildViewById(rootView, id);
      if (episodesTextView == null) {
        break missingId;
      }

      id = R.id.season_text_view;
      TextView seasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (seasonTextView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new UmaSeasonMenuItemBinding((LinearLayout) rootView, episodesTextView,
          seasonTextView);
    }
    // Reached only via break, when id still holds the id that was just looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
