/*
 * Binds layout_quality, whose root is a RadioGroup holding four RadioButtons with quality-named
 * ids. bind finds the buttons by id in a set order: 1080p, then 360p, 480p and 720p. It reports
 * the first one not found by its resource name and builds the holder only when all four exist. The
 * root is exposed twice, via getRoot and the radioGroup field, and both hold the same RadioGroup.
 */
package gpm.tnt_premier.featureDownloads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureDownloads.R;

public final class LayoutQualityBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton radioDownloadsQuality1080p;

  @NonNull
  public final RadioButton radioDownloadsQuality360p;

  @NonNull
  public final RadioButton radioDownloadsQuality480p;

  @NonNull
  public final RadioButton radioDownloadsQuality720p;

  /**
   * The same instance as rootView; it comes from a cast of the root in bind, not from an id
   * lookup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so all five views come from bind, where each button was confirmed present and the
   * group is the root itself.
   */
  private LayoutQualityBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton radioDownloadsQuality1080p,
      @NonNull RadioButton radioDownloadsQuality360p,
      @NonNull RadioButton radioDownloadsQuality480p,
      @NonNull RadioButton radioDownloadsQuality720p, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioDownloadsQuality1080p = radioDownloadsQuality1080p;
    this.radioDownloadsQuality360p = radioDownloadsQuality360p;
    this.radioDownloadsQuality480p = radioDownloadsQuality480p;
    this.radioDownloadsQuality720p = radioDownloadsQuality720p;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the RadioGroup's own layout attributes are not applied until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true relies on parent being non-null, because the root is then added with
    // addView.
    View root = inflater.inflate(R.layout.layout_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can name whichever
    // button was absent.
    int id;
    missingId: {
      // Lookups run in this order, so if both the 1080p and 360p buttons are missing, only the
      // 1080p id appears in the exception message.
      id = R.id.radio_downloads_quality_1080p;
      RadioButton radioDownloadsQuality1080p = ViewBindings.findChildViewById(rootView, id);
      if (radioDownloadsQuality1080p == null) {
        break missingId;
      }

      id = R.id.radio_downloads_quality_360p;
      RadioButton radioDownloadsQuality360p = ViewBindings.findChildViewById(rootView, id);
      if (radioDownloadsQuality360p == null) {
        break missingId;
      }

      id = R.id.radio_downloads_quality_480p;
      RadioButton radioDownloadsQuality480p = ViewBindings.findChildViewById(rootView, id);
      if (radioDownloadsQuality480p == null) {
        break missingId;
      }

      id = R.id.radio_downloads_quality_720p;
      RadioButton radioDownloadsQuality720p = ViewBindings.findChildViewById(rootView, id);
      if (radioDownloadsQuality720p == null) {
        break missingId;
      }

      // Using the root means the group needs no child id. A root that is some other ViewGroup
      // fails here with a ClassCastException.
      RadioGroup radioGroup = (RadioGroup) rootView;

      return new LayoutQualityBinding((RadioGroup) rootView, radioDownloadsQuality1080p,
          radioDownloadsQuality360p, radioDownloadsQuality480p, radioDownloadsQuality720p,
          radioGroup);
    }
    // Converts the remembered numeric id to its resource name, for example one ending in
    // id/radio_downloads_quality_480p when that button was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
