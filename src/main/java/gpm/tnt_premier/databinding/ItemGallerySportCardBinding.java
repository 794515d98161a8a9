/*
 * Binds a gallery row laid out in a RelativeLayout. It holds a title inside a FrameLayout wrapper,
 * a RecyclerView, a ProcessingLargeView and a FrameLayout found under item_mock. inflate creates
 * the row and calls bind, which resolves the five children in order and throws a
 * NullPointerException naming the first id it cannot find. On success it returns a holder of all
 * five children plus the root, whose references never change.
 */
package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.R;
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView;

/**
 * A view binding for {@code item_gallery_sport_card.xml} layout file.
 */
@SuppressWarnings("all")
public final class ItemGallerySportCardBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout itemMock;

    /**
     * Typed as ProcessingLargeView despite its name. A view under pager_stub of another type fails
     * with a ClassCastException at this assignment, not with the missing-view error.
     */
    @NonNull
    public final ProcessingLargeView pagerStub;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout titleWrapper;

    private ItemGallerySportCardBinding(
        @NonNull final RelativeLayout root,
        @NonNull final FrameLayout itemMock,
        @NonNull final ProcessingLargeView pagerStub,
        @NonNull final RecyclerView recycler,
        @NonNull final TextView title,
        @NonNull final FrameLayout titleWrapper
    ) {
        this.root = root;
        this.itemMock = itemMock;
        this.pagerStub = pagerStub;
        this.recycler = recycler;
        this.title = title;
        this.titleWrapper = titleWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGallerySportCardBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGallerySportCardBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Always inflated with attach set to false, so the returned view is the row root and the
        // parent only supplies layout params.
        final View root = inflater.inflate(R.layout.item_gallery_sport_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGallerySportCardBinding bind(@NonNull final View rootView) {
        // Holds the id under lookup. If item_mock and pager_stub resolve but recycler does not,
        // the message names recycler.
        int id;
        missingId: {
            id = R.id.item_mock;
            final FrameLayout itemMock = ViewBindings.findChildViewById(rootView, id);
            if (itemMock == null) {
                break missingId;
            }
            id = R.id.pager_stub;
            final ProcessingLargeView pagerStub = ViewBindings.findChildViewById(rootView, id);
            if (pagerStub == null) {
                break missingId;
            }
            id = R.id.recycler;
            final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.title_wrapper;
            final FrameLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
            if (titleWrapper == null) {
                break missingId;
            }

            // Reached after all five lookups succeed. The RelativeLayout cast is the only step
            // left that can fail.
            return new ItemGallerySportCardBinding((RelativeLayout) rootView, itemMock, pagerStub,
                recycler, title, titleWrapper);
        }
        // Converts the int id to its resource name so the exception text identifies the view, for
        // example package:id/recycler.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
