/*
 * Gives typed access to the remove-account screen: a FrameLayout root holding a content container,
 * two buttons and a processing view. Either inflate overload builds the tree and passes it to
 * bind. bind resolves the four children by id and throws, naming the first missing one, before any
 * holder is built.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ScreenRemoveAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final PremierButton negativeBtn;

  @NonNull
  public final PremierButton positiveBtn;

  @NonNull
  public final ProcessingLargeView processingView;

  public ScreenRemoveAccountBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull PremierButton negativeBtn,
      @NonNull PremierButton positiveBtn, @NonNull ProcessingLargeView processingView) {
    this.rootView = rootView;
    this.content = content;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.processingView = processingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params at inflation, and attachment is left to the check below;
    // attachToParent true needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.screen_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRemoveAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports exactly the lookup that failed. For
    // example, a layout lacking positive_btn passes content and negative_btn, then breaks with id
    // set to R.id.positive_btn.
    missingId: {
      // Resource ids are shared across layouts, but the view type is fixed per layout. Here
      // R.id.content must be a LinearLayoutCompat, whereas the film data item layout expects a
      // TextView under the same id; a mismatch throws ClassCastException.
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      PremierButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      PremierButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.processing_view;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here even with
      // all four children present.
      return new ScreenRemoveAccountBinding((FrameLayout) rootView, content, negativeBtn,
          positiveBtn, processingView);
    }
    // getResourceName turns the stored numeric id into its readable name, so the exception says
    // which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
