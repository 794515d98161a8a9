/*
 * Wraps the processing-action layout, whose root is a single MaterialButton exposed both through
 * getRoot and as btnAction. Both inflate overloads end in bind, which rejects a null view and
 * casts it. The one-argument overload inflates with no parent and does not attach.
 */
package gpm.tnt_premier.featureBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.featureBase.R;

public final class ViewProcessingActionBinding implements ViewBinding {
    @NonNull
    private final MaterialButton root;

    @NonNull
    public final MaterialButton btnAction;

    private ViewProcessingActionBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton btnAction) {
        this.root = rootView;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return root;
    }

    @NonNull
    public static ViewProcessingActionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup: the button is the root view itself, so btnAction and root are
        // the same object.
        MaterialButton btnAction = (MaterialButton) rootView;

        return new ViewProcessingActionBinding((MaterialButton) rootView, btnAction);
    }

    @NonNull
    public static ViewProcessingActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProcessingActionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root layout params derived
        // from parent. addView then attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_processing_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
