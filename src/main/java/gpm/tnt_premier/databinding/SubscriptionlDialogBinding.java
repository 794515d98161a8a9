/*
 * Gives typed access to the subscriptionl_dialog layout under a NestedScrollView root. The
 * children are an accept PremierButton, four advantage entries each made of an icon, a title and a
 * description, the advantages LinearLayout, help and title texts, and a plain View. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks the seventeen required
 * children one by one and stops at the first missing one. So any binding returned has every field
 * set, and its references stay fixed for its lifetime.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;

public final class SubscriptionlDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final PremierButton accept;

  /**
   * The four advantage slots follow one naming pattern, and bind fetches each slot as description,
   * then icon, then title.
   */
  @NonNull
  public final TextView advantage1Description;

  @NonNull
  public final ImageView advantage1Icon;

  @NonNull
  public final TextView advantage1Title;

  @NonNull
  public final TextView advantage2Description;

  @NonNull
  public final ImageView advantage2Icon;

  @NonNull
  public final TextView advantage2Title;

  @NonNull
  public final TextView advantage3Description;

  @NonNull
  public final ImageView advantage3Icon;

  @NonNull
  public final TextView advantage3Title;

  @NonNull
  public final TextView advantage4Description;

  @NonNull
  public final ImageView advantage4Icon;

  @NonNull
  public final TextView advantage4Title;

  /**
   * The advantages container is looked up only after all twelve advantage views, so its absence is
   * reported only when every slot inside it was found.
   */
  @NonNull
  public final LinearLayout advantages;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so bind accepts whatever widget type carries the view ID. The typed
   * fields instead throw ClassCastException at assignment if their widget has another type.
   */
  @NonNull
  public final View view;

  public SubscriptionlDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull PremierButton accept, @NonNull TextView advantage1Description,
      @NonNull ImageView advantage1Icon, @NonNull TextView advantage1Title,
      @NonNull TextView advantage2Description, @NonNull ImageView advantage2Icon,
      @NonNull TextView advantage2Title, @NonNull TextView advantage3Description,
      @NonNull ImageView advantage3Icon, @NonNull TextView advantage3Title,
      @NonNull TextView advantage4Description, @NonNull ImageView advantage4Icon,
      @NonNull TextView advantage4Title, @NonNull LinearLayout advantages, @NonNull TextView help,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.accept = accept;
    this.advantage1Description = advantage1Description;
    this.advantage1Icon = advantage1Icon;
    this.advantage1Title = advantage1Title;
    this.advantage2Description = advantage2Description;
    this.advantage2Icon = advantage2Icon;
    this.advantage2Title = advantage2Title;
    this.advantage3Description = advantage3Description;
    this.advantage3Icon = advantage3Icon;
    this.advantage3Title = advantage3Title;
    this.advantage4Description = advantage4Description;
    this.advantage4Icon = advantage4Icon;
    this.advantage4Title = advantage4Title;
    this.advantages = advantages;
    this.help = help;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params; attachToParent
    // true then calls addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.subscriptionl_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionlDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id names
    // the view that was missing. For example, if accept and all of advantage 1 are found but
    // advantage_2_description is not, the loop of checks stops there. The exception names
    // advantage_2_description, and the remaining twelve IDs are never searched. Because of this
    // ordering, fixing one reported view can reveal another missing view further down the list.
    missingId: {
      id = R.id.accept;
      PremierButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.advantage_1_description;
      TextView advantage1Description = ViewBindings.findChildViewById(rootView, id);
      if (advantage1Description == null) {
        break missingId;
      }

      id = R.id.advantage_1_icon;
      ImageView advantage1Icon = ViewBindings.findChildViewById(rootView, id);
      if (advantage1Icon == null) {
        break missingId;
      }

      id = R.id.advantage_1_title;
      TextView advantage1Title = ViewBindings.findChildViewById(rootView, id);
      if (advantage1Title == null) {
        break missingId;
      }

      id = R.id.advantage_2_description;
      TextView advantage2Description = ViewBindings.findChildViewById(rootView, id);
      if (advantage2Description == null) {
        break missingId;
      }

      id = R.id.advantage_2_icon;
      ImageView advantage2Icon = ViewBindings.findChildViewById(rootView, id);
      if (advantage2Icon == null) {
        break missingId;
      }

      id = R.id.advantage_2_title;
      TextView advantage2Title = ViewBindings.findChildViewById(rootView, id);
      if (advantage2Title == null) {
        break missingId;
      }

      id = R.id.advantage_3_description;
      TextView advantage3Description = ViewBindings.findChildViewById(rootView, id);
      if (advantage3Description == null) {
        break missingId;
      }

      id = R.id.advantage_3_icon;
      ImageView advantage3Icon = ViewBindings.findChildViewById(rootView, id);
      if (advantage3Icon == null) {
        break missingId;
      }

      id = R.id.advantage_3_title;
      TextView advantage3Title = ViewBindings.findChildViewById(rootView, id);
      if (advantage3Title == null) {
        break missingId;
      }

      id = R.id.advantage_4_description;
      TextView advantage4Description = ViewBindings.findChildViewById(rootView, id);
      if (advantage4Description == null) {
        break missingId;
      }

      id = R.id.advantage_4_icon;
      ImageView advantage4Icon = ViewBindings.findChildViewById(rootView, id);
      if (advantage4Icon == null) {
        break missingId;
      }

      id = R.id.advantage_4_title;
      TextView advantage4Title = ViewBindings.findChildViewById(rootView, id);
      if (advantage4Title == null) {
        break missingId;
      }

      id = R.id.advantages;
      LinearLayout advantages = ViewBindings.findChildViewById(rootView, id);
      if (advantages == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // The title lookup comes after help and before view, so a layout missing both title and view
      // reports only title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all seventeen lookups succeed, so a wrong
      // root type throws ClassCastException instead of the missing-view message.
      return new SubscriptionlDialogBinding((NestedScrollView) rootView, accept,
          advantage1Description, advantage1Icon, advantage1Title, advantage2Description,
          advantage2Icon, advantage2Title, advantage3Description, advantage3Icon, advantage3Title,
          advantage4Description, advantage4Icon, advantage4Title, advantages, help, title, view);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
