/*
 * Loads the artwork bitmap for a media route dialog off the main thread and hands it, with a
 * dominant colour, back to the dialog. The constructor snapshots the dialog's current description
 * (its icon bitmap and icon URI). onPreExecute resets the dialog's O, P and Q. doInBackground uses
 * the snapshot bitmap when there is one, otherwise decodes the URI in two passes. onPostExecute
 * clears L and writes the result only if the dialog's M and N no longer match the snapshot.
 */
package valvovia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.media.MediaDescriptionCompat;

import androidx.core.util.ObjectsCompat;
import androidx.mediarouter.R;
import androidx.mediarouter.app.MediaRouteDynamicControllerDialog;
import androidx.palette.graphics.Palette;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Objects;

public final class ArtworkLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final Bitmap bitmap;
    public int dominantColor;
    public final MediaRouteDynamicControllerDialog dialog;
    public final Uri iconUri;

    public ArtworkLoadTask(MediaRouteDynamicControllerDialog mediaRouteDynamicControllerDialog) {
        this.dialog = mediaRouteDynamicControllerDialog;
        MediaDescriptionCompat mediaDescriptionCompat = mediaRouteDynamicControllerDialog.K;
        Bitmap iconBitmap = mediaDescriptionCompat == null ? null : mediaDescriptionCompat.getIconBitmap();
        // A recycled icon bitmap is treated as absent, so loading falls back to the icon URI.
        this.bitmap = (iconBitmap == null || !iconBitmap.isRecycled()) ? iconBitmap : null;
        MediaDescriptionCompat mediaDescriptionCompat2 = mediaRouteDynamicControllerDialog.K;
        this.iconUri = mediaDescriptionCompat2 != null ? mediaDescriptionCompat2.getIconUri() : null;
    }

    /**
     * The caller owns and must close the returned stream; null means the content resolver gave no
     * stream.
     */
    public final BufferedInputStream openStream(Uri uri) throws IOException {
        String lowerCase = uri.getScheme().toLowerCase();
        InputStream openInputStream;
        // The scheme is lowercased before matching; android.resource, content and file URIs go
        // through the dialog's content resolver, and any other scheme is opened as a URL.
        if (!"android.resource".equals(lowerCase) && !"content".equals(lowerCase) && !"file".equals(lowerCase)) {
            URLConnection openConnection = new URL(uri.toString()).openConnection();
            // Both timeouts are 30000 ms, so a stalled server fails the load after 30 seconds.
            openConnection.setConnectTimeout(30000);
            openConnection.setReadTimeout(30000);
            openInputStream = openConnection.getInputStream();
        } else {
            openInputStream = this.dialog.k.getContentResolver().openInputStream(uri);
        }
        if (openInputStream == null) {
            return null;
        }
        return new BufferedInputStream(openInputStream);
    }

    @Override // android.os.AsyncTask
    public final Bitmap doInBackground(Void[] voidArr) {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            Uri uri = this.iconUri;
            if (uri != null) {
                BufferedInputStream bufferedInputStream = null;
                try {
                    bufferedInputStream = openStream(uri);
                    if (bufferedInputStream == null) {
                        Objects.toString(uri);
                        return null;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the image size; a width or height of 0 means the
                    // data could not be decoded, so the task returns null.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(bufferedInputStream, null, options);
                    if (options.outWidth == 0 || options.outHeight == 0) {
                        return null;
                    }
                    // Rewind for the real decode, or reopen when the stream can't be reset
                    try {
                        // If reset fails, the stream is closed and the URI is opened again for the
                        // full decode.
                        bufferedInputStream.reset();
                    } catch (IOException resetFailed) {
                        bufferedInputStream.close();
                        bufferedInputStream = openStream(uri);
                        if (bufferedInputStream == null) {
                            Objects.toString(uri);
                            return null;
                        }
                    }
                    options.inJustDecodeBounds = false;
                    int dimensionPixelSize = this.dialog.k.getResources().getDimensionPixelSize(R.dimen.mr_cast_meta_art_size);
                    // The sample size is the largest power of two not above the height divided by
                    // the target size: height 1000 with size 240 gives 1000/240 = 4, so every 4th
                    // pixel is kept (250 rows). A smaller image gives 0, which max raises to 1.
                    options.inSampleSize = Math.max(1, Integer.highestOneBit(options.outHeight / dimensionPixelSize));
                    // Cancellation is checked before the costly full decode.
                    if (isCancelled()) {
                        return null;
                    }
                    bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
                } catch (IOException readFailed) {
                    // A read failure leaves bitmap null, so the task returns null.
                    Objects.toString(uri);
                } finally {
                    // Closes whichever stream is current, including a reopened one; close errors
                    // are ignored.
                    if (bufferedInputStream != null) {
                        try {
                            bufferedInputStream.close();
                        } catch (IOException closeFailed) {
                        }
                    }
                }
            }
        }
        if (bitmap != null && bitmap.isRecycled()) {
            Objects.toString(bitmap);
            return null;
        }
        // The colour is computed only for portrait images; otherwise dominantColor stays 0, as it
        // also does when the palette has no swatch.
        if (bitmap != null && bitmap.getWidth() < bitmap.getHeight()) {
            List<Palette.Swatch> swatches = new Palette.Builder(bitmap).maximumColorCount(1).generate().getSwatches();
            this.dominantColor = swatches.isEmpty() ? 0 : swatches.get(0).getRgb();
        }
        return bitmap;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Bitmap bitmap) {
        MediaRouteDynamicControllerDialog mediaRouteDynamicControllerDialog = this.dialog;
        mediaRouteDynamicControllerDialog.L = null;
        if (!ObjectsCompat.equals(mediaRouteDynamicControllerDialog.M, this.bitmap) || !ObjectsCompat.equals(this.dialog.N, this.iconUri)) {
            MediaRouteDynamicControllerDialog mediaRouteDynamicControllerDialog2 = this.dialog;
            mediaRouteDynamicControllerDialog2.M = this.bitmap;
            mediaRouteDynamicControllerDialog2.P = bitmap;
            mediaRouteDynamicControllerDialog2.N = this.iconUri;
            mediaRouteDynamicControllerDialog2.Q = this.dominantColor;
            mediaRouteDynamicControllerDialog2.O = true;
            mediaRouteDynamicControllerDialog2.e();
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        MediaRouteDynamicControllerDialog mediaRouteDynamicControllerDialog = this.dialog;
        mediaRouteDynamicControllerDialog.O = false;
        mediaRouteDynamicControllerDialog.P = null;
        mediaRouteDynamicControllerDialog.Q = 0;
    }
}
