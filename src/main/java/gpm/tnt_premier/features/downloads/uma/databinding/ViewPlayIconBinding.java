/*
 * Wraps the play icon layout, whose root is itself an AppCompatImageView. inflate never attaches
 * during inflation and adds the view to the parent afterwards only when asked. bind then casts the
 * root, so getRoot and ivPlayIcon return the same view.
 */
package gpm.tnt_premier.features.downloads.uma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import gpm.tnt_premier.features.downloads.uma.R;

public final class ViewPlayIconBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  private ViewPlayIconBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivPlayIcon) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build layout parameters, and attaching happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_play_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image view, so passing a view of another type fails here with
    // ClassCastException.
    AppCompatImageView ivPlayIcon = (AppCompatImageView) rootView;

    return new ViewPlayIconBinding((AppCompatImageView) rootView, ivPlayIcon);
  }
}
