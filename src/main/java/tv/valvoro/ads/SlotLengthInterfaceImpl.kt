package tv.valvoro.ads

import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max

import ru.valvoro.interfaces.SlotLengthInterface

/**
 * Keeps the remaining slot length of the current ad block in seconds.
 * The reported length never drops below zero.
 */
internal class SlotLengthInterfaceImpl: SlotLengthInterface {
    /**
     * Null when no slot length was given. Both methods then do nothing useful.
     */
    var remainingSlotLengthSec: AtomicLong? = null

    override val currentSlotLengthSec: Long?
        // Example: a 30 s slot after a 45 s update holds -15 but reports 0.
        get() = remainingSlotLengthSec?.let { max(it.get(), 0L) }

    override fun updateSlotLength(adBlockLengthSec: Long) {
        // Subtracts atomically and may go negative. Only the reading is clamped.
        remainingSlotLengthSec?.addAndGet(-adBlockLengthSec)
    }
}
