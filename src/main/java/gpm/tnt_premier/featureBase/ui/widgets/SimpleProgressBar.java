/*
 * Draws a horizontal bar: a full-width background rectangle, then a fill whose width is the view
 * width times animatedProgress divided by maxProgress. Every constructor calls initAttributes,
 * which takes colors, max, duration and starting progress from XML attributes. setProgress either
 * jumps straight to a value or runs a ValueAnimator from the value currently drawn to the target,
 * redrawing on each frame. onMeasure and onSizeChanged cache width and height, and onDraw reads
 * them.
 */
package gpm.tnt_premier.featureBase.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import gpm.tnt_premier.featureBase.R;

public class SimpleProgressBar extends View {
    private Paint progressPaint;
    private Paint backgroundPaint;

    private int backgroundColor;
    private int progressColor;

    /**
     * Target value last requested; onDraw never reads it and draws only animatedProgress.
     */
    private long progress;
    /**
     * Value actually drawn; it matches progress except while an animation is running.
     */
    private float animatedProgress;
    /**
     * Divisor for the fill width in onDraw; initAttributes sets it to 100 before reading
     * attributes.
     */
    private long maxProgress = 0;

    /**
     * Length in milliseconds of each animated setProgress run; defaults to 200.
     */
    private long animDuration;

    private static final int defaultProgressColor = Color.parseColor("#FFFFFF");
    private static final int defaultBackgroundColor = Color.parseColor("#00000000");

    /**
     * Cached size read by onDraw, updated by both onMeasure and onSizeChanged.
     */
    private int width, height;

    /**
     * Current progress animation, kept so a later animated setProgress or stopAnimation can cancel
     * it.
     */
    private ValueAnimator animator;

    public SimpleProgressBar(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SimpleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SimpleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SimpleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * Defaults are set first so that any attribute missing from XML keeps them, and then the
     * present attributes override them.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        maxProgress = 100;
        backgroundColor = defaultBackgroundColor;
        progressColor = defaultProgressColor;
        animDuration = 200;

        TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.SimpleProgressBar);
        // Only attributes present in the set are visited. A missing attribute leaves its field at
        // the default value set above.
        for(int i = 0; i < typedAttrs.getIndexCount(); i++){
            int attr = typedAttrs.getIndex(i);
            if (attr == R.styleable.SimpleProgressBar_spb_backgroundColor) backgroundColor = typedAttrs.getColor(attr, defaultBackgroundColor);
            else if(attr == R.styleable.SimpleProgressBar_progressColor) progressColor = typedAttrs.getColor(attr, defaultProgressColor);
            else if(attr == R.styleable.SimpleProgressBar_maxProgress) maxProgress = typedAttrs.getInt(attr, 100);
            else if(attr == R.styleable.SimpleProgressBar_animDuration) animDuration = typedAttrs.getInt(attr, 200);
            else if(attr == R.styleable.SimpleProgressBar_progress) {
                progress = typedAttrs.getInt(attr, 0);
                // Clamped to the max known at this point, e.g. a progress of 150 with a max of 100
                // becomes 100.
                if(progress > maxProgress) progress = maxProgress;
                animatedProgress = progress;
            }
        }
        // The TypedArray is released once its values have been copied into fields.
        typedAttrs.recycle();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        backgroundPaint.setColor(backgroundColor);
        canvas.drawRect(0,0, width, height, backgroundPaint);

        // Fill width scales with the drawn value: width 400, animatedProgress 25 and max 100 give
        // 400 * 25 / 100 = 100 px.
        float w = ((float) width) * animatedProgress / maxProgress;

        progressPaint.setColor(progressColor);
        canvas.drawRect(0, 0, w, height, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desireWidth = MeasureSpec.getSize(widthMeasureSpec);
        int desireHeight = MeasureSpec.getSize(heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // An exact height from the parent is used as is; in any other mode the bar takes 100 px.
        // Width always takes the spec size, whatever its mode.
        if(heightMode == MeasureSpec.EXACTLY){
            height = desireHeight;
        }else{
            height = 100;
        }

        width = desireWidth;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the cached size in step when the final layout size differs from the measured one.
        height = h;
        width = w;
    }

    /**
     * Redraws with the new divisor; progress itself is left unchanged.
     */
    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * Sets both the target and the drawn value at once and redraws, with no animation.
     */
    public void setProgress(long progress) {
        this.progress = progress;
        animatedProgress = progress;
        invalidate();
    }

    /**
     * With animated false this delegates to the non-animated setter. Otherwise it cancels any
     * running animation and starts from the value currently drawn, so a new target given
     * mid-animation continues from where the bar is. For example, with 40 drawn and a target of
     * 80, it animates from 40 to 80 over animDuration.
     */
    public void setProgress(int progress, boolean animated) {
        this.progress = progress;
        if(!animated) {
            setProgress(progress);
        } else {
            if(animator != null) animator.cancel();
            animator = ValueAnimator.ofFloat(animatedProgress, (float) this.progress);
            animator.setDuration(animDuration);
            // Each frame stores the interpolated value and redraws the view.
            animator.addUpdateListener(animation -> {
                animatedProgress = (float) (animation.getAnimatedValue());
                invalidate();
            });
            animator.start();
        }
    }

    public void stopAnimation() {
        if(animator != null) {
            animator.cancel();
            animator.end();
        }
    }

    public long getAnimDuration() {
        return animDuration;
    }

    /**
     * Affects only animations started afterwards, because the duration is applied when an animator
     * is created.
     */
    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }
}
