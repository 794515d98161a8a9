package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.featureBase.R;

/**
 * Binds R.layout.view_favorite_toggle, the favorite toggle, a merge layout inflated into its parent: the favorite image and the progress bar.
 */
public final class ViewFavoriteToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ProgressBar progressBar;

  private ViewFavoriteToggleBinding(@NonNull View rootView, @NonNull ImageView ivFavorite, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteToggleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_favorite_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFavoriteToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFavorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewFavoriteToggleBinding(rootView, ivFavorite, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
