/*
 * Manages a floating action button's elevation, padding, shape and show or hide animations. The
 * constructor fills a StateListAnimator with one animator per state set, while abstract hooks let
 * a subclass supply elevation, react to state, tint and padding changes, and decide whether
 * padding is applied. updateBackground runs calculatePadding and installs contentBackground, inset
 * or not, through the shadow delegate. The visibility animator fits and scales the icon through
 * computeIconMatrix, and both animation builders work from copies of tmpMatrix.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Preconditions;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.animation.ImageMatrixProperty;
import com.google.android.material.animation.MotionSpec;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.StateListAnimator;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import java.util.ArrayList;

public abstract class FabImpl {

    public static final TimeInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;

    public static final int[] EMPTY_STATE_SET = new int[0];

    public static final int[] ENABLED_STATE_SET = {16842910};

    public static final int[] FOCUSED_ENABLED_STATE_SET = {16842908, 16842910};

    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};

    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};

    public static final int MOTION_DURATION_LONG2 = R.attr.motionDurationLong2;

    public static final int MOTION_DURATION_MEDIUM1 = R.attr.motionDurationMedium1;

    public static final int MOTION_EASING_EMPHASIZED = R.attr.motionEasingEmphasizedInterpolator;

    public static final int MOTION_EASING_EMPHASIZED_ACCELERATE = R.attr.motionEasingEmphasizedAccelerateInterpolator;

    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};

    public Animator currentAnimator;

    public MotionListener motionListener;

    public float pressedTranslationZ;

    public ShapeAppearanceModel shapeAppearance;

    public MaterialShapeDrawable shapeDrawable;

    public Drawable rippleDrawable;

    public ShadowDrawableWrapper shadowDrawable;

    public LayerDrawable contentBackground;

    /**
     * Reused by updateBackground; each call overwrites it with fresh values from calculatePadding.
     */
    public final Rect padding;

    public final FloatingActionButton view;

    public final CompletionCallback shadowViewDelegate;

    public float hoveredFocusedTranslationZ;

    public float rotation;

    /**
     * With compatPadding on, each side is padded by half of this value minus the view's size
     * dimension, never below zero.
     */
    public int maxImageSize;

    /**
     * Added to getElevation when sizing the shadow part of the padding.
     */
    public float translationZ;

    /**
     * May stay null; when set, every item must be a TranslationListener, since
     * dispatchTranslationChanged casts each one.
     */
    public ArrayList translationListeners;

    public final RectF tmpBoundsDst;

    public final RectF tmpBoundsSrc;

    /**
     * Written by computeIconMatrix; both animation builders copy it, so later writes do not change
     * an animator that is already built.
     */
    public final Matrix tmpMatrix;

    public MotionSpec showMotionSpec;

    public MotionSpec hideMotionSpec;

    /**
     * Side of the square the icon is fitted into; at 0, computeIconMatrix leaves the matrix as
     * identity.
     */
    public int imageSize;

    /**
     * Starts at 1 and is read by createAnimatorFromCurrent as the icon's starting scale.
     */
    public float imageScale;

    public ArrayList hideListeners;

    public ArrayList showListeners;

    public int animState;

    /**
     * Off by default; turns on the size-based inset in calculatePadding.
     */
    public boolean compatPadding;

    /**
     * On by default; when off, elevation adds nothing to the padding.
     */
    public boolean shadowEnabled;

    public final StateListAnimator stateListAnimator;

    /**
     * Each state animator runs from 0 to 1 over 100 ms and animates no object property, so every
     * visible change comes from the callback, which is registered for both lifecycle events and
     * per-frame updates.
     */
    public static ValueAnimator createAnimator(AnimatorCallback callback) {
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(FAST_OUT_LINEAR_IN_INTERPOLATOR);
        animator.setDuration(100L);
        animator.addListener(callback);
        animator.addUpdateListener(callback);
        animator.setFloatValues(new float[]{0.0f, 1.0f});
        return animator;
    }

    /**
     * Fits the drawable's intrinsic bounds into an imageSize square, centered, then scales about
     * the square's center. Example: a 48x24 drawable with imageSize 24 is scaled by min(24/48,
     * 24/24) = 0.5 to 24x12 and shifted down by 6; with scale 2 it then doubles around (12, 12). A
     * null drawable or an imageSize of 0 leaves the reset identity.
     */
    public final void computeIconMatrix(float scale, Matrix matrix) {
        matrix.reset();
        Drawable drawable = view.getDrawable();
        if(drawable != null && imageSize != 0) {
            RectF src = this.tmpBoundsSrc;
            src.set(0.0f, 0.0f, ((float)drawable.getIntrinsicWidth()), ((float)drawable.getIntrinsicHeight()));
            RectF dst = this.tmpBoundsDst;
            dst.set(0.0f, 0.0f, ((float)imageSize), ((float)imageSize));
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            matrix.postScale(scale, scale, ((float)imageSize) / 2.0f, ((float)imageSize) / 2.0f);
        }
    }

    /**
     * Passes the button's current alpha, scaleX, scaleY and imageScale, the target opacity, scale
     * and icon scale, and a copy of tmpMatrix to one ElevationUpdateListener driven by a single
     * 0-to-1 animator. Duration and interpolator come from the given theme attributes, falling
     * back to the material long-1 duration integer and FAST_OUT_SLOW_IN.
     */
    public final AnimatorSet createAnimatorFromCurrent(float opacity, int durationAttr, int interpolatorAttr, float scale, float iconScale) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList animators = new ArrayList();
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        FloatingActionButton button = view;
        animator.addUpdateListener(new ElevationUpdateListener(this, button.getAlpha(), opacity, button.getScaleX(), scale, button.getScaleY(), imageScale, iconScale, new Matrix(tmpMatrix)));
        animators.add(animator);
        AnimatorSetCompat.playTogether(animatorSet, animators);
        animatorSet.setDuration(((long)MotionUtils.resolveThemeDuration(button.getContext(), durationAttr, button.getContext().getResources().getInteger(R.integer.material_motion_duration_long_1))));
        animatorSet.setInterpolator(MotionUtils.resolveThemeInterpolator(button.getContext(), interpolatorAttr, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
        return animatorSet;
    }

    /**
     * Each ObjectAnimator gets only an end value, so it starts from the view's current alpha,
     * scale or image matrix. The spec must hold timings named "opacity", "scale" and "iconScale";
     * scale X and scale Y share the "scale" timing.
     */
    public final AnimatorSet createVisibilityAnimatorSet(MotionSpec spec, float opacity, float scale, float iconScale) {
        ArrayList animators = new ArrayList();
        ObjectAnimator opacityAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{opacity});
        spec.getTiming("opacity").apply(opacityAnimator);
        animators.add(opacityAnimator);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{scale});
        spec.getTiming("scale").apply(scaleXAnimator);
        animators.add(scaleXAnimator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{scale});
        spec.getTiming("scale").apply(scaleYAnimator);
        animators.add(scaleYAnimator);
        // Must run before the copy below, which snapshots tmpMatrix as the icon's end matrix.
        this.computeIconMatrix(iconScale, this.tmpMatrix);
        ObjectAnimator iconAnimator = ObjectAnimator.ofObject(view, new ImageMatrixProperty(), new IconMatrixEvaluator(this), new Matrix[]{new Matrix(this.tmpMatrix)});
        spec.getTiming("iconScale").apply(iconAnimator);
        animators.add(iconAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSetCompat.playTogether(animatorSet, animators);
        return animatorSet;
    }

    /**
     * Does nothing when the list was never created; otherwise it notifies each listener's callback
     * with that listener's own target.
     */
    public final void dispatchTranslationChanged() {
        if(translationListeners != null) {
            for(Object item : translationListeners) {
                TranslationListener listener = (TranslationListener)item;
                listener.callback.onTranslationChanged(listener.target);
            }
        }
    }

    /**
     * Padding is the larger of the compat inset and the shadow size, with the vertical shadow 1.5
     * times the horizontal. Example: compatPadding on, maxImageSize 56, size dimension 40,
     * elevation 6 and translationZ 0 give inset 8, horizontal max(8, 6) = 8 and vertical max(8,
     * ceil(9)) = 9, so the rect is (8, 9, 8, 9).
     */
    public void calculatePadding(Rect rect) {
        int inset = 0;
        if(compatPadding) {
            inset = Math.max((maxImageSize - view.getSizeDimension()) / 2, 0);
        }
        float shadow = shadowEnabled ? this.getElevation() + translationZ : 0.0f;
        int horizontal = Math.max(inset, ((int)Math.ceil(((double)shadow))));
        int vertical = Math.max(inset, ((int)Math.ceil(((double)(shadow * 1.5f)))));
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    public abstract float getElevation();

    public abstract void onCompatShadowChanged();

    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void onPaddingChanged();

    public abstract void onPreDraw();

    public abstract void onStateChanged(int[] state);

    public abstract void setBackgroundTint(ColorStateList tint, PorterDuff.Mode tintMode, ColorStateList rippleColor, int borderWidth);

    /**
     * Does nothing until rippleDrawable exists; the color is sanitized by RippleUtils before being
     * applied as a tint.
     */
    public void setRippleColor(ColorStateList rippleColor) {
        Drawable drawable = rippleDrawable;
        if(drawable != null) {
            DrawableCompat.setTintList(drawable, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
        }
    }

    /**
     * Always stores the model, then pushes it to whichever of the shape, ripple and shadow
     * drawables exist; the ripple is updated only if it implements Shapeable.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        shapeAppearance = shapeAppearanceModel;
        MaterialShapeDrawable materialShapeDrawable = shapeDrawable;
        if(materialShapeDrawable != null) {
            materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
        Drawable drawable = rippleDrawable;
        if(drawable instanceof Shapeable) {
            ((Shapeable)drawable).setShapeAppearanceModel(shapeAppearanceModel);
        }
        ShadowDrawableWrapper shadowDrawableWrapper = shadowDrawable;
        if(shadowDrawableWrapper != null) {
            shadowDrawableWrapper.shapeAppearanceModel = shapeAppearanceModel;
            // Setting the wrapper's field alone does not redraw it, so it is invalidated
            // explicitly.
            shadowDrawableWrapper.invalidateSelf();
        }
    }

    public abstract boolean shouldAddPadding();

    public FabImpl(FloatingActionButton view, CompletionCallback shadowViewDelegate) {
        this.imageScale = 1.0f;
        this.animState = 0;
        this.padding = new Rect();
        this.tmpBoundsSrc = new RectF();
        this.tmpBoundsDst = new RectF();
        this.tmpMatrix = new Matrix();
        this.shadowEnabled = true;
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
        this.stateListAnimator = new StateListAnimator();
        // Every instance must be a ConcreteFabImpl, or this cast throws ClassCastException during
        // construction.
        ConcreteFabImpl impl = (ConcreteFabImpl)this;
        // State sets are added from most to least specific because the StateListAnimator plays the
        // first set that matches the current state. Pressed passes 1 to ElevationAnimation, the
        // hover and focus sets pass 0, and the enabled set passes 2.
        ValueAnimator pressedAnimator = FabImpl.createAnimator(new ElevationAnimation(impl, 1));
        stateListAnimator.addState(FabImpl.PRESSED_ENABLED_STATE_SET, pressedAnimator);
        ValueAnimator hoveredFocusedAnimator = FabImpl.createAnimator(new ElevationAnimation(impl, 0));
        stateListAnimator.addState(FabImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, hoveredFocusedAnimator);
        ValueAnimator focusedAnimator = FabImpl.createAnimator(new ElevationAnimation(impl, 0));
        stateListAnimator.addState(FabImpl.FOCUSED_ENABLED_STATE_SET, focusedAnimator);
        ValueAnimator hoveredAnimator = FabImpl.createAnimator(new ElevationAnimation(impl, 0));
        stateListAnimator.addState(FabImpl.HOVERED_ENABLED_STATE_SET, hoveredAnimator);
        ValueAnimator enabledAnimator = FabImpl.createAnimator(new ElevationAnimation(impl, 2));
        stateListAnimator.addState(FabImpl.ENABLED_STATE_SET, enabledAnimator);
        ValueAnimator resetAnimator = FabImpl.createAnimator(new ResetAnimationListener(impl));
        // The empty set matches any state, so it sits last and takes every state that no earlier
        // set matched.
        stateListAnimator.addState(FabImpl.EMPTY_STATE_SET, resetAnimator);
        this.rotation = view.getRotation();
    }

    /**
     * The background is inset by the computed padding only when shouldAddPadding is true, but the
     * same padding is reported as shadow padding in both cases.
     */
    public final void updateBackground() {
        Rect rect = this.padding;
        this.calculatePadding(rect);
        // Throws NullPointerException with this message if contentBackground was never assigned.
        Preconditions.checkNotNull(this.contentBackground, "Didn\'t initialize content background");
        if(this.shouldAddPadding()) {
            InsetDrawable insetDrawable = new InsetDrawable(this.contentBackground, rect.left, rect.top, rect.right, rect.bottom);
            this.shadowViewDelegate.setBackgroundDrawable(insetDrawable);
        }
        else {
            this.shadowViewDelegate.setBackgroundDrawable(this.contentBackground);
        }
        this.shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
