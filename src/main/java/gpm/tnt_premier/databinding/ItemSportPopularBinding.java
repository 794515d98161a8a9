/*
 * Binds the item_sport_popular layout, a ConstraintLayout that holds match details: date, title,
 * description, status, an image with a stroke frame, team and match logos, and a live label over
 * its own background. inflate builds the views and passes the root to bind. bind looks up eleven
 * children by id, uses the root itself as gallery, and calls the private constructor with every
 * reference. The first child it cannot find ends binding with a NullPointerException naming that
 * id, so each public field of a returned instance is non-null.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.R;

public final class ItemSportPopularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  /**
   * The same object as getRoot, because bind assigns the root to this field as well.
   */
  @NonNull
  public final ConstraintLayout gallery;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final FrameLayout imageStroke;

  /**
   * Declared as a plain View, so any view class in the layout satisfies this id.
   */
  @NonNull
  public final View liveBackground;

  /**
   * An AppCompatTextView, not a plain TextView, so the layout must use that class or a subclass
   * for live_label.
   */
  @NonNull
  public final AppCompatTextView liveLabel;

  @NonNull
  public final AppCompatImageView matchLogo;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private ItemSportPopularBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull AppCompatImageView firstTeamLogo,
      @NonNull ConstraintLayout gallery, @NonNull ShapeableImageView image,
      @NonNull FrameLayout imageStroke, @NonNull View liveBackground,
      @NonNull AppCompatTextView liveLabel, @NonNull AppCompatImageView matchLogo,
      @NonNull AppCompatImageView secondTeamLogo, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.firstTeamLogo = firstTeamLogo;
    this.gallery = gallery;
    this.image = image;
    this.imageStroke = imageStroke;
    this.liveBackground = liveBackground;
    this.liveLabel = liveLabel;
    this.matchLogo = matchLogo;
    this.secondTeamLogo = secondTeamLogo;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, so the container
    // that adds the view later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. attachToRoot stays false so that
    // root is the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_sport_popular, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportPopularBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_team_logo;
      AppCompatImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup. The cast runs mid-sequence, so a root of another
      // type throws ClassCastException before image and the later ids are checked.
      ConstraintLayout gallery = (ConstraintLayout) rootView;

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_stroke;
      FrameLayout imageStroke = ViewBindings.findChildViewById(rootView, id);
      if (imageStroke == null) {
        break missingId;
      }

      id = R.id.live_background;
      View liveBackground = ViewBindings.findChildViewById(rootView, id);
      if (liveBackground == null) {
        break missingId;
      }

      id = R.id.live_label;
      AppCompatTextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.match_logo;
      AppCompatImageView matchLogo = ViewBindings.findChildViewById(rootView, id);
      if (matchLogo == null) {
        break missingId;
      }

      id = R.id.second_team_logo;
      AppCompatImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two views of the same
      // type, such as the two team logos, would still compile but would bind the wrong views.
      return new ItemSportPopularBinding((ConstraintLayout) rootView, date, description,
          firstTeamLogo, gallery, image, imageStroke, liveBackground, liveLabel, matchLogo,
          secondTeamLogo, status, title);
    }
    // For example, if match_logo is absent, id still equals R.id.match_logo and the message ends
    // in id/match_logo. Views later in the sequence, such as second_team_logo, are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
