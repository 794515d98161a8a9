/*
 * View binding for the item_device layout, a ConstraintLayout root holding a divider, a device
 * name text and a device status text. inflate creates the layout and hands it to bind, which uses
 * the root as container, wraps the divider in its own ViewDividerBinding and looks up both text
 * views. The first child it cannot find ends in a NullPointerException naming that id.
 */
package gpm.tnt_premier.featureChangeDevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gpm.tnt_premier.featureBase.databinding.ViewDividerBinding;
import gpm.tnt_premier.featureChangeDevice.R;

public final class ItemDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ViewDividerBinding divider;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceStatus;

    public ItemDeviceBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout container,
                             @NonNull ViewDividerBinding divider,
                             @NonNull TextView tvDeviceName,
                             @NonNull TextView tvDeviceStatus) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceStatus = tvDeviceStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater does not attach the view; when attachToParent is true it is added to parent
        // here, so a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast before any lookup and reused as container, so container and
            // rootView are the same view, and a root of another type throws ClassCastException
            // before any missing-view check.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.divider;
            // divider is looked up as a plain View and passed to ViewDividerBinding.bind, so the
            // divider field holds that nested layout's binding rather than the view itself.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                ViewDividerBinding binding_divider = ViewDividerBinding.bind(divider);

                // id is set before each lookup and kept on failure; for example, with the divider
                // and tvDeviceName found but no tvDeviceStatus, id stays R.id.tvDeviceStatus for
                // the message.
                id = R.id.tvDeviceName;
                TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
                if (tvDeviceName != null) {
                    id = R.id.tvDeviceStatus;
                    TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
                    if (tvDeviceStatus != null) {
                        return new ItemDeviceBinding((ConstraintLayout) rootView, container, binding_divider, tvDeviceName, tvDeviceStatus);
                    }
                }
            }
            // Reached only when a lookup returned null; leaving the labeled block skips the return
            // and goes to the throw.
            break missingId;
        }
        // getResourceName turns the id of the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
