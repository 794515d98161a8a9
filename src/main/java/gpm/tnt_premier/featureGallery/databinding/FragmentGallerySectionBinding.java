package gpm.tnt_premier.featureGallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.SectionView;
import gpm.tnt_premier.featureGallery.R;

/**
 * Holds the views of fragment_gallery_section: the section and the freemium banner above it. bind
 * fails with a NullPointerException naming the first required child that is absent.
 */
public final class FragmentGallerySectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SectionView sectionView;

  @NonNull
  public final AppCompatTextView vFreemiumLable;

  public FragmentGallerySectionBinding(@NonNull LinearLayout rootView, @NonNull SectionView sectionView, @NonNull AppCompatTextView vFreemiumLable) {
    this.rootView = rootView;
    this.sectionView = sectionView;
    this.vFreemiumLable = vFreemiumLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGallerySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGallerySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGallerySectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionView;
      SectionView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.vFreemiumLable;
      AppCompatTextView vFreemiumLable = ViewBindings.findChildViewById(rootView, id);
      if (vFreemiumLable == null) {
        break missingId;
      }

      return new FragmentGallerySectionBinding((LinearLayout) rootView, sectionView, vFreemiumLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
