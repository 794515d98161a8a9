/*
 * Draws a flat horizontal bar: a background rectangle across the full view, then a filled
 * rectangle whose width is proportional to progress over maxProgress. Colours, maximum and initial
 * progress come from XML attributes, read once during construction. onMeasure and onSizeChanged
 * keep width and height current for onDraw, and every constructor path funnels into
 * readAttributes.
 */
package gpm.tnt_premier.featurebase.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import gpm.tnt_premier.featureBase.R;

public class SimpleProgressBar extends View {

    /**
     * Clamped to maxProgress when read; progressValue holds the same amount as a float for
     * drawing.
     */
    private long progress;
    /**
     * Overwritten to 100 at the start of readAttributes, so this initial value is never seen by
     * onDraw.
     */
    private long maxProgress = 0L;
    private int width;
    private int height;
    private float progressValue;
    private int fillColor;

    /**
     * Stays 0 unless the attribute at index 4 is present.
     */
    private int backgroundColor;
    private Paint fillPaint;
    private Paint backgroundPaint;
    private static final int DEFAULT_FILL_COLOR = Color.parseColor("#FFFFFF");
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#00000000");

    public SimpleProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        readAttributes(context, attrs);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public SimpleProgressBar(Context context) {
        super(context);

        readAttributes(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Set before the attribute loop so a progress read without a max attribute is clamped
        // against 100.
        maxProgress = 100L;

        // The numeric indices are positions in R.styleable.SimpleProgressBar. Reordering that array
        // changes which attribute each branch reads.
        fillColor = DEFAULT_FILL_COLOR;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SimpleProgressBar);
        // With null attrs there are no indices, so the loop body never runs and the defaults
        // stand.
        for (int i = 0; i < attributes.getIndexCount(); i++) {
            int currentIndex = attributes.getIndex(i);
            if (currentIndex == 4) {
                backgroundColor = attributes.getColor(currentIndex, DEFAULT_BACKGROUND_COLOR);
            } else if (currentIndex == 3) {
                fillColor = attributes.getColor(currentIndex, DEFAULT_FILL_COLOR);
            } else if (currentIndex == 1) {
                maxProgress = attributes.getInt(currentIndex, 100);
            } else if (currentIndex == 0) {
                attributes.getInt(currentIndex, 200); // read but not used
            } else if (currentIndex == 2) {
                progress = attributes.getInt(currentIndex, 0);
                // The clamp uses maxProgress as set so far, so it depends on whether index 1 was
                // reached first; for example, progress 150 against 100 gives progress and
                // progressValue of 100.
                if (progress > maxProgress)
                    progress = maxProgress;
                progressValue = progress;
            }
        }

        // Android requires a TypedArray to be recycled after reading; it must not be touched
        // afterwards.
        attributes.recycle();

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        backgroundPaint.setColor(backgroundColor);
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        // width times progressValue is float arithmetic, so no integer truncation occurs; for
        // example, width 400 with progress 25 of 100 gives 100 pixels.
        float progressWidth = (width * progressValue) / maxProgress;
        fillPaint.setColor(fillColor);
        canvas.drawRect(0, 0, progressWidth, height, fillPaint);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Learn how large you are allowed to be
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Any non-exact height mode falls back to 100 pixels, while width always takes the spec
        // size whatever its mode.
        if (heightMode == MeasureSpec.EXACTLY)
            height = heightSize;
        else
            height = 100;

        width = widthSize;

        setMeasuredDimension(width, height);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // These overwrite the values from onMeasure with the final laid-out size, which is what
        // onDraw uses.
        height = h;
        width = w;
    }
}
