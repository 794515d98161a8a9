/*
 * Holds typed references to the dialog_fragment_add layout's root FrameLayout and its child views,
 * so callers skip findViewById. inflate builds the layout and hands it to bind, which looks up
 * each required child by id. bind throws if any of them is absent.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.AgeConfirmView;
import gpm.tnt_premier.featureBase.ui.view.MessageActionView;
import gpm.tnt_premier.featureDownloads.R;

public final class DialogFragmentAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AgeConfirmView ageConfirmView;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final LinearLayout panelStreams;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerStreams;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final MessageActionView vMessageAction;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private DialogFragmentAddBinding(@NonNull FrameLayout rootView, @NonNull AgeConfirmView ageConfirmView,
      @NonNull FrameLayout panel, @NonNull LinearLayout panelStreams, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView recyclerStreams, @NonNull TextView tvError,
      @NonNull MessageActionView vMessageAction) {
    this.rootView = rootView;
    this.ageConfirmView = ageConfirmView;
    this.panel = panel;
    this.panelStreams = panelStreams;
    this.pbLoading = pbLoading;
    this.recyclerStreams = recyclerStreams;
    this.tvError = tvError;
    this.vMessageAction = vMessageAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent to build layout params against.
   */
  @NonNull
  public static DialogFragmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching and then added by hand, so bind always
   * receives the layout's own root rather than the parent. When attachToParent is true, parent
   * must be non-null.
   */
  @NonNull
  public static DialogFragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below; getting through
    // every lookup returns the binding instead.
    missingId: {
      id = R.id.ageConfirmView;
      AgeConfirmView ageConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (ageConfirmView == null) {
        break missingId;
      }

      // panel is the root itself, cast rather than looked up, so it needs no null check.
      FrameLayout panel = (FrameLayout) rootView;

      id = R.id.panelStreams;
      LinearLayout panelStreams = ViewBindings.findChildViewById(rootView, id);
      if (panelStreams == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerStreams;
      RecyclerView recyclerStreams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStreams == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.vMessageAction;
      MessageActionView vMessageAction = ViewBindings.findChildViewById(rootView, id);
      if (vMessageAction == null) {
        break missingId;
      }

      return new DialogFragmentAddBinding((FrameLayout) rootView, ageConfirmView, panel,
          panelStreams, pbLoading, recyclerStreams, tvError, vMessageAction);
    }
    // Turns the failing id into its resource name, in package:id/name form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
