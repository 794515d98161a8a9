/*
 * Binds the landscape episodes menu into a container supplied by the caller instead of creating a
 * standalone root. The single inflate overload requires a parent, inflates the layout into it, and
 * binds that parent. As a result, getRoot returns the container and the seven looked-up views are
 * its descendants. bind checks each of the seven ids in order and throws a NullPointerException
 * naming the first one not found. The fields then give typed access to the shimmer view, title
 * block, container, episode list and three text views.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.galvatix.player.R;

public final class UmaEpisodesMenuLandscapeBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final LinearLayout titleBlock;

  @NonNull
  public final LinearLayout umaEpisodesContainer;

  @NonNull
  public final RecyclerView umaEpisodesListEpisodes;

  @NonNull
  public final TextView umaEpisodesSeasonSubtitle;

  @NonNull
  public final TextView umaEpisodesSeasonTitle;

  @NonNull
  public final TextView umaEpisodesTitle;

  private UmaEpisodesMenuLandscapeBinding(@NonNull View root,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull LinearLayout titleBlock,
      @NonNull LinearLayout umaEpisodesContainer,
      @NonNull RecyclerView umaEpisodesListEpisodes, @NonNull TextView umaEpisodesSeasonSubtitle,
      @NonNull TextView umaEpisodesSeasonTitle, @NonNull TextView umaEpisodesTitle) {
    this.root = root;
    this.shimmerView = shimmerView;
    this.titleBlock = titleBlock;
    this.umaEpisodesContainer = umaEpisodesContainer;
    this.umaEpisodesListEpisodes = umaEpisodesListEpisodes;
    this.umaEpisodesSeasonSubtitle = umaEpisodesSeasonSubtitle;
    this.umaEpisodesSeasonTitle = umaEpisodesSeasonTitle;
    this.umaEpisodesTitle = umaEpisodesTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UmaEpisodesMenuLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked here so that a null parent fails at once with the message "parent" instead of inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent itself.
    // The return value is ignored, and parent is what gets bound.
    inflater.inflate(R.layout.uma_episodes_menu_landscape, parent);
    return bind(parent);
  }

  @NonNull
  public static UmaEpisodesMenuLandscapeBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with id holding that child's id.
    int id;
    // Seven ids are checked in order; if both title_block and uma_episodes_title are missing, the
    // message names title_block, the earlier one.
    missingId: {
      id = R.id.shimmer_view;
      // If a view with this id exists but has another type, this assignment fails with a
      // ClassCastException rather than taking the missing-view path.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.title_block;
      LinearLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.uma_episodes_container;
      LinearLayout umaEpisodesContainer = ViewBindings.findChildViewById(rootView, id);
      if (umaEpisodesContainer == null) {
        break missingId;
      }

      id = R.id.uma_episodes_list_episodes;
      RecyclerView umaEpisodesListEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (umaEpisodesListEpisodes == null) {
        break missingId;
      }

      id = R.id.uma_episodes_season_subtitle;
      TextView umaEpisodesSeasonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (umaEpisodesSeasonSubtitle == null) {
        break missingId;
      }

      id = R.id.uma_episodes_season_title;
      TextView umaEpisodesSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (umaEpisodesSeasonTitle == null) {
        break missingId;
      }

      id = R.id.uma_episodes_title;
      TextView umaEpisodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (umaEpisodesTitle == null) {
        break missingId;
      }

      // No cast is needed, unlike the other bindings, because the root is held as View; here
      // rootView is the container that was passed to bind.
      return new UmaEpisodesMenuLandscapeBinding(rootView, shimmerView, titleBlock,
          umaEpisodesContainer, umaEpisodesListEpisodes, umaEpisodesSeasonSubtitle,
          umaEpisodesSeasonTitle, umaEpisodesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
