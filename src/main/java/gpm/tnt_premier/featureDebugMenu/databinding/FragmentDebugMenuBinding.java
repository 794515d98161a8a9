/*
 * Binds the debug menu layout to typed, non-null view fields so callers can reach each control
 * without doing their own lookups. inflate builds the view tree and passes it to bind. bind casts
 * the root to CoordinatorLayout, finds each required child by id in a fixed order, and builds the
 * binding only when all of them are present. The fields are final, and getRoot returns the root
 * that bind received.
 */
package gpm.tnt_premier.featureDebugMenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureDebugMenu.R;

/**
 * A view binding class for the layout R.layout.fragment_debug_menu.
 *
 * @see FragmentDebugMenuBinding#inflate(LayoutInflater)
 * @see FragmentDebugMenuBinding#bind(View)
 */
public final class FragmentDebugMenuBinding implements ViewBinding {
  /**
   * This is the view the layout was inflated or bound from. It is private and exposed only through
   * getRoot, as ViewBinding requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as the root, because bind casts rootView itself rather than looking up
   * a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuildVersion;

  @NonNull
  public final Button vCrashMe;

  @NonNull
  public final Button vDeleteDownloads;

  @NonNull
  public final Button vDeleteUmaCsrftoken;

  @NonNull
  public final Button vDeleteUmaSessionid;

  @NonNull
  public final Button vDropSettings;

  @NonNull
  public final Button vExpireUmaCsrftoken;

  @NonNull
  public final Button vExpireUmaSessionid;

  @NonNull
  public final AppCompatEditText vOcHostEditor;

  @NonNull
  public final AppCompatTextView vPwToken;

  @NonNull
  public final AppCompatTextView vPwTokenTitle;

  @NonNull
  public final MaterialButton vSave;

  @NonNull
  public final AppCompatEditText vSubnetIdEditor;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null.
   */
  private FragmentDebugMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TitleLayout titleLayout, @NonNull Toolbar toolbar, @NonNull TextView tvBuildVersion,
      @NonNull Button vCrashMe, @NonNull Button vDeleteDownloads,
      @NonNull Button vDeleteUmaCsrftoken, @NonNull Button vDeleteUmaSessionid,
      @NonNull Button vDropSettings, @NonNull Button vExpireUmaCsrftoken,
      @NonNull Button vExpireUmaSessionid, @NonNull AppCompatEditText vOcHostEditor,
      @NonNull AppCompatTextView vPwToken, @NonNull AppCompatTextView vPwTokenTitle,
      @NonNull MaterialButton vSave, @NonNull AppCompatEditText vSubnetIdEditor) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvBuildVersion = tvBuildVersion;
    this.vCrashMe = vCrashMe;
    this.vDeleteDownloads = vDeleteDownloads;
    this.vDeleteUmaCsrftoken = vDeleteUmaCsrftoken;
    this.vDeleteUmaSessionid = vDeleteUmaSessionid;
    this.vDropSettings = vDropSettings;
    this.vExpireUmaCsrftoken = vExpireUmaCsrftoken;
    this.vExpireUmaSessionid = vExpireUmaSessionid;
    this.vOcHostEditor = vOcHostEditor;
    this.vPwToken = vPwToken;
    this.vPwTokenTitle = vPwTokenTitle;
    this.vSave = vSave;
    this.vSubnetIdEditor = vSubnetIdEditor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps root pointing at the inflated
    // layout rather than at the parent. Passing parent here still lets the root's XML layout
    // params be resolved.
    View root = inflater.inflate(R.layout.fragment_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is missing. Throws ClassCastException when
   * rootView is not a CoordinatorLayout or a found view has a different type.
   */
  @NonNull
  public static FragmentDebugMenuBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the code after the block can name the missing view. The success path returns from inside
    // the block and never reaches that code.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself serves as coordinatorLayout. This cast
      // checks that the layout root has the expected type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.titleLayout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuildVersion;
      TextView tvBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildVersion == null) {
        break missingId;
      }

      id = R.id.vCrashMe;
      Button vCrashMe = ViewBindings.findChildViewById(rootView, id);
      if (vCrashMe == null) {
        break missingId;
      }

      id = R.id.vDeleteDownloads;
      Button vDeleteDownloads = ViewBindings.findChildViewById(rootView, id);
      if (vDeleteDownloads == null) {
        break missingId;
      }

      id = R.id.vDeleteUmaCsrftoken;
      Button vDeleteUmaCsrftoken = ViewBindings.findChildViewById(rootView, id);
      if (vDeleteUmaCsrftoken == null) {
        break missingId;
      }

      id = R.id.vDeleteUmaSessionid;
      Button vDeleteUmaSessionid = ViewBindings.findChildViewById(rootView, id);
      if (vDeleteUmaSessionid == null) {
        break missingId;
      }

      id = R.id.vDropSettings;
      Button vDropSettings = ViewBindings.findChildViewById(rootView, id);
      if (vDropSettings == null) {
        break missingId;
      }

      id = R.id.vExpireUmaCsrftoken;
      Button vExpireUmaCsrftoken = ViewBindings.findChildViewById(rootView, id);
      if (vExpireUmaCsrftoken == null) {
        break missingId;
      }

      id = R.id.vExpireUmaSessionid;
      Button vExpireUmaSessionid = ViewBindings.findChildViewById(rootView, id);
      if (vExpireUmaSessionid == null) {
        break missingId;
      }

      // The generic lookup result is cast to the declared local type. A view of another type with
      // this id therefore fails with ClassCastException.
      id = R.id.vOcHostEditor;
      AppCompatEditText vOcHostEditor = ViewBindings.findChildViewById(rootView, id);
      if (vOcHostEditor == null) {
        break missingId;
      }

      id = R.id.vPwToken;
      AppCompatTextView vPwToken = ViewBindings.findChildViewById(rootView, id);
      if (vPwToken == null) {
        break missingId;
      }

      id = R.id.vPwTokenTitle;
      AppCompatTextView vPwTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (vPwTokenTitle == null) {
        break missingId;
      }

      id = R.id.vSave;
      MaterialButton vSave = ViewBindings.findChildViewById(rootView, id);
      if (vSave == null) {
        break missingId;
      }

      id = R.id.vSubnetIdEditor;
      AppCompatEditText vSubnetIdEditor = ViewBindings.findChildViewById(rootView, id);
      if (vSubnetIdEditor == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned non-null.
      return new FragmentDebugMenuBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          titleLayout, toolbar, tvBuildVersion, vCrashMe, vDeleteDownloads, vDeleteUmaCsrftoken,
          vDeleteUmaSessionid, vDropSettings, vExpireUmaCsrftoken, vExpireUmaSessionid,
          vOcHostEditor, vPwToken, vPwTokenTitle, vSave, vSubnetIdEditor);
    }
    // Turns the numeric id into its resource name, for example package:id/vSave when the save
    // button was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at bind time, before any caller can touch a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
