/*
 * Draws a rectangle whose four corners each have their own radius. The radii are stored clockwise
 * from top-left, and toString prints them in that order when kind is 0.
 */
package valvovia;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedRectDrawable implements CanvasShape {
    public final int kind;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public float topLeftRadius;
    public float topRightRadius;

    public RoundedRectDrawable(float topLeft, float topRight, float bottomRight, float bottomLeft, int kind) {
        this.kind = kind;
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
        this.bottomLeftRadius = bottomLeft;
    }

    /**
     * The copy takes all four radii but always sets kind to 0, whatever kind the source had.
     */
    public RoundedRectDrawable(RoundedRectDrawable other) {
        this.kind = 0;
        this.topLeftRadius = other.topLeftRadius;
        this.topRightRadius = other.topRightRadius;
        this.bottomRightRadius = other.bottomRightRadius;
        this.bottomLeftRadius = other.bottomLeftRadius;
    }

    @Override // valvovia.CanvasShape
    public void draw(Canvas canvas, RectF rectF, Paint paint) {
        // Builds a new Path on every draw. Each corner's radius is used for both its x and y
        // values, so every corner is a circular arc.
        Path path = new Path();
        float topLeft = this.topLeftRadius;
        float topRight = this.topRightRadius;
        float bottomRight = this.bottomRightRadius;
        float bottomLeft = this.bottomLeftRadius;
        path.addRoundRect(rectF, new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * Sums the top-left and bottom-right radii; for example, 4, 0, 6, 0 gives 10.
     */
    public float getHorizontalRadii() {
        return this.topLeftRadius + this.bottomRightRadius;
    }

    /**
     * Sums the top-right and bottom-left radii, the pair that getHorizontalRadii leaves out.
     */
    public float getVerticalRadii() {
        return this.topRightRadius + this.bottomLeftRadius;
    }

    @Override
    public String toString() {
        // Only kind 0 has a custom format, such as [4.0 0.0 6.0 0.0]. Other kinds fall back to
        // Object's default.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("[");
                sb.append(this.topLeftRadius);
                sb.append(" ");
                sb.append(this.topRightRadius);
                sb.append(" ");
                sb.append(this.bottomRightRadius);
                sb.append(" ");
                return PathBuilders.appendFloatAndString(sb, "]", this.bottomLeftRadius);
            default:
                return super.toString();
        }
    }
}
