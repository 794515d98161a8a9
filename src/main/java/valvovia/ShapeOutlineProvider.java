/*
 * Fills a ShapeableImageView's outline. On first use it builds a MaterialShapeDrawable from the
 * view's j field and caches it in i. It then sets the drawable's bounds to the view's c rectangle
 * rounded to integers and copies the drawable's outline.
 */
package valvovia;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final ShapeableImageView view;

    /**
     * Reused on every call so getOutline does not allocate a new Rect each time.
     */
    public final Rect rect = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.view = shapeableImageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.view;
        if (shapeableImageView.j == null) {
            // While j is null the outline is left as it is.
            return;
        }
        if (shapeableImageView.i == null) {
            shapeableImageView.i = new MaterialShapeDrawable(shapeableImageView.j);
        }
        RectF rectF = shapeableImageView.c;
        Rect rect = this.rect;
        // Rounds each edge to the nearest integer. For example, 0.4 to 10.6 becomes 0 to 11.
        rectF.round(rect);
        shapeableImageView.i.setBounds(rect);
        shapeableImageView.i.getOutline(outline);
    }
}
