/*
 * Binds the auth fragment layout: a FrameLayout root holding a progress bar and a WebView. bind
 * finds both children by id, progress bar first, and throws a NullPointerException naming the
 * first id absent. Otherwise it returns a binding over the cast root. inflate creates the layout,
 * optionally attaches it to parent, and passes it to bind.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.R;

public final class VkFragmentAuthBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ProgressBar vkProgressBar;

    @NonNull
    public final WebView vkWebView;

    private VkFragmentAuthBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar vkProgressBar,
                                  @NonNull WebView vkWebView) {
        this.root = rootView;
        this.vkProgressBar = vkProgressBar;
        this.vkWebView = vkWebView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static VkFragmentAuthBinding bind(@NonNull View rootView) {
        // Holds the id last searched for, which is read after the labeled block to build the error
        // message.
        int id;
        missingId:
        {
            id = R.id.vk_progressBar;
            ProgressBar vkProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (vkProgressBar == null) {
                break missingId;
            }

            id = R.id.vk_webView;
            WebView vkWebView = ViewBindings.findChildViewById(rootView, id);
            if (vkWebView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root cast fails with ClassCastException
            // if the root is not a FrameLayout.
            return new VkFragmentAuthBinding((FrameLayout) rootView, vkProgressBar, vkWebView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the id as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VkFragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkFragmentAuthBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching is left to addView below, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.vk_fragment_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
