package gpm.tnt_premier.featureSettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;
import gpm.tnt_premier.featureSettings.R;

/**
 * View binding of fragment_web_link: a toolbar, the page's web view in its scroll view, and the
 * processing view shown while the page loads or fails (the views WebLinkFragment uses).
 */
public final class FragmentWebLinkBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ProcessingLargeView processingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView webScrollView;

  @NonNull
  public final WebView webView;

  public FragmentWebLinkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProcessingLargeView processingView, @NonNull Toolbar toolbar,
      @NonNull NestedScrollView webScrollView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.processingView = processingView;
    this.toolbar = toolbar;
    this.webScrollView = webScrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.processingView;
      ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webScrollView;
      NestedScrollView webScrollView = ViewBindings.findChildViewById(rootView, id);
      if (webScrollView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebLinkBinding((CoordinatorLayout) rootView, processingView, toolbar,
          webScrollView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
