/*
 * Binds the quick-seek layout's ten children to typed fields: two constraint guidelines, and on
 * each side two icons, a text and a view. inflate attaches the layout to the given parent and
 * binds against that parent. bind looks up the views one at a time in a fixed order and stops at
 * the first one that is missing. Because of this, a successful bind guarantees that every public
 * field is non-null. Each field is final, set once in the private constructor, and lives as long
 * as the binding.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

/**
 * A class that represents {@code uma_widget_quick_seek.xml} layout for further view binding.
 */
public final class UmaWidgetQuickSeekBinding implements ViewBinding {
    /**
     * Returned by getRoot. After inflate, this is the parent that was passed in, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Guideline umaGuideline1;

    @NonNull
    public final Guideline umaGuideline2;

    @NonNull
    public final View umaSeekLeftIcon1;

    @NonNull
    public final View umaSeekLeftIcon2;

    /**
     * Left and right texts are typed as TextView, while the icons and side views are plain View,
     * so only the texts have text APIs without a cast.
     */
    @NonNull
    public final TextView umaSeekLeftText;

    @NonNull
    public final View umaSeekLeftView;

    @NonNull
    public final View umaSeekRightIcon1;

    @NonNull
    public final View umaSeekRightIcon2;

    @NonNull
    public final TextView umaSeekRightText;

    @NonNull
    public final View umaSeekRightView;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked for
     * null.
     */
    private UmaWidgetQuickSeekBinding(@NonNull View rootView,
                                     @NonNull Guideline umaGuideline1,
                                     @NonNull Guideline umaGuideline2,
                                     @NonNull View umaSeekLeftIcon1, @NonNull View umaSeekLeftIcon2,
                                     @NonNull TextView umaSeekLeftText,
                                     @NonNull View umaSeekLeftView,
                                     @NonNull View umaSeekRightIcon1,
                                     @NonNull View umaSeekRightIcon2,
                                     @NonNull TextView umaSeekRightText,
                                     @NonNull View umaSeekRightView) {
        this.rootView = rootView;
        this.umaGuideline1 = umaGuideline1;
        this.umaGuideline2 = umaGuideline2;
        this.umaSeekLeftIcon1 = umaSeekLeftIcon1;
        this.umaSeekLeftIcon2 = umaSeekLeftIcon2;
        this.umaSeekLeftText = umaSeekLeftText;
        this.umaSeekLeftView = umaSeekLeftView;
        this.umaSeekRightIcon1 = umaSeekRightIcon1;
        this.umaSeekRightIcon2 = umaSeekRightIcon2;
        this.umaSeekRightText = umaSeekRightText;
        this.umaSeekRightView = umaSeekRightView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UmaWidgetQuickSeekBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        // Annotations are not enforced at runtime, so a null parent fails here with a message
        // naming the argument instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, the inflated views are attached to parent,
        // which is why parent is bound instead of the inflate result.
        inflater.inflate(R.layout.uma_widget_quick_seek, parent);
        return bind(parent);
    }

    @NonNull
    public static UmaWidgetQuickSeekBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id = R.id.uma_guideline_1;
        // Every failed lookup breaks out of this block to the shared throw. Only the first check
        // skips setting id, because id already starts at that guideline's id.
        missingId: {
            // findChildViewById returns a generic type, so its result is cast to the declared type
            // here. A view of another class under this id throws ClassCastException rather than
            // the missing-view error.
            Guideline umaGuideline1 = ViewBindings.findChildViewById(rootView, R.id.uma_guideline_1);
            if (umaGuideline1 == null) {
                break missingId;
            }
            Guideline umaGuideline2 = ViewBindings.findChildViewById(rootView, R.id.uma_guideline_2);
            if (umaGuideline2 == null) {
                id = R.id.uma_guideline_2;
                break missingId;
            }
            View umaSeekLeftIcon1 = ViewBindings.findChildViewById(rootView, R.id.uma_seek_left_icon_1);
            if (umaSeekLeftIcon1 == null) {
                id = R.id.uma_seek_left_icon_1;
                break missingId;
            }
            View umaSeekLeftIcon2 = ViewBindings.findChildViewById(rootView, R.id.uma_seek_left_icon_2);
            if (umaSeekLeftIcon2 == null) {
                id = R.id.uma_seek_left_icon_2;
                break missingId;
            }
            TextView umaSeekLeftText = ViewBindings.findChildViewById(rootView, R.id.uma_seek_left_text);
            if (umaSeekLeftText == null) {
                id = R.id.uma_seek_left_text;
                break missingId;
            }
            View umaSeekLeftView = ViewBindings.findChildViewById(rootView, R.id.uma_seek_left_view);
            if (umaSeekLeftView == null) {
                id = R.id.uma_seek_left_view;
                break missingId;
            }
            View umaSeekRightIcon1 = ViewBindings.findChildViewById(rootView, R.id.uma_seek_right_icon_1);
            if (umaSeekRightIcon1 == null) {
                id = R.id.uma_seek_right_icon_1;
                break missingId;
            }
            View umaSeekRightIcon2 = ViewBindings.findChildViewById(rootView, R.id.uma_seek_right_icon_2);
            if (umaSeekRightIcon2 == null) {
                id = R.id.uma_seek_right_icon_2;
                break missingId;
            }
            TextView umaSeekRightText = ViewBindings.findChildViewById(rootView, R.id.uma_seek_right_text);
            if (umaSeekRightText == null) {
                id = R.id.uma_seek_right_text;
                break missingId;
            }
            View umaSeekRightView = ViewBindings.findChildViewById(rootView, R.id.uma_seek_right_view);
            if (umaSeekRightView == null) {
                id = R.id.uma_seek_right_view;
                break missingId;
            }
            // Reached only when all ten lookups returned a view.
            return new UmaWidgetQuickSeekBinding(rootView, umaGuideline1, umaGuideline2,
                    umaSeekLeftIcon1, umaSeekLeftIcon2, umaSeekLeftText, umaSeekLeftView,
                    umaSeekRightIcon1, umaSeekRightIcon2, umaSeekRightText, umaSeekRightView);
        }
        // For example, if every view up to uma_seek_left_text is found and that one is not, id
        // holds that id. The message then ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
