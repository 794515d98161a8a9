/*
 * Holds typed references to the views of the portrait episodes-menu layout: a shimmer view, a
 * title block, an episodes container, an episode list and three text views. inflate adds the
 * layout's views straight into a parent supplied by the caller. It then hands that parent to bind,
 * which looks up each view by id. bind either returns a binding or throws a NullPointerException
 * naming the first id it could not find. The binding has no view of its own, so getRoot returns
 * the container the caller passed in.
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

public final class UmaEpisodesMenuPortraitBinding implements ViewBinding {
  /**
   * The view that bind searched; when the binding is built through inflate, this is the parent the
   * layout was added into.
   */
  @NonNull
  private final View rootView;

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

  private UmaEpisodesMenuPortraitBinding(@NonNull View rootView,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull LinearLayout titleBlock,
      @NonNull LinearLayout umaEpisodesContainer, @NonNull RecyclerView umaEpisodesListEpisodes,
      @NonNull TextView umaEpisodesSeasonSubtitle, @NonNull TextView umaEpisodesSeasonTitle,
      @NonNull TextView umaEpisodesTitle) {
    this.rootView = rootView;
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
    return rootView;
  }

  /**
   * The seven lookups run in a fixed order, and each one sets id before its null check. When the
   * block is left early, id still names the view that failed. A binding is returned only when all
   * seven views are found.
   */
  @NonNull
  public static UmaEpisodesMenuPortraitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shimmer_view;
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

      return new UmaEpisodesMenuPortraitBinding(rootView, shimmerView, titleBlock,
          umaEpisodesContainer, umaEpisodesListEpisodes, umaEpisodesSeasonSubtitle,
          umaEpisodesSeasonTitle, umaEpisodesTitle);
    }
    // Reached only through a break. For example, if the shimmer view is found but the title block
    // is not, id is R.id.title_block. The message then ends with that id's full resource name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UmaEpisodesMenuPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the layout's views to parent and returns
    // parent. That is why bind receives parent rather than a separate inflated root.
    inflater.inflate(R.layout.uma_episodes_menu_portrait, parent);
    return UmaEpisodesMenuPortraitBinding.bind(parent);
  }
}
