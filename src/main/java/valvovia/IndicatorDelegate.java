/*
 * Abstract drawing strategy for a Material progress indicator. It keeps the indicator's spec for
 * subclasses and leaves them to report a preferred size, prepare the canvas for given bounds and
 * progress, and paint the track and the active indicator.
 */
package valvovia;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;

public abstract class IndicatorDelegate {
    /**
     * Set once from the constructor argument and never reassigned; the constructor does not check
     * it for null.
     */
    public final BaseProgressIndicatorSpec spec;

    public IndicatorDelegate(BaseProgressIndicatorSpec baseProgressIndicatorSpec) {
        this.spec = baseProgressIndicatorSpec;
    }

    public abstract void drawIndicator(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int indicatorWidth, int gapSize);

    public abstract void fillIndicator(Canvas canvas, Paint paint, DrawingDelegate$ActiveIndicator indicator, int indicatorWidth);

    public abstract void fillTrack(Canvas canvas, Paint paint, int trackColor, int canvasWidth);

    public abstract int getPreferredHeight();

    public abstract int getPreferredWidth();

    public abstract void validateSpecAndAdjustCanvas(Canvas canvas, Rect bounds, float fraction, boolean isStartingTransition, boolean isEndingTransition);
}
