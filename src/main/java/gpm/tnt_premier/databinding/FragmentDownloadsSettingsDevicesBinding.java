/*
 * Holds typed references to the views of the downloads-settings-devices layout so callers can
 * reach them without repeated lookups. Both inflate methods create the layout and end in bind, and
 * a caller that already has an inflated root can call bind directly. bind looks up each required
 * child by id in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. A binding that is returned therefore carries every field non-null, and
 * none of its fields change after construction.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

import one.premier.uikit.presentationlayer.widgets.titlelayout.TitleLayout;

/**
 * A view binding for {@code fragment_downloads_settings_devices.xml} layout file.
 */
@SuppressWarnings("all")
public final class FragmentDownloadsSettingsDevicesBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same object as coordinatorLayout, because bind passes the
     * cast root view for both.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * bind does not look this field up by id; it fills it with the root view itself, so it always
     * equals getRoot().
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout panelEmpty;

    @NonNull
    public final LinearLayout panelNoItems;

    @NonNull
    public final ProcessingLargeView processingView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A LinearLayout child found under id root_view. It is separate from the private root field
     * and from bind's rootView parameter, which is why bind names its local rootView_.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvNoItems;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentDownloadsSettingsDevicesBinding(
        @NonNull final CoordinatorLayout root,
        @NonNull final AppBarLayout appBar,
        @NonNull final CoordinatorLayout coordinatorLayout,
        @NonNull final LinearLayout panelEmpty,
        @NonNull final LinearLayout panelNoItems,
        @NonNull final ProcessingLargeView processingView,
        @NonNull final RecyclerView recyclerView,
        @NonNull final LinearLayout rootView,
        @NonNull final NestedScrollView scrollView,
        @NonNull final TitleLayout titleLayout,
        @NonNull final Toolbar toolbar,
        @NonNull final TextView tvEmpty,
        @NonNull final TextView tvNoItems
    ) {
        this.root = root;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.panelEmpty = panelEmpty;
        this.panelNoItems = panelNoItems;
        this.processingView = processingView;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
        this.tvNoItems = tvNoItems;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, which gives the layout's root no parent-derived layout params. It
     * is equivalent to inflate(inflater, null, false).
     */
    @NonNull
    public static FragmentDownloadsSettingsDevicesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadsSettingsDevicesBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Passes false whatever attachToParent says, so inflate returns the layout's own root
        // rather than the parent. Attaching is done by hand below, and bind still receives the
        // right view.
        final View root = inflater.inflate(R.layout.fragment_downloads_settings_devices, parent, false);
        // Precondition: attachToParent set to true needs a non-null parent, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadsSettingsDevicesBinding bind(@NonNull final View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup breaks out of the
        // block it names the missing view. For example, if appBar and panelEmpty are found but
        // panelNoItems is not, id is R.id.panelNoItems when the exception is built.
        int id;
        missingId: {
            id = R.id.appBar;
            final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The cast comes after the appBar check. A root of another type that still has an
            // appBar child therefore fails here with a ClassCastException instead of the
            // missing-view error.
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = R.id.panelEmpty;
            final LinearLayout panelEmpty = ViewBindings.findChildViewById(rootView, id);
            if (panelEmpty == null) {
                break missingId;
            }
            id = R.id.panelNoItems;
            final LinearLayout panelNoItems = ViewBindings.findChildViewById(rootView, id);
            if (panelNoItems == null) {
                break missingId;
            }
            id = R.id.processing_view;
            final ProcessingLargeView processingView = ViewBindings.findChildViewById(rootView, id);
            if (processingView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.root_view;
            final LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }
            id = R.id.scrollView;
            final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.titleLayout;
            final TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvEmpty;
            final TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }
            id = R.id.tvNoItems;
            final TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItems == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The root is passed twice, once as
            // root and once as coordinatorLayout.
            return new FragmentDownloadsSettingsDevicesBinding((CoordinatorLayout) rootView, appBar,
                coordinatorLayout, panelEmpty, panelNoItems, processingView, recyclerView, rootView_,
                scrollView, titleLayout, toolbar, tvEmpty, tvNoItems);
        }
        // getResourceName turns the numeric id into its full name, of the form
        // package:id/panelNoItems, so the message is readable. This String shares its name with
        // the block label, which Java keeps in a separate namespace.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
