/*
 * Binds the fragment_pass_media_web layout, a ConstraintLayout root that holds a login progress
 * bar and a FrameLayout container. Both children are required. The inflate methods create the
 * views unattached, optionally add them to a parent, and then call bind. bind looks up the
 * progress bar first and the container second, and builds the binding only when both are found.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package gpm.tnt_premier.featureAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureAuth.R;

public final class FragmentPassMediaWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar vLogInProgress;

  @NonNull
  public final FrameLayout webViewContainer;

  public FragmentPassMediaWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar vLogInProgress, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.vLogInProgress = vLogInProgress;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassMediaWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassMediaWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, so it is attached at most once,
    // below, while a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_pass_media_web, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassMediaWebBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // For example, if only webViewContainer is absent, the progress bar is found, id then holds
    // R.id.webViewContainer, and the exception message names that resource.
    missingId: {
      id = R.id.vLogInProgress;
      ProgressBar vLogInProgress = ViewBindings.findChildViewById(rootView, id);
      if (vLogInProgress == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only once both
      // children have been found.
      return new FragmentPassMediaWebBinding((ConstraintLayout) rootView, vLogInProgress,
          webViewContainer);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved, which
    // replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
