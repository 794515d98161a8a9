package ru.evtatia.sdk.gui.utils.extensions

import android.view.View

/**
 * Anti-flood onClick listener
 *
 * @param intervalMillis interval where only one emit is allowed
 * @param doClick on click listener
 *
 */
class DebounceOnClickListener(
    private val intervalMillis: Long,
    private val doClick: (view: View) -> Unit
) : View.OnClickListener {

    /**
     * Shared by all instances: one click blocks every debounced view until intervalMillis passes,
     * for example 500 ms.
     */
    companion object {
        var enabled: Boolean = true
        private val enableAction: Runnable = Runnable {
            enabled = true
        }
    }

    override fun onClick(v: View) {
        if (enabled) {
            enabled = false

            v.postDelayed(enableAction, intervalMillis)
            doClick.invoke(v)
        }
    }
}
