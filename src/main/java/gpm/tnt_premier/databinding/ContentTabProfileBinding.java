/*
 * Wraps the content_tab_profile layout with typed fields for its authorization button and prompt,
 * profile and option lists, loader, error text, scroller and title. inflate creates the tree and
 * passes it to bind. bind looks each child up by ID in a fixed order and builds the binding only
 * when every one is present; otherwise it throws an exception naming the first absent ID. The root
 * doubles as the coordinator field, since no separate coordinator view is looked up.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;
import gpm.tnt_premier.featureBase.ui.view.ScrollPostsNestedScrollView;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ContentTabProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton authorization;

  @NonNull
  public final TextView authorizationPrompt;

  /**
   * Barrier is a ConstraintLayout helper, yet it is still found by ID like any child view and must
   * exist in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final FrameLayout mockItemProfile;

  @NonNull
  public final RecyclerView optionRecycler;

  /**
   * This is the uikit ProcessingLargeView type, not the featureBase class of the same simple name
   * used for the all-video page stub.
   */
  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final TextView profileError;

  @NonNull
  public final ProgressBar profileLoader;

  @NonNull
  public final RecyclerView profileRecycler;

  @NonNull
  public final RelativeLayout profilesWrapper;

  @NonNull
  public final ScrollPostsNestedScrollView scroller;

  @NonNull
  public final TextView title;

  public ContentTabProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton authorization, @NonNull TextView authorizationPrompt,
      @NonNull Barrier barrier, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView editProfile, @NonNull FrameLayout mockItemProfile,
      @NonNull RecyclerView optionRecycler, @NonNull ProcessingLargeView processingView,
      @NonNull TextView profileError, @NonNull ProgressBar profileLoader,
      @NonNull RecyclerView profileRecycler, @NonNull RelativeLayout profilesWrapper,
      @NonNull ScrollPostsNestedScrollView scroller, @NonNull TextView title) {
    this.rootView = rootView;
    this.authorization = authorization;
    this.authorizationPrompt = authorizationPrompt;
    this.barrier = barrier;
    this.coordinator = coordinator;
    this.editProfile = editProfile;
    this.mockItemProfile = mockItemProfile;
    this.optionRecycler = optionRecycler;
    this.processingView = processingView;
    this.profileError = profileError;
    this.profileLoader = profileLoader;
    this.profileRecycler = profileRecycler;
    this.profilesWrapper = profilesWrapper;
    this.scroller = scroller;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTabProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached variant: with no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTabProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only shapes the layout params. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_tab_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTabProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the error
    // path, with id holding the view that was missing.
    missingId: {
      // Each step assigns id before its lookup. If, say, authorization_prompt is absent, the break
      // leaves id at R.id.authorization_prompt and the message names it, even if later views are
      // missing too.
      id = R.id.authorization;
      MaterialButton authorization = ViewBindings.findChildViewById(rootView, id);
      if (authorization == null) {
        break missingId;
      }

      id = R.id.authorization_prompt;
      TextView authorizationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (authorizationPrompt == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The coordinator is the root itself, cast without a lookup. A root of another type throws
      // ClassCastException here, after the first three views were already found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.mock_item_profile;
      FrameLayout mockItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (mockItemProfile == null) {
        break missingId;
      }

      id = R.id.option_recycler;
      RecyclerView optionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycler == null) {
        break missingId;
      }

      // This ID is processing_view with an underscore, unlike processingView in the other tab
      // layouts, so the XML ID must match this spelling.
      id = R.id.processing_view;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.profile_error;
      TextView profileError = ViewBindings.findChildViewById(rootView, id);
      if (profileError == null) {
        break missingId;
      }

      id = R.id.profile_loader;
      ProgressBar profileLoader = ViewBindings.findChildViewById(rootView, id);
      if (profileLoader == null) {
        break missingId;
      }

      id = R.id.profile_recycler;
      RecyclerView profileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profileRecycler == null) {
        break missingId;
      }

      id = R.id.profiles_wrapper;
      RelativeLayout profilesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (profilesWrapper == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollPostsNestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and coordinator refer to the
      // same object.
      return new ContentTabProfileBinding((CoordinatorLayout) rootView, authorization,
          authorizationPrompt, barrier, coordinator, editProfile, mockItemProfile, optionRecycler,
          processingView, profileError, profileLoader, profileRecycler, profilesWrapper, scroller,
          title);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string. The exception
    // is a NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
