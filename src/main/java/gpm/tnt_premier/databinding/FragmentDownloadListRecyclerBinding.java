/*
 * Binds the download-list layout, whose root is a ViewFlipper with a RecyclerView and a stub
 * TextView below it. inflate builds the layout and passes it to bind, which finds both children by
 * id and throws naming the first one absent.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;

public final class FragmentDownloadListRecyclerBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final RecyclerView downloadsRecycler;

  @NonNull
  public final TextView downloadsStubText;

  /**
   * Same object as rootView: the flipper is the layout root, not a child looked up by id.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentDownloadListRecyclerBinding(@NonNull ViewFlipper rootView,
      @NonNull RecyclerView downloadsRecycler, @NonNull TextView downloadsStubText,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.downloadsRecycler = downloadsRecycler;
    this.downloadsStubText = downloadsStubText;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadListRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_download_list_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadListRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the missing view, so if
    // downloads_recycler is absent the message names it even when downloads_stub_text is also
    // absent.
    missingId: {
      id = R.id.downloads_recycler;
      RecyclerView downloadsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (downloadsRecycler == null) {
        break missingId;
      }

      id = R.id.downloads_stub_text;
      TextView downloadsStubText = ViewBindings.findChildViewById(rootView, id);
      if (downloadsStubText == null) {
        break missingId;
      }

      // Cast throws ClassCastException when bind gets a root that is not a ViewFlipper.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentDownloadListRecyclerBinding((ViewFlipper) rootView, downloadsRecycler,
          downloadsStubText, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
