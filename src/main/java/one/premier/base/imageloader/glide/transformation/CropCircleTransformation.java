/*
 * Turns a bitmap into a circular one. It takes the largest centred square of the source, then
 * paints a circle of that square onto a square bitmap, leaving the area outside the circle
 * untouched. Target bitmaps are taken from Glide's shared pool when possible.
 */
package one.premier.base.imageloader.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class CropCircleTransformation implements Transformation<Bitmap> {

    /**
     * Supplies reusable target bitmaps and receives the result's bitmap back when the returned
     * resource is recycled.
     */
    private BitmapPool bitmapPool;

    public CropCircleTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();

        // The side is the shorter edge. For a 300 by 200 source, size is 200, x is 50 and y is 0,
        // so a centred 200 by 200 square is cut.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap.Config config = Bitmap.Config.ARGB_8888;

        // ARGB_8888 is used so the area outside the circle can hold transparency; if the pool
        // returns null, a new bitmap is created.
        Bitmap result = bitmapPool.get(size, size, config);

        if (result == null) {
            result = Bitmap.createBitmap(size, size, config);
        }

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        // Shifting the shader by minus x and minus y lines the centred square up with the canvas
        // origin; with no offset the translation is skipped.
        if (x != 0 || y != 0) {
            Matrix mat = new Matrix();
            mat.setTranslate(-x, -y);
            shader.setLocalMatrix(mat);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The circle touches all four edges of the square target.
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    public CropCircleTransformation(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
