/*
 * Binds the large processing layout: a NestedScrollView root containing a panel with a progress
 * bar, a title, an action row and a stub button. bind finds each required child by id in a fixed
 * order and throws on the first one missing, naming it. scrollView is not looked up, because it is
 * the root view itself. inflate creates the layout, optionally adds it to a parent, and always
 * finishes through bind.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureBase.R;

public final class ViewProcessingLargeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final MaterialButton btnStub;

    @NonNull
    public final LinearLayout lytActions;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is the same object as the root returned by getRoot.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvTitle;

    private ViewProcessingLargeBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnStub,
                                       @NonNull LinearLayout lytActions, @NonNull ConstraintLayout panel,
                                       @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
                                       @NonNull TextView tvTitle) {
        this.root = rootView;
        this.btnStub = btnStub;
        this.lytActions = lytActions;
        this.panel = panel;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ViewProcessingLargeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the throw after the labeled block can report it.
        int id;
        missingId:
        {
            // Lookup order decides which id is reported: with btnStub and tvTitle both absent, the
            // message names btnStub.
            id = R.id.btnStub;
            MaterialButton btnStub = ViewBindings.findChildViewById(rootView, id);
            if (btnStub == null) {
                break missingId;
            }

            id = R.id.lytActions;
            LinearLayout lytActions = ViewBindings.findChildViewById(rootView, id);
            if (lytActions == null) {
                break missingId;
            }

            id = R.id.panel;
            ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The scroll view needs no search because it is the root. A root of another type fails
            // here with ClassCastException, before tvTitle is ever checked.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewProcessingLargeBinding((NestedScrollView) rootView, btnStub, lytActions, panel, progressBar, scrollView, tvTitle);
        }
        // This line is reached only by a break, so id is the first required child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewProcessingLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProcessingLargeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but with attach false; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_processing_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
