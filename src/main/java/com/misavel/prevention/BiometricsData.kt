/*
 * Holds one batch of collected sensor and touch events together with their sensor delay, a
 * compression object and the smallest timestamp, and gives the batch value semantics written out
 * by hand.
 */
package com.misavel.prevention

class BiometricsData(
    val sensorDelay: Int,
    val sensorEvents: List<SensorDataEvent>,
    val touchEvents: List<SkdTouchEvent>,
    val rlbeCompressObject: RlbeCompressObject,
    val minTimestamp: Long
) {
    /**
     * Two batches are equal only when all five properties match; the two event lists compare
     * element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiometricsData) return false

        if (sensorDelay != other.sensorDelay) return false
        if (sensorEvents != other.sensorEvents) return false
        if (touchEvents != other.touchEvents) return false
        if (rlbeCompressObject != other.rlbeCompressObject) return false
        if (minTimestamp != other.minTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the five property hashes together with the multiply-by-31 scheme, so batches that
        // are equal under equals get equal hashes.
        var result = sensorDelay.hashCode()
        result = 31 * result + sensorEvents.hashCode()
        result = 31 * result + touchEvents.hashCode()
        result = 31 * result + rlbeCompressObject.hashCode()
        result = 31 * result + minTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiometricsData(sensorDelay=$sensorDelay, sensorEvents=$sensorEvents, touchEvents=$touchEvents, rlbeCompressObject=$rlbeCompressObject, minTimestamp=$minTimestamp)"
    }
}
