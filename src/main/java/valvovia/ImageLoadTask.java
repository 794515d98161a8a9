/*
 * Loads an image on an AsyncTask worker thread and hands it to a view on the UI thread, in one of
 * two modes set by the constructor. Type 0 fetches a drawable for a MediaRouteButton and reads and
 * writes ConstantState entries in the static MediaRouteButton.s map, keyed by resource id. Type 1
 * parses an SVG resource for an SVGImageView. doInBackground produces the result, and
 * onPostExecute or onCancelled consumes it.
 */
package valvovia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.mediarouter.app.MediaRouteButton;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;

public final class ImageLoadTask extends AsyncTask {
    public final Context context;
    public final int resId;
    public final View target;
    public final int type;

    public ImageLoadTask(SVGImageView view, Context context, int resId) {
        this.type = 1;
        this.target = view;
        this.context = context;
        this.resId = resId;
    }

    public ImageLoadTask(int resId, Context context, MediaRouteButton button) {
        this.type = 0;
        this.target = button;
        this.resId = resId;
        this.context = context;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        switch (this.type) {
            case 0:
                Void[] voidArr = (Void[]) objArr;
                // If MediaRouteButton.s already has an entry for this id, nothing is loaded and
                // null is returned. onPostExecute then builds the drawable from that stored
                // ConstantState.
                if (MediaRouteButton.s.get(this.resId) != null) {
                    return null;
                }
                return AppCompatResources.getDrawable(this.context, this.resId);
            default:
                Integer[] integerArr = (Integer[]) objArr;
                SVG svg = null;
                // A parse failure leaves svg null, so the view later receives null.
                try {
                    svg = SVG.getFromResource(this.context, this.resId);
                } catch (SVGParseException e) {
                    String.format("Error loading resource 0x%x: %s", new Object[]{Integer.valueOf(this.resId), e.getMessage()});
                }
                return svg;
        }
    }

    @Override // android.os.AsyncTask
    public final void onCancelled(Object obj) {
        switch (this.type) {
            case 0:
                Drawable drawable = (Drawable) obj;
                // Even a cancelled load stores its drawable's ConstantState, so a later task for
                // the same id finds an entry and skips loading.
                if (drawable != null) {
                    MediaRouteButton.s.put(this.resId, drawable.getConstantState());
                }
                ((MediaRouteButton) this.target).h = null;
                break;
            default:
                super.onCancelled(obj);
                break;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        Drawable constantState;
        switch (this.type) {
            case 0:
                Drawable drawable = (Drawable) obj;
                MediaRouteButton mediaRouteButton = (MediaRouteButton) this.target;
                if (drawable != null) {
                    MediaRouteButton.s.put(this.resId, drawable.getConstantState());
                    // Every branch sets mediaRouteButton.h to null before the drawable is applied.
                    mediaRouteButton.h = null;
                    constantState = drawable;
                } else {
                    // A null result falls back to a new drawable from the stored ConstantState, or
                    // to null when none is stored.
                    Drawable.ConstantState cachedState = (Drawable.ConstantState) MediaRouteButton.s.get(this.resId);
                    if (cachedState != null) {
                        constantState = cachedState.newDrawable();
                        mediaRouteButton.h = null;
                    } else {
                        constantState = null;
                        mediaRouteButton.h = null;
                    }
                }
                mediaRouteButton.setRemoteIndicatorDrawableInternal(constantState);
                break;
            default:
                SVG result = (SVG) obj;
                SVGImageView imageView = (SVGImageView) this.target;
                // The parsed SVG, possibly null, is stored in imageView.b before imageView.a()
                // runs.
                imageView.b = result;
                imageView.a();
                break;
        }
    }
}
