/*
 * Vertical-axis geometry for CarouselLayoutManager. Items are stacked along the height, placed at
 * the left padding with their own decorated width, and moved by shifting their top and bottom. The
 * other overrides supply container and padding metrics and clip or shift RectF masks against
 * neighbouring bounds.
 */
package valvovia;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class VerticalCarouselStrategy extends CarouselAxisHelper {
    public final CarouselLayoutManager carouselLayoutManager;

    public VerticalCarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.carouselLayoutManager = carouselLayoutManager;
    }

    @Override
    public final void adjustBounds(RectF rectF, RectF rectF2, RectF rectF3) {
        // When rectF2 ends at or above rectF3's top, rectF's bottom is pulled to its floor minus
        // one, so 10.4 becomes 9. Its top is lowered if needed so it never exceeds the bottom. The
        // opposite case below mirrors this with ceil plus one.
        if (rectF2.bottom <= rectF3.top) {
            float fFloor = ((float) Math.floor(rectF.bottom)) - 1.0f;
            rectF.bottom = fFloor;
            rectF.top = Math.min(rectF.top, fFloor);
        }
        if (rectF2.top >= rectF3.bottom) {
            float fCeil = ((float) Math.ceil(rectF.top)) + 1.0f;
            rectF.top = fCeil;
            rectF.bottom = Math.max(rectF.bottom, fCeil);
        }
    }

    @Override
    public final void adjustForOverlap(RectF rectF, RectF rectF2, RectF rectF3) {
        float f = rectF2.top;
        float f2 = rectF3.top;
        // If rectF2 starts above rectF3's top but crosses it, the tops of rectF and rectF3 move
        // down by the gap. Then, if rectF2 runs past rectF3's bottom, the bottoms of rectF and
        // rectF2 shrink by the excess, never above their tops. For rectF2 spanning 0..120 and
        // rectF3 spanning 10..100, the tops shift by 10 and the bottoms are cut by 20.
        if (f < f2 && rectF2.bottom > f2) {
            float f3 = f2 - f;
            rectF.top += f3;
            rectF3.top += f3;
        }
        float f4 = rectF2.bottom;
        float f5 = rectF3.bottom;
        if (f4 <= f5 || rectF2.top >= f5) {
            return;
        }
        float f6 = f4 - f5;
        rectF.bottom = Math.max(rectF.bottom - f6, rectF.top);
        rectF2.bottom = Math.max(rectF2.bottom - f6, rectF2.top);
    }

    @Override
    public final RectF createRect(float f, float f2, float f3, float f4) {
        // Left is 0 and right is f2. Top f3 and bottom f - f3 inset the span by f3 at each end, so
        // (200, 300, 20, any) gives 0, 20, 300, 180.
        return new RectF(0.0f, f3, f2, f - f3);
    }

    @Override
    public final int getContainerEnd() {
        return this.carouselLayoutManager.getHeight();
    }

    @Override
    public final int getContainerHeight() {
        return this.carouselLayoutManager.getHeight();
    }

    @Override
    public final int getContentWidth() {
        CarouselLayoutManager carouselLayoutManager = this.carouselLayoutManager;
        return carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight();
    }

    @Override
    public final int getEndOffset() {
        return 0;
    }

    @Override
    public final float getItemMargins(RecyclerView.LayoutParams layoutParams) {
        return layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override
    public final int getPaddingStart() {
        return this.carouselLayoutManager.getPaddingLeft();
    }

    @Override
    public final int getStartOffset() {
        return 0;
    }

    @Override
    public final void layoutItem(int i, int i2, View view) {
        CarouselLayoutManager carouselLayoutManager = this.carouselLayoutManager;
        int paddingLeft = carouselLayoutManager.getPaddingLeft();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The horizontal extent adds the left and right margins to the decorated width, while i
        // and i2 give the vertical span.
        carouselLayoutManager.layoutDecoratedWithMargins(view, paddingLeft, i, paddingLeft + carouselLayoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin, i2);
    }

    @Override
    public final void offsetItemView(View view, Rect rect, float f, float f2) {
        view.offsetTopAndBottom((int) (f2 - (rect.top + f)));
    }
}
