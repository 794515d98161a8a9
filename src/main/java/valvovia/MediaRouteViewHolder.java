/*
 * Row holder for one route in a dynamic route controller dialog: the constructor themes the mute
 * button and volume slider from the dialog's context, bind loads a route's volume into them, and
 * setMuted records or clears the pre-mute slider level in the dialog's w. bind must run before
 * setMuted, which reads the route id.
 */
package valvovia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.R;
import androidx.mediarouter.app.MediaRouteDynamicControllerDialog;
import androidx.mediarouter.app.MediaRouteVolumeSlider;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MediaRouteViewHolder extends RecyclerView.ViewHolder {
    public final MediaRouteDynamicControllerDialog dialog;
    public final ImageButton muteButton;
    public MediaRouter.RouteInfo route;
    public final MediaRouteVolumeSlider volumeSlider;

    public MediaRouteViewHolder(MediaRouteDynamicControllerDialog mediaRouteDynamicControllerDialog, View view, ImageButton imageButton, MediaRouteVolumeSlider mediaRouteVolumeSlider) {
        super(view);
        this.dialog = mediaRouteDynamicControllerDialog;
        this.muteButton = imageButton;
        this.volumeSlider = mediaRouteVolumeSlider;
        Context context = mediaRouteDynamicControllerDialog.k;
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.mr_cast_mute_button);
        int i = MediaRouteTheme.tintColorRes;
        Drawable wrapped = DrawableCompat.wrap(drawable);
        // The mute icon is tinted only under a light theme; otherwise it keeps its own colors.
        if (MediaRouteTheme.isLightTheme(context)) {
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, MediaRouteTheme.tintColorRes));
        }
        imageButton.setImageDrawable(wrapped);
        int color;
        int color2;
        // Progress-and-thumb and background colors come in light and dark pairs chosen by the same
        // theme test.
        if (MediaRouteTheme.isLightTheme(context)) {
            color = ContextCompat.getColor(context, R.color.mr_cast_progressbar_progress_and_thumb_light);
            color2 = ContextCompat.getColor(context, R.color.mr_cast_progressbar_background_light);
        } else {
            color = ContextCompat.getColor(context, R.color.mr_cast_progressbar_progress_and_thumb_dark);
            color2 = ContextCompat.getColor(context, R.color.mr_cast_progressbar_background_dark);
        }
        mediaRouteVolumeSlider.a(color, color2);
    }

    public final void bind(MediaRouter.RouteInfo routeInfo) {
        this.route = routeInfo;
        int volume = routeInfo.getVolume();
        // Activated means muted, so a route at volume 0 shows as muted.
        boolean z = volume == 0;
        ImageButton imageButton = this.muteButton;
        imageButton.setActivated(z);
        imageButton.setOnClickListener(new MuteClickListener(this));
        this.volumeSlider.setTag(this.route);
        MediaRouteVolumeSlider mediaRouteVolumeSlider = this.volumeSlider;
        // Max is set before progress because a ProgressBar clamps progress to its current max:
        // with an old max of 10, progress 50 would become 10.
        mediaRouteVolumeSlider.setMax(routeInfo.getVolumeMax());
        mediaRouteVolumeSlider.setProgress(volume);
        mediaRouteVolumeSlider.setOnSeekBarChangeListener(this.dialog.t);
    }

    public final void setMuted(boolean z) {
        ImageButton imageButton = this.muteButton;
        // Returns early when the state is unchanged, so a repeated mute does not overwrite the
        // saved level.
        if (imageButton.isActivated() == z) {
            return;
        }
        imageButton.setActivated(z);
        if (z) {
            // Saves the slider's current progress under the route id; unmuting removes that entry.
            this.dialog.w.put(this.route.getId(), this.volumeSlider.getProgress());
        } else {
            this.dialog.w.remove(this.route.getId());
        }
    }
}
