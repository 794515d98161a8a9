package com.misavel.prevention

import android.hardware.SensorManager

internal class SensorAggregator(private val sensorManager: SensorManager) : AccelerometerSource.Observer, ScreenListener {
    /**
     * Volatile because dispatch reads it from the sampler callback without taking the lock.
     */
    @Volatile
    private var listener: ((SensorEvent) -> Unit)? = null

    private var sensorSampler: AccelerometerSource? = null

    /**
     * Only the first listener is kept. Later calls are ignored until onStart clears it.
     */
    @Synchronized
    override fun onChange(samplingPeriod: Int, listener: (SensorEvent) -> Unit){
        if (this.listener != null) {
            logDebug("startAggregating is already running")
            return
        }

        this.listener = listener

        startSampler(samplingPeriod)
    }

    @Synchronized
    override fun onStart() {
        // Does nothing when no listener is set. Otherwise it detaches from the sampler and drops
        // it.
        listener ?: return

        listener = null
        sensorSampler?.removeObserver(this)
        sensorSampler = null
        logError("biometrics remove sensor")
    }

    override fun onData(event: SensorEvent) {
        dispatch(event)
    }

    private fun startSampler(samplingPeriod: Int) {
        val sampler = AccelerometerSource(sensorManager, samplingPeriod).apply {
            addObserver(this@SensorAggregator)
        }
        sensorSampler = sampler
    }


    private fun dispatch(event: SensorEvent) {
        listener?.let { listener ->
            listener.invoke(event)
        }
    }
}
