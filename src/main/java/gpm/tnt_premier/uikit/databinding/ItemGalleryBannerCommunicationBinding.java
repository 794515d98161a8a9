/*
 * Binds the item_gallery_banner_communication layout: a FrameLayout root with nine required
 * children, among them two PremierButtons, a close image, a content ConstraintLayout, text views,
 * an image, a ProcessingLargeView and a RecyclerView. bind resolves them in a fixed sequence from
 * accept to title, leaving on the first absent id and throwing an exception that names it, so a
 * binding exists only when every child was found. The inflate overloads create the tree from the
 * layout and always end in that same check.
 */
package gpm.tnt_premier.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gpm.tnt_premier.uikit.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

public final class ItemGalleryBannerCommunicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PremierButton accept;

  @NonNull
  public final ShapeableImageView bannerClose;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final PremierButton decline;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProcessingLargeView pagerStub;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private ItemGalleryBannerCommunicationBinding(@NonNull FrameLayout rootView,
      @NonNull PremierButton accept, @NonNull ShapeableImageView bannerClose,
      @NonNull ConstraintLayout content, @NonNull PremierButton decline,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull ProcessingLargeView pagerStub, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.bannerClose = bannerClose;
    this.content = content;
    this.decline = decline;
    this.description = description;
    this.image = image;
    this.pagerStub = pagerStub;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBannerCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBannerCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches; attaching is done
    // afterwards, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gallery_banner_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBannerCommunicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any of the nine null checks jump straight to the error path with one
    // break, instead of repeating the throw nine times.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it identifies the child that
      // was missing.
      id = R.id.accept;
      PremierButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.banner_close;
      ShapeableImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.decline;
      PremierButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Lookups stop at the first gap: if pager_stub and title are both absent, the message
      // reports pager_stub, and recycler and title are never searched.
      id = R.id.pager_stub;
      ProcessingLargeView pagerStub = ViewBindings.findChildViewById(rootView, id);
      if (pagerStub == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this return means all nine lookups succeeded; the root must be a FrameLayout or
      // the cast throws.
      return new ItemGalleryBannerCommunicationBinding((FrameLayout) rootView, accept, bannerClose,
          content, decline, description, image, pagerStub, recycler, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // the prefix followed by that name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
