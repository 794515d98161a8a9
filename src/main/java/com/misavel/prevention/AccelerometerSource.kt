/*
 * Turns accelerometer readings into SensorEvent2 values and passes them to a set of observers,
 * keeping the platform listener registered only while at least one observer exists. addObserver
 * registers the listener when the first observer arrives, and removeObserver unregisters it when
 * the last one leaves. Adding, removing and notifying are synchronized on the instance, so a
 * delivery never overlaps a change to the observer set. With a null SensorManager, observers are
 * never stored and no data flows.
 */
package com.misavel.prevention

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.concurrent.TimeUnit

internal class AccelerometerSource(
        private val sensorManager: SensorManager?,
        private val samplingPeriod: Int
) {

    interface Observer2 {
        fun onData(event: SensorEvent2)
    }

    private var listener: SensorEventListener? = null
    private val observers = mutableSetOf<Observer2>()

    @Synchronized
    fun addObserver(observer: Observer2) {
        if (sensorManager == null) return
        // Registration happens only when the set goes from empty to non-empty, so later observers
        // share the existing listener.
        if (observers.isEmpty()) {
            registerListener()
        }
        observers.add(observer)
    }

    @Synchronized
    fun removeObserver(observer: Observer2) {
        observers.remove(observer)
        // Removing an observer that was never added still unregisters if the set is empty, which
        // does nothing when no listener is held.
        if (observers.isEmpty()) {
            unregisterListener()
        }
    }

    fun unregisterListener() {
        listener?.let {
            sensorManager?.unregisterListener(it)
            listener = null
        }
    }

    // Registers for accelerometer updates only when the device has an accelerometer.
    fun registerListener() {
        val sensorManager = sensorManager ?: return
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { accelerometer ->
            val sensorListener = object : SensorEventListener {
                override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
                    // Nothing to do
                }
                override fun onSensorChanged(event: SensorEvent) {
                    val computerTime = System.currentTimeMillis()
                    // The timestamp is in nanoseconds and the conversion truncates, e.g.
                    // 1_500_999_999 ns becomes 1500 ms.
                    val eventTime = TimeUnit.NANOSECONDS.toMillis(event.timestamp)
                    val values = event.values
                    notifyObservers(SensorEvent2(eventTime, computerTime, values[0], values[1], values[2]))
                }
            }
            // Keeping the instance lets unregisterListener pass the same listener back to the
            // SensorManager.
            listener = sensorListener
            sensorManager.registerListener(sensorListener, accelerometer, samplingPeriod)
        }
    }

    @Synchronized
    private fun notifyObservers(event: SensorEvent2) {
        observers.forEach { observer ->
            observer.onData(event)
        }
    }
}
