/*
 * Binds the views of the quality download-settings layout into typed fields, including a nested
 * binding for the radio-group block. inflate builds the layout and passes its root to bind. bind
 * checks nine children in order and raises an exception for the first one missing, naming its
 * resource. One extra text view is looked up in the constructor instead, outside those checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gpm.tnt_premier.R;
import gpm.tnt_premier.featureBase.ui.view.AdaptiveRecyclerView;
import gpm.tnt_premier.featureBase.ui.view.TitleLayout;
import gpm.tnt_premier.featureBase.ui.view.maxWidth.MaxWidthLinearLayout;
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView;
import gpm.tnt_premier.featureDownloads.databinding.LayoutQualityBinding;

public final class FragmentDownloadSettingsQualityBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final MaxWidthLinearLayout panelEmpty;
    @NonNull
    public final ProcessingLargeView processingView;
    /**
     * A nested binding object for the included quality layout, not a view; its own fields reach
     * the views inside that block.
     */
    @NonNull
    public final LayoutQualityBinding qualityRadioGroup;
    @NonNull
    public final AdaptiveRecyclerView recyclerView;
    /**
     * The root of the layout; coordinatorLayout holds the same object.
     */
    @NonNull
    public final CoordinatorLayout rootView_;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEmpty;

    /**
     * Not a constructor parameter. It is filled from the root inside the constructor, so bind
     * never checks it.
     */
    @NonNull
    public final TextView textSettingDescription;

    /**
     * Takes every field except textSettingDescription, which the constructor finds for itself.
     */
    public FragmentDownloadSettingsQualityBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaxWidthLinearLayout panelEmpty, @NonNull ProcessingLargeView processingView, @NonNull LayoutQualityBinding qualityRadioGroup, @NonNull AdaptiveRecyclerView recyclerView, @NonNull LinearLayout rootView, @NonNull TitleLayout titleLayout, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty) {
        this.rootView_ = rootView_;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.panelEmpty = panelEmpty;
        this.processingView = processingView;
        this.qualityRadioGroup = qualityRadioGroup;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
        // Searches the root and all of its descendants for text_setting_description. findViewById
        // returns null when nothing matches, and no exception is raised here.
        this.textSettingDescription = rootView_.findViewById(R.id.text_setting_description);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static FragmentDownloadSettingsQualityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDownloadSettingsQualityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attaching is never left to the inflater; the parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_download_settings_quality, viewGroup, false);
        if (z) {
            // z being true needs a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentDownloadSettingsQualityBinding bind(@NonNull View view) {
        // i tracks the id under lookup so the final exception can name it.
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBarLayout != null) {
            // The cast runs after appBar is found; a root of any other type throws
            // ClassCastException here.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            i = R.id.panelEmpty;
            MaxWidthLinearLayout panelEmpty = (MaxWidthLinearLayout) ViewBindings.findChildViewById(view, R.id.panelEmpty);
            if (panelEmpty != null) {
                i = R.id.processing_view;
                ProcessingLargeView processingLargeView = (ProcessingLargeView) ViewBindings.findChildViewById(view, R.id.processing_view);
                if (processingLargeView != null) {
                    i = R.id.quality_radio_group;
                    // Fetched as a plain View because it is passed on to LayoutQualityBinding.bind
                    // rather than stored directly.
                    View qualityRadioGroupView = ViewBindings.findChildViewById(view, R.id.quality_radio_group);
                    if (qualityRadioGroupView != null) {
                        // The outer chain only checks that the included root exists. The views
                        // inside it are handled by the nested bind, which runs before i moves on
                        // to the next id.
                        LayoutQualityBinding qualityRadioGroup = LayoutQualityBinding.bind(qualityRadioGroupView);
                        i = R.id.recyclerView;
                        AdaptiveRecyclerView recyclerView = (AdaptiveRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.root_view;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.root_view);
                            if (linearLayout != null) {
                                i = R.id.titleLayout;
                                TitleLayout titleLayout = (TitleLayout) ViewBindings.findChildViewById(view, R.id.titleLayout);
                                if (titleLayout != null) {
                                    i = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        i = R.id.tvEmpty;
                                        TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
                                        if (tvEmpty != null) {
                                            // The root is passed twice, as rootView_ and as
                                            // coordinatorLayout.
                                            return new FragmentDownloadSettingsQualityBinding(coordinatorLayout, appBarLayout, coordinatorLayout, panelEmpty, processingLargeView, qualityRadioGroup, recyclerView, linearLayout, titleLayout, toolbar, tvEmpty);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first null lookup, naming the resource held in i; for example, tvEmpty if
        // it is the only view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
