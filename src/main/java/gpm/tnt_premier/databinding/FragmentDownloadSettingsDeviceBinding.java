/*
 * Binds the views of the device download-settings layout into one object, so a screen can reach
 * them through typed fields instead of repeated lookups. A caller either calls inflate, which
 * builds the layout and hands its root to bind, or calls bind on a root it already has. bind looks
 * up eleven required children in a fixed order and checks each for null. Only when all of them are
 * present does it build the instance; the first one missing stops the search and raises an
 * exception naming its resource. Every field is final and set once in the constructor.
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
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureBase.ui.view.maxWidth.MaxWidthLinearLayout;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;

public final class FragmentDownloadSettingsDeviceBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final MaxWidthLinearLayout panelEmpty;
    @NonNull
    public final MaxWidthLinearLayout panelNoItems;
    @NonNull
    public final ProcessingLargeView processingView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The layout's root. The same object is also stored in coordinatorLayout, because bind passes
     * the cast root for both parameters.
     */
    @NonNull
    public final CoordinatorLayout rootView_;
    /**
     * A child with the id root_view, found inside the root; it is not the root itself, and getRoot
     * returns rootView_ rather than this field.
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
     * Stores the views exactly as given, without checking them; bind is the path that proves each
     * one is present before calling this constructor.
     */
    public FragmentDownloadSettingsDeviceBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaxWidthLinearLayout panelEmpty, @NonNull MaxWidthLinearLayout panelNoItems, @NonNull ProcessingLargeView processingView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView, @NonNull TitleLayout titleLayout, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvNoItems) {
        this.rootView_ = rootView_;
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

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the outermost view, which is the one to hand to a fragment or attach to a
        // parent.
        return this.rootView_;
    }

    @NonNull
    public static FragmentDownloadSettingsDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDownloadSettingsDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. The parent is passed only so the inflater can build
        // layout params for the root, and attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.fragment_download_settings_device, viewGroup, false);
        if (z) {
            // Reached only when z is true, which needs a non-null viewGroup; the view is added as
            // the parent's last child before the binding is built.
            viewGroup.addView(inflate);
        }
        // If bind throws for a missing view, the view added above stays attached to viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static FragmentDownloadSettingsDeviceBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so when a lookup fails the exception at
        // the end reports that id. Each step updates i before it searches.
        int i = R.id.appBar;
        // findChildViewById searches only the root's descendants, so the root's own id is never
        // matched here.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBarLayout != null) {
            // The root itself must be a CoordinatorLayout. The cast happens only after appBar is
            // found, so a missing appBar is reported before a wrong root type could raise
            // ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            i = R.id.panelEmpty;
            MaxWidthLinearLayout panelEmpty = (MaxWidthLinearLayout) ViewBindings.findChildViewById(view, R.id.panelEmpty);
            if (panelEmpty != null) {
                i = R.id.panelNoItems;
                MaxWidthLinearLayout panelNoItems = (MaxWidthLinearLayout) ViewBindings.findChildViewById(view, R.id.panelNoItems);
                if (panelNoItems != null) {
                    i = R.id.processing_view;
                    ProcessingLargeView processingLargeView = (ProcessingLargeView) ViewBindings.findChildViewById(view, R.id.processing_view);
                    if (processingLargeView != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.root_view;
                            // Example: if root_view is absent, i has just been set to
                            // R.id.root_view, the chain falls through, and the message names
                            // root_view even though the five earlier views were found.
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.root_view);
                            if (linearLayout != null) {
                                i = R.id.scrollView;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                if (nestedScrollView != null) {
                                    i = R.id.titleLayout;
                                    TitleLayout titleLayout = (TitleLayout) ViewBindings.findChildViewById(view, R.id.titleLayout);
                                    if (titleLayout != null) {
                                        i = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            i = R.id.tvEmpty;
                                            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
                                            if (tvEmpty != null) {
                                                i = R.id.tvNoItems;
                                                TextView tvNoItems = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoItems);
                                                if (tvNoItems != null) {
                                                    // coordinatorLayout is passed twice, which fills
                                                    // both rootView_ and coordinatorLayout with the
                                                    // root.
                                                    return new FragmentDownloadSettingsDeviceBinding(coordinatorLayout, appBarLayout, coordinatorLayout, panelEmpty, panelNoItems, processingLargeView, recyclerView, linearLayout, nestedScrollView, titleLayout, toolbar, tvEmpty, tvNoItems);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName turns the numeric id in i into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
