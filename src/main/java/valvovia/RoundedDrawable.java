/*
 * RoundedBitmapDrawable whose gravity placement always uses layout direction 0 and whose outline
 * is a rounded rectangle at the corner radius.
 */
package valvovia;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

public final class RoundedDrawable extends RoundedBitmapDrawable {
    @Override
    public final void a(int i, int i2, int i3, Rect rect, Rect rect2) {
        Gravity.apply(i, i2, i3, rect, rect2, 0);
    }

    @Override
    public final void getOutline(Outline outline) {
        // b() runs before this.h is read as the outline rectangle.
        b();
        outline.setRoundRect(this.h, getCornerRadius());
    }

    @Override
    public final boolean hasMipMap() {
        Bitmap bitmap = this.a;
        return bitmap != null && bitmap.hasMipMap();
    }

    @Override
    public final void setMipMap(boolean z) {
        // Without a bitmap the mipmap request is ignored and hasMipMap reports false; otherwise
        // the bitmap flag changes and the drawable invalidates so it redraws.
        Bitmap bitmap = this.a;
        if (bitmap != null) {
            bitmap.setHasMipMap(z);
            invalidateSelf();
        }
    }

    public RoundedDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
