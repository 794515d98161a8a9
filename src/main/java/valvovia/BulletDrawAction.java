/*
 * Deferred bullet draw: the constructor captures the span, packed bullet size, text direction,
 * canvas, paint and position, and invoke builds the bullet's outline and paints it through the
 * span helper's draw routine.
 */
package valvovia;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.platform.style.BulletSpan_androidKt;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletDrawAction implements Function0 {
    public final CustomBulletSpan span;
    public final long bulletSize;
    public final int direction;
    public final Canvas canvas;
    public final Paint paint;
    public final int x;
    public final float y;

    public BulletDrawAction(CustomBulletSpan customBulletSpan, long j, int i, Canvas canvas, Paint paint, int i2, float f) {
        this.span = customBulletSpan;
        this.bulletSize = j;
        this.direction = i;
        this.canvas = canvas;
        this.paint = paint;
        this.x = i2;
        this.y = f;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CustomBulletSpan customBulletSpan = this.span;
        Shape shape = customBulletSpan.b;
        int i = this.direction;
        // Any positive direction gives Ltr; zero or negative, for example -1, gives Rtl. The raw
        // int is still passed on to draw below.
        LayoutDirection layoutDirection = i > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        Density density = customBulletSpan.h;
        // The outline is created anew on every call, from the size packed into one long.
        Outline outline = shape.createOutline_Pq9zytI(this.bulletSize, layoutDirection, density);
        BulletSpan_androidKt._access$draw(outline, this.canvas, this.paint, (float) this.x, this.y, i);
        return Unit.INSTANCE;
    }
}
