/*
 * Wraps one object and implements many unrelated interfaces over it. Each method casts wrapped to
 * the type it needs and forwards the call. The targets include a Glide fragment tree, a MediaCodec
 * input queue, a window manager, a JUnit test case, a Mockito collector, an animation, a snap
 * fling spec, a view overlay, action bars and an ads nonce task. The type tag is read only by
 * toString. Every other method relies on the caller pairing it with the matching wrapped object,
 * and a mismatch fails with ClassCastException.
 */
package valvovia

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewOverlay
import android.view.WindowManager
import android.view.animation.Animation
import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.app.WindowDecorActionBar
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.animateWithTarget
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import androidx.media3.decoder.CryptoInfo
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.ads.interactivemedia.pal.NonceManager
import com.google.android.gms.internal.pal.zzfm
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.ViewOverlayImpl
import junit.framework.Protectable
import junit.framework.TestCase
import kotlin.math.abs
import kotlin.math.sign
import org.mockito.internal.junit.VerificationCollectorImpl
import org.mockito.invocation.Invocation
import org.mockito.plugins.MockitoLogger
import org.mockito.verification.VerificationMode
import org.mockito.verification.VerificationStrategy

/**
 * Adapter over a single wrapped object; [type] tells which kind of object [wrapped] holds.
 */
class ObjectWrapper(val wrapped: Any, val type: Int) :
    RequestManagerTreeNode,
    InputBufferEnqueuer,
    DisplayHelper,
    Protectable,
    VerificationStrategy,
    TransitionAnimationFactory,
    SnapApproachAnimation,
    ViewOverlayImpl,
    ViewPropertyAnimatorUpdateListener,
    Continuation<Any?, Any?> {
    /**
     * The no-argument form wraps an empty insertion-ordered map tagged 0, which is the shape that
     * printUnusedStubbingHints and toString branch 0 expect.
     */
    constructor() : this(LinkedHashMap<Any, Any>(), 0)
    /**
     * Wraps the view's overlay tagged 9, so add and remove act on that overlay, and toString gives
     * only the default text.
     */
    constructor(view: View) : this(view.overlay, 9)

    /**
     * Only the argument 0 yields a new View, taking its context from field a of the wrapped
     * ToolbarActionBar. Any other value returns null without touching wrapped.
     */
    fun createOverlayView(context: Int): View? {
        return when (context) {
            0 -> {
                View((wrapped as ToolbarActionBar).a.context)
            }

            else -> null
        }
    }

    /**
     * Calls setMenuPrepared on a and then sets d, so repeat calls with 0 skip it while d stays
     * true. Any other argument does nothing.
     */
    fun prepareMenu(context: Int) {
        val actionBar = wrapped as ToolbarActionBar
        if (context == 0 && !actionBar.d) {
            actionBar.a.setMenuPrepared()
            actionBar.d = true
        }
    }

    /**
     * Expects wrapped to map each unused stubbing Invocation to a set of similar Invocations, and
     * an empty map logs nothing. Otherwise it writes one numbered line per stubbing, then one line
     * per similar call, and logs the text once with a trailing newline. Example: one stubbing with
     * two similar calls gives the header plus three lines.
     */
    fun printUnusedStubbingHints(testName: String?, logger: MockitoLogger) {
        val unusedStubbings = wrapped as LinkedHashMap<*, *>
        if (unusedStubbings.isEmpty()) {
            return
        }
        val hint = ComposeNodeHelper.newBuilder("[MockitoHint] ", testName, " (see javadoc for MockitoHint):")
        var index = 1
        for (entry in unusedStubbings.entries) {
            val parts = arrayOfNulls<Any>(3)
            // Numbering starts at 1 and follows the map's insertion order, so the first entry
            // added is printed as 1.
            val nextIndex = index + 1
            parts[0] = index
            parts[1] = ". Unused... "
            parts[2] = (entry.key as Invocation).location
            hint.append("\n[MockitoHint] ")
            for (i in 0..<3) {
                hint.append(parts[i])
            }
            for (similar in entry.value as Set<*>) {
                val argParts = arrayOf<Any?>(" ...args ok? ", (similar as Invocation).location)
                hint.append("\n[MockitoHint] ")
                for (j in 0..<2) {
                    hint.append(argParts[j])
                }
            }
            index = nextIndex
        }
        val text = hint.toString()
        logger.log("$text\n")
    }

    override fun release() {
    }

    override fun unregister() {
    }

    override fun start() {
    }

    override fun shutdown() {
    }

    override fun flush() {
    }

    /**
     * Tag 0 prints the map contents. Tag 1 appends the fragment to the default object text. Any
     * other tag gives only the default text.
     */
    override fun toString(): String {
        return when (type) {
            0 -> (wrapped as LinkedHashMap<*, *>).toString()
            1 -> super.toString() + "{fragment=" + (wrapped as SupportRequestManagerFragment) + "}"
            else -> super.toString()
        }
    }

    /**
     * Runs the wrapped TestCase with its setUp and tearDown, and any Throwable it raises reaches
     * the caller.
     */
    @Throws(Throwable::class)
    override fun protect() {
        (wrapped as TestCase).runBare()
    }

    override fun add(drawable: Drawable) {
        (wrapped as ViewOverlay).add(drawable)
    }

    override fun remove(drawable: Drawable) {
        (wrapped as ViewOverlay).remove(drawable)
    }

    override fun notifyDisplayChanged(listenerAdapter: ListenerAdapter) {
        // Reads the default display at call time, so the adapter always receives the current
        // display.
        listenerAdapter.onDefaultDisplayChanged((wrapped as WindowManager).defaultDisplay)
    }

    /**
     * Returns the same wrapped Animation on every call and ignores the context.
     */
    override fun createAnimation(context: Context): Animation {
        return wrapped as Animation
    }

    /**
     * On each update, redraws the parent of field e of the wrapped WindowDecorActionBar; the
     * animator argument is unused.
     */
    override fun onAnimationUpdate(animator: View) {
        ((wrapped as WindowDecorActionBar).e.parent as View).invalidate()
    }

    /**
     * Animates from 0 with the wrapped Float spec, starting at the given velocity. The first float
     * passed takes the magnitude of offset and the sign of velocity. Example: offset -120 with
     * velocity 800 passes 120, and offset 120 with velocity -800 passes -120.
     */
    override suspend fun animateFling(scope: ScrollScope, offset: Float, velocity: Float, onAnimationStep: (Float) -> Unit): FlingResult {
        val animationState = AnimationState(0.0f, velocity)
        return animateWithTarget(
            scope,
            sign(velocity) * abs(offset),
            offset,
            animationState,
            wrapped as AnimationSpec<Float>,
            onAnimationStep
        )
    }

    @Throws(RemoteException::class)
    override fun then(task: Task<Any?>): Any? {
        // Field a is passed as the context, and also as the activity argument only when it is an
        // Activity, else null. task.result must be a zzfm.
        val nonceManager = wrapped as NonceManager
        val context = nonceManager.a
        val activity = if (context is Activity) context else null
        return (task.result as zzfm).zzc(nonceManager.a, null, activity)
    }

    override fun getDescendants(): Set<RequestManager> {
        // Keeps the non-null request managers of the fragments from q(). The HashSet collapses
        // duplicates, and no fragments gives an empty set.
        val fragments = (wrapped as SupportRequestManagerFragment).q()
        val requestManagers = HashSet<RequestManager>(fragments.size)
        for (fragment in fragments) {
            if (fragment.requestManager != null) {
                requestManagers.add(fragment.requestManager!!)
            }
        }
        return requestManagers
    }

    override fun maybeVerifyLazily(mode: VerificationMode): VerificationMode {
        // Every mode is wrapped with the collector, so verification goes through it instead of
        // running immediately.
        return VerificationModeWrapper(wrapped as VerificationCollectorImpl, mode)
    }

    override fun setParameters(params: Bundle) {
        (wrapped as MediaCodec).setParameters(params)
    }

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (wrapped as MediaCodec).queueInputBuffer(index, offset, size, presentationTimeUs, flags)
    }

    /**
     * Unwraps the media3 CryptoInfo into the platform MediaCodec.CryptoInfo it holds before
     * queueing encrypted input.
     */
    override fun queueSecureInputBuffer(index: Int, offset: Int, info: CryptoInfo, presentationTimeUs: Long, flags: Int) {
        (wrapped as MediaCodec).queueSecureInputBuffer(index, offset, info.frameworkCryptoInfo, presentationTimeUs, flags)
    }
}
