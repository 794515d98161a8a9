/*
 * Text span that draws strings along a Path. It starts at offset x, with y fixed at 0 by the
 * constructor, and moves x forward by each string's width.
 */
package valvovia;

import android.graphics.Path;

import com.caverock.androidsvg.b_2;

public final class TextOnPathSpan extends TextSpanBase {
    public final Path path;
    public final b_2 svgRenderer;

    public TextOnPathSpan(b_2 renderer, Path path, float x) {
        super(renderer, x, 0.0f);
        this.svgRenderer = renderer;
        this.path = path;
    }

    @Override
    public final void drawText(String text) {
        // Drawing is skipped when V() returns false, but x still advances below, so later text
        // keeps its place; fill is drawn before stroke.
        if (this.svgRenderer.V()) {
            if (this.svgRenderer.d.hasFill) {
                this.svgRenderer.a.drawTextOnPath(text, this.path, this.x, this.y, this.svgRenderer.d.fillPaint);
            }
            if (this.svgRenderer.d.hasStroke) {
                this.svgRenderer.a.drawTextOnPath(text, this.path, this.x, this.y, this.svgRenderer.d.strokePaint);
            }
        }
        this.x += this.svgRenderer.d.fillPaint.measureText(text);
    }
}
