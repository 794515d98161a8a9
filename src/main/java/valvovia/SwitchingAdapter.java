/*
 * Implements many single-method interfaces in one class, and the kind passed to the constructor
 * picks the branch in each method that switches on it. Each switch lists only its own kinds and
 * sends every other value to its default branch, including kinds that other methods use. filter,
 * onApplyWindowInsets, invoke and the six-argument a ignore kind.
 */
package valvovia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.Transition;
import androidx.work.impl.model.WorkSpec;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import yads.p73;

public final class SwitchingAdapter implements Bundleable.Creator, Interpolator, androidx.transition.q, VisualTransformation, Function, yads.wq, yads.of1, yads.du, yads.sq0, FunctionWithThrowable, OnApplyWindowInsetsListener {
    /**
     * Picks branches: 0 to 2 in fromBundle_2, 3 to 8 in getInterpolation, 10 to 13 in the
     * transition callback and 17 in apply. It also picks 18, 21, 23 and 24 in fromBundle, and 22
     * and 25 in createExtractors.
     */
    public final int kind;

    @Override
    public final yads.fu a(final int n, final yads.nx0 nx0, final boolean b, final List list, final p73 p4, final yads.af2 af2) {
        return yads.ar.a(n, nx0, b, list, p4, af2);
    }

    @Override
    public final Bundleable fromBundle_2(final Bundle bundle) {
        // 0 reads TrackSelectionParameters, 1 reads Tracks, 2 reads Tracks.Group, and any other
        // kind reads a VideoSize.
        switch (this.kind) {
            case 0: {
                return TrackSelectionParameters.fromBundle(bundle);
            }
            case 1: {
                return Tracks.a(bundle);
            }
            case 2: {
                return Tracks.Group.a(bundle);
            }
            default: {
                return VideoSize.a(bundle);
            }
        }
    }

    @Override
    public final void a(final Transition.TransitionListener transitionListener, final Transition transition, final boolean b) {
        // Start and end pass the boolean on, while cancel, pause and resume drop it. Any kind
        // outside 10 to 13 resumes.
        switch (this.kind) {
            case 10: {
                transitionListener.onTransitionStart(transition, b);
                break;
            }
            case 11: {
                transitionListener.onTransitionEnd(transition, b);
                break;
            }
            case 12: {
                transitionListener.onTransitionCancel(transition);
                break;
            }
            case 13: {
                transitionListener.onTransitionPause(transition);
                break;
            }
            default: {
                transitionListener.onTransitionResume(transition);
                break;
            }
        }
    }

    @Override
    public final yads.xq fromBundle(final Bundle bundle) {
        // Any kind other than 18, 21, 23 or 24 takes the em1.a branch.
        switch (this.kind) {
            case 18: {
                return yads.am1.a(bundle);
            }
            case 21: {
                return yads.bf0.a(bundle);
            }
            case 23: {
                return yads.d6.a(bundle);
            }
            case 24: {
                return yads.e6.a(bundle);
            }
            default: {
                return yads.em1.a(bundle);
            }
        }
    }

    public SwitchingAdapter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 17: {
                // Kind 17 maps a list of WorkInfoPojo to WorkInfo in order, and returns null for a
                // null list.
                final List list = (List)o;
                final WorkSpec.Companion companion = WorkSpec.Companion;
                ArrayList list2 = null;
                if (list != null) {
                    final Iterable iterable = (Iterable)list;
                    final ArrayList list3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                    final Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        list3.add(((WorkSpec.WorkInfoPojo)iterator.next()).toWorkInfo());
                    }
                    list2 = list3;
                }
                return list2;
            }
            default: {
                // Every other kind casts the argument to Activity, so an argument of another type
                // throws ClassCastException.
                return io.appmetrica.analytics.impl.fn.b((Activity)o);
            }
        }
    }

    @Override
    public final yads.nq0[] createExtractors() {
        // Kinds 22 and 25 have branches of their own, and any other kind takes the f0.a branch.
        switch (this.kind) {
            case 22: {
                return yads.bj1.a();
            }
            case 25: {
                return yads.el2.a();
            }
            default: {
                return yads.f0.a();
            }
        }
    }

    @Override
    public final TransformedText filter(final AnnotatedString annotatedString) {
        // Leaves the text unchanged with an identity offset mapping, whatever the kind.
        return new TransformedText(annotatedString, OffsetMapping.Companion_2.getIdentity());
    }

    @Override
    public final float getInterpolation(final float n) {
        // Kinds 3 to 8 use the named standard, accelerate, decelerate, linear, anticipate and
        // overshoot easings, and any other kind uses the spline curve. The Easing result is a
        // double, narrowed to float on return.
        double value;
        switch (this.kind) {
            case 3: {
                value = Easing.getInterpolator("standard").get(n);
                break;
            }
            case 4: {
                value = Easing.getInterpolator("accelerate").get(n);
                break;
            }
            case 5: {
                value = Easing.getInterpolator("decelerate").get(n);
                break;
            }
            case 6: {
                value = Easing.getInterpolator("linear").get(n);
                break;
            }
            case 7: {
                value = Easing.getInterpolator("anticipate").get(n);
                break;
            }
            case 8: {
                value = Easing.getInterpolator("overshoot").get(n);
                break;
            }
            default: {
                value = Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(n);
                break;
            }
        }
        return (float)value;
    }

    @Override
    public final void invoke(final Object o) {
        // The argument must be an oe2; an argument of any other type fails the cast.
        yads.ao0.b((yads.oe2) o);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        return yads.fy0.c(view, windowInsetsCompat);
    }
}
