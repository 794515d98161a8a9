/*
 * Binds one toggle row: a LinearLayout root containing a CheckBox (cb_feature) and a TextView
 * (tv_dsc). inflate creates the row, optionally adds it to a parent, and then calls bind to
 * resolve both children. The result exposes those children as public fields, while getRoot returns
 * the row itself.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class ItemToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFeature;

  @NonNull
  public final TextView tvDsc;

  private ItemToggleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFeature,
      @NonNull TextView tvDsc) {
    this.rootView = rootView;
    this.cbFeature = cbFeature;
    this.tvDsc = tvDsc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup returns null and control breaks out of
      // the labelled block, it still holds the id that failed. For example, a missing tv_dsc leads
      // to getResourceName(R.id.tv_dsc) in the thrown message.
      id = R.id.cb_feature;
      CheckBox cbFeature = ViewBindings.findChildViewById(rootView, id);
      if (cbFeature == null) {
        break missingId;
      }

      id = R.id.tv_dsc;
      TextView tvDsc = ViewBindings.findChildViewById(rootView, id);
      if (tvDsc == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemToggleBinding((LinearLayout) rootView, cbFeature, tvDsc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
