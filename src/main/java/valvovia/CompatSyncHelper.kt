/*
 * Packs unrelated roles into one object chosen by constructor: a type-constructor equality check
 * over two callable descriptors (mode 1), a toggle for an audio-becoming-noisy broadcast receiver
 * (mode 0), a line accumulator for a LineReader (mode 2), a ClassRecord list holder (mode 3) and a
 * main-thread poster for surface sync (mode 4). The fields state, target and enabled change
 * meaning with mode, and the methods cast them to the types their own mode stores, so calling a
 * method meant for another mode fails the cast. setEnabled is the only method that branches on
 * mode.
 */
package valvovia

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.window.SurfaceSyncGroup
import com.google.android.exoplayer2.a_2
import com.google.common.io.LineReader
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import ru.renritec.player.ui.surface.common.utils.SurfaceSyncGroupCompat

/**
 * Helper with several roles; [mode] tells which constructor built it and so how
 * [state], [target] and [enabled] are used.
 */
class CompatSyncHelper : KotlinTypeChecker.TypeConstructorEquality, SurfaceSyncGroupCompat {
    @JvmField
    val mode: Int

    @JvmField
    val target: Any

    @JvmField
    var state: Any? = null

    @JvmField
    var enabled: Boolean = false

    constructor(first: CallableDescriptor, second: CallableDescriptor, allowCopies: Boolean) {
        mode = 1
        enabled = allowCopies
        state = first
        target = second
    }

    constructor(context: Context, handler: Handler, parent: a_2) {
        mode = 0
        // Registers against the application context instead of the context passed in.
        state = context.applicationContext
        target = NoisyAudioReceiver(this, handler, parent)
    }

    constructor(lineReader: LineReader) {
        mode = 2
        target = lineReader
        state = StringBuilder()
    }

    constructor() {
        mode = 4
        // Posts go to the main looper; enabled starts false, so postRegister does nothing until
        // setEnabled(true).
        target = Handler(Looper.getMainLooper())
    }

    constructor(type: Class<*>) {
        mode = 3
        state = type
        enabled = false
        target = ArrayList<ClassRecord>()
    }

    /**
     * Turns the characters gathered so far into one line, appends it to the reader's lines and
     * starts a fresh builder with enabled reset.
     */
    fun finishLine(lineEnded: Boolean) {
        val line = (state as StringBuilder).toString()
        (target as LineReader).lines.add(line)
        state = StringBuilder()
        enabled = false
    }

    fun addRecord(record: ClassRecord) {
        (target as ArrayList<ClassRecord>).add(record)
    }

    /**
     * Equal constructors match at once; otherwise both must declare type parameters that
     * areTypeParametersEquivalent accepts, with enabled passed as the copy flag and the lambda
     * also treating the stored first and second descriptors as equivalent. Any other pair is
     * unequal.
     */
    override fun equals(c1: TypeConstructor, c2: TypeConstructor): Boolean {
        val allowCopies = enabled
        val first = state as CallableDescriptor?
        val second = target as CallableDescriptor
        if (c1 == c2) return true
        val descriptor1 = c1.declarationDescriptor
        val descriptor2 = c2.declarationDescriptor
        if (descriptor1 is TypeParameterDescriptor && descriptor2 is TypeParameterDescriptor) {
            return DescriptorEquivalenceForOverrides.areTypeParametersEquivalent(
                descriptor1,
                descriptor2,
                allowCopies
            ) { x, y -> x == first && y == second }
        }
        return false
    }

    /**
     * Set if the receiver should be enabled or disabled.
     * If the receiver is registered it will receive broadcasts from the system.
     *
     * @param enabled `True` if the receiver should be enabled, `false` otherwise.
     */
    override fun setEnabled(enabled: Boolean) {
        when (mode) {
            0 -> {
                val receiver = target as NoisyAudioReceiver
                val context = state as Context
                // Tracking registration in enabled means repeated calls with the same value
                // neither register twice nor unregister a receiver that was never registered.
                if (enabled && !this.enabled) {
                    context.registerReceiver(receiver, INTENT_FILTER)
                    this.enabled = true
                } else if (!enabled && this.enabled) {
                    context.unregisterReceiver(receiver)
                    this.enabled = false
                }
            }
            else -> this.enabled = enabled
        }
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun postRegister(surfaceView: SurfaceView, invalidate: Runnable) {
        // Nothing is posted unless enabled; the work runs later on the main thread, not inside
        // this call.
        if (!enabled) return
        (target as Handler).post(DispatchRunnable(surfaceView, this, invalidate, 17))
    }

    /**
     * Marks the stored group ready only when enabled but clears state in every case, so a second
     * call finds nothing to mark.
     */
    override fun maybeMarkSyncReadyAndClear() {
        if (enabled) {
            (state as SurfaceSyncGroup?)?.markSyncReady()
        }
        state = null
    }

    private companion object {
        private val INTENT_FILTER = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    }
}
