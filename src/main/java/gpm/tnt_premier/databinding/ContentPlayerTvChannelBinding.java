/*
 * Binds the TV channel player layout, a ConstraintLayout root containing a player container, a
 * progress view and a subscription stub section. bind resolves the first two as views, then hands
 * the stub's view to ContentPlayerTvChanelSubscriptionStubBinding.bind. The returned binding
 * therefore nests a second binding whose five children are checked too. A missing view at either
 * level ends in a NullPointerException naming its id.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ContentPlayerTvChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout vPlayerContainer;

  @NonNull
  public final ProcessingLargeView vPlayerProcessing;

  /**
   * A nested binding rather than a view; its getRoot returns the stub view found under this root.
   */
  @NonNull
  public final ContentPlayerTvChanelSubscriptionStubBinding vSubscriptionStub;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  public ContentPlayerTvChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout vPlayerContainer, @NonNull ProcessingLargeView vPlayerProcessing,
      @NonNull ContentPlayerTvChanelSubscriptionStubBinding vSubscriptionStub,
      @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.vPlayerContainer = vPlayerContainer;
    this.vPlayerProcessing = vPlayerProcessing;
    this.vSubscriptionStub = vSubscriptionStub;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlayerTvChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlayerTvChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_player_tv_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlayerTvChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vPlayerContainer;
      FrameLayout vPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerContainer == null) {
        break missingId;
      }

      id = R.id.vPlayerProcessing;
      ProcessingLargeView vPlayerProcessing = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerProcessing == null) {
        break missingId;
      }

      id = R.id.vSubscriptionStub;
      // Only existence is checked here. The nested bind below casts the view and checks its
      // children, so a stub missing its logo, for example, throws from that call with the logo id
      // rather than through the break below.
      View vSubscriptionStub = ViewBindings.findChildViewById(rootView, id);
      if (vSubscriptionStub == null) {
        break missingId;
      }
      ContentPlayerTvChanelSubscriptionStubBinding binding_vSubscriptionStub = ContentPlayerTvChanelSubscriptionStubBinding.bind(vSubscriptionStub);

      ConstraintLayout videoContainer = (ConstraintLayout) rootView;

      return new ContentPlayerTvChannelBinding((ConstraintLayout) rootView, vPlayerContainer,
          vPlayerProcessing, binding_vSubscriptionStub, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
