/*
 * Holds typed references to the views of the item_sport_promo layout: a ConstraintLayout root with
 * league, team and match logos, an event label and time, an image, a title and a play button.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up each of the twelve child
 * views by id and builds the binding only when every one is found, so code holding an instance can
 * use all public fields without null checks.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class ItemSportPromoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerLeagueLogo;

  @NonNull
  public final AppCompatTextView eventLabel;

  @NonNull
  public final AppCompatTextView eventTime;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView leagueLogo;

  @NonNull
  public final AppCompatTextView leagueLogoDescription;

  @NonNull
  public final AppCompatImageView logoDivider;

  @NonNull
  public final AppCompatImageView matchLogo;

  @NonNull
  public final PremierButton play;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the layout.
   */
  private ItemSportPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerLeagueLogo, @NonNull AppCompatTextView eventLabel,
      @NonNull AppCompatTextView eventTime, @NonNull AppCompatImageView firstTeamLogo,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView leagueLogo,
      @NonNull AppCompatTextView leagueLogoDescription, @NonNull AppCompatImageView logoDivider,
      @NonNull AppCompatImageView matchLogo, @NonNull PremierButton play,
      @NonNull AppCompatImageView secondTeamLogo, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.containerLeagueLogo = containerLeagueLogo;
    this.eventLabel = eventLabel;
    this.eventTime = eventTime;
    this.firstTeamLogo = firstTeamLogo;
    this.image = image;
    this.leagueLogo = leagueLogo;
    this.leagueLogoDescription = leagueLogoDescription;
    this.logoDivider = logoDivider;
    this.matchLogo = matchLogo;
    this.play = play;
    this.secondTeamLogo = secondTeamLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false turns the root's layout_ attributes into layout
    // params for that parent, yet returns the layout's own root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.item_sport_promo, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added here by
    // hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportPromoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup either continues or breaks out of this labeled block; reaching the return means
    // all twelve views exist.
    missingId: {
      id = R.id.container_league_logo;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      LinearLayoutCompat containerLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLeagueLogo == null) {
        break missingId;
      }

      id = R.id.eventLabel;
      AppCompatTextView eventLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLabel == null) {
        break missingId;
      }

      id = R.id.eventTime;
      AppCompatTextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.firstTeamLogo;
      AppCompatImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.league_logo;
      AppCompatImageView leagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (leagueLogo == null) {
        break missingId;
      }

      id = R.id.league_logo_description;
      AppCompatTextView leagueLogoDescription = ViewBindings.findChildViewById(rootView, id);
      if (leagueLogoDescription == null) {
        break missingId;
      }

      id = R.id.logoDivider;
      AppCompatImageView logoDivider = ViewBindings.findChildViewById(rootView, id);
      if (logoDivider == null) {
        break missingId;
      }

      id = R.id.match_logo;
      AppCompatImageView matchLogo = ViewBindings.findChildViewById(rootView, id);
      if (matchLogo == null) {
        break missingId;
      }

      id = R.id.play;
      PremierButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      AppCompatImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemSportPromoBinding((ConstraintLayout) rootView, containerLeagueLogo, eventLabel,
          eventTime, firstTeamLogo, image, leagueLogo, leagueLogoDescription, logoDivider,
          matchLogo, play, secondTeamLogo, title);
    }
    // Example: if the layout lacks eventTime, id still equals R.id.eventTime, getResourceName
    // turns it into a package:id/eventTime string, and the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
