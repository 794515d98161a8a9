/*
 * Wraps the uma_season_menu_item_landscape layout with the same fields as
 * UmaSeasonMenuItemBinding: a LinearLayout root plus episode and season text views found under the
 * same two ids. Inflating goes through bind, which checks the episodes view before the season view
 * and throws for the first that is absent, so callers never hold a half-filled binding.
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

public final class UmaSeasonMenuItemLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView episodesTextView;

  @NonNull
  public final TextView seasonTextView;

  private UmaSeasonMenuItemLandscapeBinding(@NonNull LinearLayout rootView,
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
  public static UmaSeasonMenuItemLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; placing getRoot into a view tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaSeasonMenuItemLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment, when asked for, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.uma_season_menu_item_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaSeasonMenuItemLandscapeBinding bind(@NonNull View rootView) {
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

      // ClassCastException results if the layout root is not a LinearLayout.
      return new UmaSeasonMenuItemLandscapeBinding((LinearLayout) rootView, episodesTextView,
          seasonTextView);
    }
    // Converts the missing id to its resource name, such as package:id/season_text_view when only
    // the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
