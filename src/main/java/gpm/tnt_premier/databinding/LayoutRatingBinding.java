/*
 * Gives typed access to the rating layout: a LinearLayout root with four TextViews, one titled
 * rating entry plus three rating values. Both inflate overloads build the tree and pass it to
 * bind. bind finds each TextView by id in a fixed order and throws at the first one missing.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class LayoutRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView premierRatingTitle;

  @NonNull
  public final TextView premierRatingTv;

  @NonNull
  public final TextView ratingImdbTv;

  @NonNull
  public final TextView ratingKinopoiskTv;

  public LayoutRatingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView premierRatingTitle, @NonNull TextView premierRatingTv,
      @NonNull TextView ratingImdbTv, @NonNull TextView ratingKinopoiskTv) {
    this.rootView = rootView;
    this.premierRatingTitle = premierRatingTitle;
    this.premierRatingTv = premierRatingTv;
    this.ratingImdbTv = ratingImdbTv;
    this.ratingKinopoiskTv = ratingKinopoiskTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching waits for the check
    // below. attachToParent true therefore needs a parent.
    @NonNull View root = inflater.inflate(R.layout.layout_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search so that a break leaves the failing id for the message
    // below. For example, a layout without rating_imdb_tv passes the first two lookups, breaks
    // with id set to R.id.rating_imdb_tv, and the exception names that id.
    missingId: {
      id = R.id.premier_rating_title;
      TextView premierRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (premierRatingTitle == null) {
        break missingId;
      }

      id = R.id.premier_rating_tv;
      TextView premierRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (premierRatingTv == null) {
        break missingId;
      }

      id = R.id.rating_imdb_tv;
      TextView ratingImdbTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingImdbTv == null) {
        break missingId;
      }

      // This is the last required child; once it is found, the block falls through to building the
      // holder instead of reaching the throw.
      id = R.id.rating_kinopoisk_tv;
      TextView ratingKinopoiskTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingKinopoiskTv == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a different root type throws ClassCastException
      // here, not the missing-view exception.
      return new LayoutRatingBinding((LinearLayout) rootView, premierRatingTitle, premierRatingTv,
          ratingImdbTv, ratingKinopoiskTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
