/*
 * Binds the fragment_dialog_bottom_storage_period_expired layout: two MaterialButtons, title and
 * description texts, and the ConstraintLayout root. inflate creates the views and hands the root
 * to bind. bind looks up the four children in order and returns a binding, or throws
 * NullPointerException naming the first id that has no matching child. The root serves twice, as
 * rootView and as fragmentRoot.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

public final class FragmentDialogBottomStoragePeriodExpiredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bttnDeleteVideo;

  @NonNull
  public final MaterialButton bttnDownloadAgain;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * When built by bind, this is the same object as rootView, since both come from the one cast of
   * the root.
   */
  @NonNull
  public final ConstraintLayout fragmentRoot;

  @NonNull
  public final AppCompatTextView titleTextView;

  public FragmentDialogBottomStoragePeriodExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bttnDeleteVideo, @NonNull MaterialButton bttnDownloadAgain,
      @NonNull AppCompatTextView descriptionTextView, @NonNull ConstraintLayout fragmentRoot,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.bttnDeleteVideo = bttnDeleteVideo;
    this.bttnDownloadAgain = bttnDownloadAgain;
    this.descriptionTextView = descriptionTextView;
    this.fragmentRoot = fragmentRoot;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBottomStoragePeriodExpiredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBottomStoragePeriodExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails on addView. With false, the caller must add
    // getRoot to a parent itself.
    View root = inflater.inflate(R.layout.fragment_dialog_bottom_storage_period_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBottomStoragePeriodExpiredBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bttnDeleteVideo;
      MaterialButton bttnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (bttnDeleteVideo == null) {
        break missingId;
      }

      id = R.id.bttnDownloadAgain;
      MaterialButton bttnDownloadAgain = ViewBindings.findChildViewById(rootView, id);
      if (bttnDownloadAgain == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // This view is taken by cast because findChildViewById looks only below the root; a root
      // that is not a ConstraintLayout ends in ClassCastException, not the missing-view message.
      ConstraintLayout fragmentRoot = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentDialogBottomStoragePeriodExpiredBinding((ConstraintLayout) rootView,
          bttnDeleteVideo, bttnDownloadAgain, descriptionTextView, fragmentRoot, titleTextView);
    }
    // Example: if bttnDownloadAgain is missing, id is still R.id.bttnDownloadAgain, and
    // descriptionTextView and titleTextView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
