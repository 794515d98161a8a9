/*
 * View holder for a row in a media route dialog's group volume list. It gives the row's mute
 * button and volume slider to the MediaRouteViewHolder superclass and keeps the route name label
 * and a fixed row height in pixels.
 */
package valvovia;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.mediarouter.R;
import androidx.mediarouter.app.MediaRouteDynamicControllerDialog;
import androidx.mediarouter.app.MediaRouteVolumeSlider;

public final class GroupVolumeViewHolder extends MediaRouteViewHolder {
    public final TextView routeNameView;

    public final int itemHeight;
    public final GroupVolumeAdapter adapter;

    public GroupVolumeViewHolder(GroupVolumeAdapter groupVolumeAdapter, View view) {
        super(groupVolumeAdapter.dialog, view, (ImageButton) view.findViewById(R.id.mr_cast_mute_button), (MediaRouteVolumeSlider) view.findViewById(R.id.mr_cast_volume_slider));
        this.adapter = groupVolumeAdapter;
        MediaRouteDynamicControllerDialog mediaRouteDynamicControllerDialog = groupVolumeAdapter.dialog;
        this.routeNameView = (TextView) view.findViewById(R.id.mr_group_volume_route_name);
        // Resolves the dimension resource into a TypedValue with resolveRefs true and converts it
        // with the display metrics of the resources taken from dialog.k, so itemHeight is in
        // pixels. The int cast truncates any fraction, so 56.7 becomes 56.
        Resources resources = mediaRouteDynamicControllerDialog.k.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        TypedValue typedValue = new TypedValue();
        resources.getValue(R.dimen.mr_dynamic_volume_group_list_item_height, typedValue, true);
        this.itemHeight = (int) typedValue.getDimension(displayMetrics);
    }
}
