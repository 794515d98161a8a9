/*
 * Builds the animators for a Visibility transition by asking the primary provider, the secondary
 * provider and each extra provider, in that order, for an appear or a disappear animator on one
 * view, and plays every non-null result together in a single AnimatorSet. Before returning the set
 * it fills in the transition's own duration and interpolator from theme attributes, but only when
 * a subclass returns a nonzero attribute and that value has not been set yet. Subclasses steer
 * this through the three overridable default getters.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Visibility;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.transition.VisibilityAnimatorProvider;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractVisibilityAnimator extends Visibility {
    /**
     * Extra providers asked after the primary and secondary ones, in list order; each element is
     * cast to VisibilityAnimatorProvider, so an element of another type fails with
     * ClassCastException.
     */
    public final ArrayList additionalProviders = new ArrayList();
    public final VisibilityAnimatorProvider primaryProvider;
    public VisibilityAnimatorProvider secondaryProvider;

    public AbstractVisibilityAnimator(VisibilityAnimatorProvider visibilityAnimatorProvider, VisibilityAnimatorProvider visibilityAnimatorProvider2) {
        this.primaryProvider = visibilityAnimatorProvider;
        this.secondaryProvider = visibilityAnimatorProvider2;
    }

    /**
     * A true flag picks createAppear and false picks createDisappear; a null provider or a null
     * animator adds nothing to the list.
     */
    public static void addAnimator(ArrayList arrayList, VisibilityAnimatorProvider visibilityAnimatorProvider, ViewGroup viewGroup, View view, boolean z) {
        Animator createAppear;
        if (visibilityAnimatorProvider != null) {
            if (z) {
                createAppear = visibilityAnimatorProvider.createAppear(viewGroup, view);
            } else {
                createAppear = visibilityAnimatorProvider.createDisappear(viewGroup, view);
            }
            if (createAppear != null) {
                arrayList.add(createAppear);
            }
        }
    }

    public final AnimatorSet createAnimatorSet(ViewGroup viewGroup, View view, boolean z) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        addAnimator(arrayList, this.primaryProvider, viewGroup, view, z);
        addAnimator(arrayList, this.secondaryProvider, viewGroup, view, z);
        Iterator it = this.additionalProviders.iterator();
        while (it.hasNext()) {
            addAnimator(arrayList, (VisibilityAnimatorProvider) it.next(), viewGroup, view, z);
        }
        Context context = viewGroup.getContext();
        int defaultDurationAttr = getDefaultDurationAttr(z);
        RectF rectF = TransitionGeometry.sharedRect;
        // A duration of -1 means none was set; a failed theme lookup returns the -1 fallback,
        // which leaves the duration untouched. Because setDuration changes the transition itself,
        // later calls skip this lookup.
        if (defaultDurationAttr != 0 && getDuration() == -1) {
            int resolveThemeDuration = MotionUtils.resolveThemeDuration(context, defaultDurationAttr, -1);
            if (resolveThemeDuration != -1) {
                setDuration(resolveThemeDuration);
            }
        }
        int defaultInterpolatorAttr = getDefaultInterpolatorAttr(z);
        TimeInterpolator defaultInterpolator = getDefaultInterpolator();
        // If the theme attribute cannot be resolved, the interpolator falls back to
        // getDefaultInterpolator, which here is fast-out-slow-in.
        if (defaultInterpolatorAttr != 0 && getInterpolator() == null) {
            setInterpolator(MotionUtils.resolveThemeInterpolator(context, defaultInterpolatorAttr, defaultInterpolator));
        }
        AnimatorSetCompat.playTogether(animatorSet, arrayList);
        return animatorSet;
    }

    public TimeInterpolator getDefaultInterpolator() {
        return AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
    }

    public int getDefaultDurationAttr(boolean z) {
        return 0;
    }

    public int getDefaultInterpolatorAttr(boolean z) {
        return 0;
    }
}
