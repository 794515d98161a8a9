/*
 * Walks the strings of SVG text while keeping a pen position x, which advances by each string's
 * measured width. In one mode it appends glyph outlines to a caller's Path; in the other it grows
 * a bounding RectF. visitElement returns false for every use node and true otherwise. In bounds
 * mode it first adds the bounds of the referenced shape's transformed outline.
 */
package valvovia;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

// Mode 0 collects text outlines into a Path, mode 1 unions text bounds into a RectF.
public final class SvgTextBoundsVisitor extends SessionUtil {
    public final int mode;
    public final com.caverock.androidsvg.b_2 svgRenderer;
    public final Object accumulator;
    /**
     * Mutable pen x; y stays the fixed baseline.
     */
    public float x;
    public final float y;

    public SvgTextBoundsVisitor(com.caverock.androidsvg.b_2 svgRenderer, float x, float y) {
        this.mode = 1;
        this.svgRenderer = svgRenderer;
        // Starts empty, and union on an empty RectF copies the other rectangle, so the first text
        // bounds are taken as they are.
        this.accumulator = new RectF();
        this.x = x;
        this.y = y;
    }

    public SvgTextBoundsVisitor(com.caverock.androidsvg.b_2 svgRenderer, float x, float y, Path path) {
        this.mode = 0;
        this.svgRenderer = svgRenderer;
        this.x = x;
        this.y = y;
        this.accumulator = path;
    }

    @Override // valvovia.SessionUtil
    public final boolean visitElement(PathBuilder2 pathBuilder2) {
        switch (this.mode) {
            case 0:
                return !(pathBuilder2 instanceof SvgUseNode);
            default:
                if (!(pathBuilder2 instanceof SvgUseNode)) {
                    return true;
                }
                SvgUseNode svgUseNode = (SvgUseNode) pathBuilder2;
                // An unresolved href adds nothing, but the method still returns false.
                SvgObject svgObject = pathBuilder2.document.findElement(svgUseNode.href);
                if (svgObject != null) {
                    SvgShape svgShape = (SvgShape) svgObject;
                    Path path = (Path) new SvgPathConverter(svgShape.pathData).path;
                    Matrix transform = svgShape.transform;
                    if (transform != null) {
                        // Applied before measuring, so the bounds match the shape's transformed
                        // outline.
                        path.transform(transform);
                    }
                    RectF rectF = new RectF();
                    path.computeBounds(rectF, true);
                    ((RectF) this.accumulator).union(rectF);
                }
                return false;
        }
    }

    @Override // valvovia.SessionUtil
    public final void processText(String str) {
        com.caverock.androidsvg.b_2 renderer = this.svgRenderer;
        switch (this.mode) {
            case 0:
                // Adds output only when V() is true, yet x still advances below, so later strings
                // keep their positions.
                if (renderer.V()) {
                    Path path = new Path();
                    renderer.d.d.getTextPath(str, 0, str.length(), this.x, this.y, path);
                    ((Path) this.accumulator).addPath(path);
                }
                // A pen at 10 with a string 14 wide moves to 24.
                this.x = renderer.d.d.measureText(str) + this.x;
                return;
            default:
                if (renderer.V()) {
                    Rect rect = new Rect();
                    renderer.d.d.getTextBounds(str, 0, str.length(), rect);
                    RectF rectF = new RectF(rect);
                    // getTextBounds is relative to an origin on the baseline; for example, bounds
                    // (0,-12,20,3) at x 10 and y 50 become (10,38,30,53).
                    rectF.offset(this.x, this.y);
                    ((RectF) this.accumulator).union(rectF);
                }
                this.x = renderer.d.d.measureText(str) + this.x;
                return;
        }
    }
}
