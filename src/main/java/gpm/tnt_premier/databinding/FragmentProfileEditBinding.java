/*
 * Wraps the view tree of the profile edit layout, holding typed references to eleven child views,
 * a nested binding for the pin section, and the root LinearLayout, so callers avoid repeated
 * lookups. An instance comes either from inflating the layout through one of the two inflate
 * methods or from handing an already inflated root to bind. Both paths end in bind, which looks up
 * every view by id and fails at once if any is absent. The pin section is bound from its included
 * subtree during that same bind call.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Spinner ageSpinner;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final RecyclerView avatarRecycler;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final LinearLayout kidsFields;

  /**
   * Holds a binding rather than a view: its getRoot gives the included subtree, and its fields
   * reach the pin controls inside it.
   */
  @NonNull
  public final LayoutProfileSettingsPinBinding layoutProfileSettingsPin;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView textView;

  /**
   * The constructor is private, so bind is its only caller. Every argument has passed a null check
   * there, which keeps all the non-null fields filled.
   */
  private FragmentProfileEditBinding(@NonNull LinearLayout root, @NonNull Spinner ageSpinner,
      @NonNull TextView ageText, @NonNull RecyclerView avatarRecycler,
      @NonNull TextView deleteView, @NonNull Spinner genderSpinner,
      @NonNull LinearLayout kidsFields, @NonNull LayoutProfileSettingsPinBinding layoutProfileSettingsPin,
      @NonNull LinearLayout llContainer, @NonNull EditText nameEdit,
      @NonNull ProcessingLargeView processingView, @NonNull Button saveButton,
      @NonNull TextView textView) {
    this.root = root;
    this.ageSpinner = ageSpinner;
    this.ageText = ageText;
    this.avatarRecycler = avatarRecycler;
    this.deleteView = deleteView;
    this.genderSpinner = genderSpinner;
    this.kidsFields = kidsFields;
    this.layoutProfileSettingsPin = layoutProfileSettingsPin;
    this.llContainer = llContainer;
    this.nameEdit = nameEdit;
    this.processingView = processingView;
    this.saveButton = saveButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used for addView.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout
    // parameters for the root without adding it. The attach is done separately, so the returned
    // root is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // The block is labelled so that one break skips straight to the error path.
    int id;
    missingId: {
      id = R.id.ageSpinner;
      Spinner ageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.avatar_recycler;
      RecyclerView avatarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecycler == null) {
        break missingId;
      }

      id = R.id.delete_view;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.kids_fields;
      LinearLayout kidsFields = ViewBindings.findChildViewById(rootView, id);
      if (kidsFields == null) {
        break missingId;
      }

      id = R.id.layout_profile_settings_pin;
      // This view is fetched as a plain View because the nested binding does its own typing. Its
      // bind may itself throw for a view missing inside the pin section, before the remaining
      // lookups here run.
      View layoutProfileSettingsPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSettingsPin == null) {
        break missingId;
      }
      LayoutProfileSettingsPinBinding binding_layoutProfileSettingsPin = LayoutProfileSettingsPinBinding.bind(layoutProfileSettingsPin);

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.processingView;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than NullPointerException.
      return new FragmentProfileEditBinding((LinearLayout) rootView, ageSpinner, ageText,
          avatarRecycler, deleteView, genderSpinner, kidsFields, binding_layoutProfileSettingsPin,
          llContainer, nameEdit, processingView, saveButton, textView);
    }
    // For example, if age_text is absent, the second check breaks with id still equal to
    // R.id.age_text, so the message ends with that id's full resource name, of the form
    // package:id/age_text. Lookups stop at the first missing view, so only one id is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
