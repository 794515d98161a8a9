/*
 * Binds the storage-period-expired dialog's layout to typed references for its delete and
 * download-again buttons, its title and description texts, and its root. `inflate` builds the tree
 * from `R.layout.dialog_fragment_storage_period_expired`, attaches it if asked, and passes the
 * root to `bind`. `bind` checks the four children in a fixed order and throws naming the first one
 * absent. The root must be a `ConstraintLayout` and is returned by `getRoot` as well as held in
 * `fragmentRoot`.
 */
package gpm.tnt_premier.featureDownloads.databinding;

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

import gpm.tnt_premier.featureDownloads.R;

public final class DialogFragmentStoragePeriodExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bttnDeleteVideo;

  @NonNull
  public final MaterialButton bttnDownloadAgain;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * Same object as `rootView`: taken by casting the root in `bind`, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentRoot;

  @NonNull
  public final AppCompatTextView titleTextView;

  private DialogFragmentStoragePeriodExpiredBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogFragmentStoragePeriodExpiredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentStoragePeriodExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done by `addView` below,
    // and `parent` must be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.dialog_fragment_storage_period_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentStoragePeriodExpiredBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order is delete button, download-again button, description, title. For example, with
      // `bttnDownloadAgain` and `titleTextView` both missing, the block is left at
      // `R.id.bttnDownloadAgain` and only that view is named.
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

      // The cast runs after three lookups. With those views present and a root of another type,
      // `ClassCastException` is thrown before `titleTextView` is checked.
      ConstraintLayout fragmentRoot = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after every lookup and the cast succeeded, so all five references are
      // non-null.
      return new DialogFragmentStoragePeriodExpiredBinding((ConstraintLayout) rootView,
          bttnDeleteVideo, bttnDownloadAgain, descriptionTextView, fragmentRoot, titleTextView);
    }
    // Converts the id left by the failed check into its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
