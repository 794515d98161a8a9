/*
 * RecyclerView adapter for a dynamic media route chooser dialog that shows a title header followed
 * by one row per route. rebuildItems copies the dialog's route list into items and refreshes the
 * whole list, so it must be called again after that list changes. View type 1 marks the header and
 * 2 a route; creation and binding both switch on these values. Route icons come from the route's
 * icon URI when it loads, otherwise from theme drawables resolved once in the constructor.
 */
package valvovia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.mediarouter.R;
import androidx.mediarouter.app.MediaRouteDynamicChooserDialog;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class RouteChooserAdapter extends RecyclerView.Adapter {
    /**
     * Row 0 is the header; later rows follow the dialog's route order.
     */
    public final ArrayList items = new ArrayList();
    public final MediaRouteDynamicChooserDialog dialog;
    public final Drawable defaultIcon;
    public final LayoutInflater inflater;
    public final Drawable speakerGroupIcon;
    public final Drawable speakerIcon;
    public final Drawable tvIcon;

    public RouteChooserAdapter(MediaRouteDynamicChooserDialog dialog) {
        this.dialog = dialog;
        Context context = dialog.e;
        this.inflater = LayoutInflater.from(context);
        // Theme icons are resolved once here and reused on every bind.
        this.defaultIcon = MediaRouteTheme.resolveDrawable(R.attr.mediaRouteDefaultIconDrawable, context);
        this.tvIcon = MediaRouteTheme.resolveDrawable(R.attr.mediaRouteTvIconDrawable, context);
        this.speakerIcon = MediaRouteTheme.resolveDrawable(R.attr.mediaRouteSpeakerIconDrawable, context);
        this.speakerGroupIcon = MediaRouteTheme.resolveDrawable(R.attr.mediaRouteSpeakerGroupIconDrawable, context);
        // Fills items so the adapter has rows before its first layout.
        rebuildItems();
    }

    public final void rebuildItems() {
        ArrayList arrayList = this.items;
        // Cleared first so rebuilding never duplicates rows; for example 3 routes give 4 items.
        arrayList.clear();
        MediaRouteDynamicChooserDialog mediaRouteDynamicChooserDialog = this.dialog;
        arrayList.add(new RouteRow(mediaRouteDynamicChooserDialog.e.getString(R.string.mr_chooser_title)));
        Iterator it = mediaRouteDynamicChooserDialog.g.iterator();
        while (it.hasNext()) {
            arrayList.add(new RouteRow((MediaRouter.RouteInfo) it.next()));
        }
        // Full refresh, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return ((RouteRow) this.items.get(i)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int itemViewType = getItemViewType(i);
        RouteRow routeRow = (RouteRow) this.items.get(i);
        // Type 1 binds a header and 2 a route; any other type is left unbound.
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                return;
            }
            RouteViewHolder routeViewHolder = (RouteViewHolder) viewHolder;
            routeViewHolder.getClass();
            MediaRouter.RouteInfo routeInfo = (MediaRouter.RouteInfo) routeRow.data;
            // Visibility is reset on each bind because holders are recycled; 0 is VISIBLE and 4
            // INVISIBLE, which hides the progress bar but keeps its space.
            routeViewHolder.itemLayout.setVisibility(0);
            routeViewHolder.progressBar.setVisibility(4);
            routeViewHolder.itemLayout.setOnClickListener(new RouteClickListener(routeViewHolder, routeInfo));
            routeViewHolder.nameView.setText(routeInfo.getName());
            ImageView imageView = routeViewHolder.iconView;
            RouteChooserAdapter routeChooserAdapter = routeViewHolder.adapter;
            Uri iconUri = routeInfo.getIconUri();
            Drawable drawable = null;
            if (iconUri != null) {
                // The stream is closed by try-with-resources; an IOException leaves drawable null
                // so the fallback below applies, as does a stream that does not decode.
                try (InputStream inputStream = routeChooserAdapter.dialog.e.getContentResolver().openInputStream(iconUri)) {
                    drawable = Drawable.createFromStream(inputStream, null);
                } catch (IOException e) {
                    iconUri.toString();
                }
            }
            // Fall back to an icon for the route's device type.
            if (drawable == null) {
                int deviceType = routeInfo.getDeviceType();
                // Type 1 is TV and 2 speaker; others get the group or default icon, so a type 0
                // group shows speakerGroupIcon.
                if (deviceType == 1) {
                    drawable = routeChooserAdapter.tvIcon;
                } else if (deviceType != 2) {
                    drawable = routeInfo.isGroup() ? routeChooserAdapter.speakerGroupIcon : routeChooserAdapter.defaultIcon;
                } else {
                    drawable = routeChooserAdapter.speakerIcon;
                }
            }
            imageView.setImageDrawable(drawable);
            return;
        }
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        headerViewHolder.getClass();
        // The header row's data is the title string set in rebuildItems.
        headerViewHolder.nameView.setText(routeRow.data.toString());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = this.inflater;
        if (i == 1) {
            View header = layoutInflater.inflate(R.layout.mr_picker_header_item, viewGroup, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(header);
            headerViewHolder.nameView = (TextView) header.findViewById(R.id.mr_picker_header_name);
            return headerViewHolder;
        }
        // Only types 1 and 2 have layouts; any other view type throws.
        if (i != 2) {
            throw new IllegalStateException();
        }
        View inflate = layoutInflater.inflate(R.layout.mr_picker_route_item, viewGroup, false);
        return new RouteViewHolder(this, inflate);
    }
}
