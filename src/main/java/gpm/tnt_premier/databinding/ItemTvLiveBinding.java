/*
 * Binds the item_tv_live layout: a LinearLayout root holding a RoundishImageView logo and two
 * TextViews for the channel title and the current program. inflate creates the tree and passes it
 * to bind, which looks up each child by ID and keeps the ID of the current lookup. bind either
 * builds the binding with all three views or throws a NullPointerException for the first one
 * missing.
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
import gpm.tnt_premier.uikit.presentationlayer.widgets.RoundishImageView;

public final class ItemTvLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundishImageView ivLogo;

  @NonNull
  public final TextView tvChannelTitle;

  @NonNull
  public final TextView tvCurrentProgram;

  public ItemTvLiveBinding(@NonNull LinearLayout rootView, @NonNull RoundishImageView ivLogo,
      @NonNull TextView tvChannelTitle, @NonNull TextView tvCurrentProgram) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvChannelTitle = tvChannelTitle;
    this.tvCurrentProgram = tvCurrentProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.item_tv_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ivLogo and tvCurrentProgram are missing, only ivLogo is named, since the search
      // stops at the first miss.
      id = R.id.ivLogo;
      RoundishImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgram;
      TextView tvCurrentProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgram == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemTvLiveBinding((LinearLayout) rootView, ivLogo, tvChannelTitle,
          tvCurrentProgram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
