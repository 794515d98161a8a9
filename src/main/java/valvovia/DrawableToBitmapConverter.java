/*
 * Turns a Drawable's current frame into a BitmapResource. It either reuses a BitmapDrawable's own
 * bitmap or draws into a bitmap taken from the given pool, and it attaches the real pool only when
 * the bitmap was created here.
 */
package valvovia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.util.concurrent.locks.Lock;

public abstract class DrawableToBitmapConverter {
    /**
     * Put in place of the caller's pool when the bitmap is borrowed from a BitmapDrawable or the
     * drawable is Animatable.
     */
    public static final NoOpBitmapPool emptyPool = new NoOpBitmapPool();

    public static BitmapResource drawableToBitmap(BitmapPool bitmapPool, Drawable drawable, int i, int i2) {
        Bitmap createBitmap;
        // Works on getCurrent(), so a state-list or level drawable is converted in the state it
        // shows at this moment.
        Drawable current = drawable.getCurrent();
        // Only bitmaps produced here may be returned to the given pool
        boolean z = false;
        if (current instanceof BitmapDrawable) {
            createBitmap = ((BitmapDrawable) current).getBitmap();
        } else if (current instanceof Animatable) {
            createBitmap = null;
        } else if (i == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
            if (Log.isLoggable("DrawableToBitmap", 5)) {
                current.toString();
            }
            createBitmap = null;
            z = true;
        } else if (i2 != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
            // A positive intrinsic size overrides the requested size on each axis separately.
            // Asked for 100 by 100, a drawable 48 wide with no intrinsic height draws at 48 by
            // 100.
            if (current.getIntrinsicWidth() > 0) {
                i = current.getIntrinsicWidth();
            }
            if (current.getIntrinsicHeight() > 0) {
                i2 = current.getIntrinsicHeight();
            }
            // Taking the pool bitmap and drawing both happen under the shared drawable lock. The
            // canvas is detached from the bitmap before unlocking, so it keeps no reference to it.
            Lock lock = TransformationUtils.getBitmapDrawableLock();
            lock.lock();
            createBitmap = bitmapPool.get(i, i2, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(createBitmap);
                current.setBounds(0, 0, i, i2);
                current.draw(canvas);
                canvas.setBitmap(null);
                lock.unlock();
            } catch (Throwable th) {
                lock.unlock();
                throw th;
            }
            z = true;
        } else {
            if (Log.isLoggable("DrawableToBitmap", 5)) {
                current.toString();
            }
            createBitmap = null;
            z = true;
        }
        if (!z) {
            bitmapPool = emptyPool;
        }
        return BitmapResource.obtain(createBitmap, bitmapPool);
    }
}
