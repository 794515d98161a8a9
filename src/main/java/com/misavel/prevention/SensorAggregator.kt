/*
 * Bridges accelerometer samples to a single callback. onChange stores the callback and starts an
 * AccelerometerSource observed by this object, and onData forwards each sample to it. onStart
 * removes the observer and clears both fields. Registering and clearing are synchronized, and the
 * callback is volatile, so dispatch reads it without locking.
 */
package com.misavel.prevention

import android.hardware.SensorManager

internal class SensorAggregator(private val sensorManager: SensorManager) : AccelerometerSource.Observer2, ScreenListener {
    @Volatile
    private var listener: ((SensorEvent2) -> Unit)? = null

    private var sensorSampler: AccelerometerSource? = null

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    override fun onChange(samplingPeriod: Int, listener: (Any?) -> Any?){
        // A second onChange while a callback is set is ignored, so at most one sampler is created.
        if (this.listener != null) {
            logDebug("startAggregating is already running")
            return
        }

        // ScreenListener (Java) takes the callback as a raw Function1; it receives SensorEvent2s.
        this.listener = listener as (SensorEvent2) -> Unit

        startSampler(samplingPeriod)
    }

    @Synchronized
    override fun onStart() {
        // With no callback set there is nothing to detach, so repeated calls do nothing.
        listener ?: return

        listener = null
        sensorSampler?.removeObserver(this)
        sensorSampler = null
        logError("biometrics remove sensor")
    }

    override fun onData(event: SensorEvent2) {
        dispatch(event)
    }

    private fun startSampler(samplingPeriod: Int) {
        val sampler = AccelerometerSource(sensorManager, samplingPeriod).apply {
            addObserver(this@SensorAggregator)
        }
        sensorSampler = sampler
    }


    private fun dispatch(event: SensorEvent2) {
        listener?.let { listener ->
            listener.invoke(event)
        }
    }
}
