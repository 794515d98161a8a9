/*
 * Builds a disabled biometrics event whose model combines the base-class event fields with touch
 * gestures and compressed accelerometer data taken from a BiometricsData. The model is created
 * during construction, so both builder methods run once and read the data as it is at that moment.
 */
package com.misavel.prevention

class BiometricsEvent(
    private val biometricsData: BiometricsData,
    override val version: Int,
    override val commonParameters: CommonParameters
) : BaseEvent3(version, commonParameters) {
    /**
     * Fixed type code written into the model; ScreenshotEvent uses 1.
     */
    val eventType: Int
        get() = 2

    override val eventName: String
        get() = "BiometricsEvent"

    override val enabled: Boolean = false

    override val model: BaseEvent4 = BiometricsEventModel(
            eventType = eventType,
            eventDateTime = eventDateTime,
            serverEventDateTime = serverEventDateTime,
            permissions = permissions,
            environment = environmentData,
            minTimestamp = biometricsData.minTimestamp,
            sensorEvents = buildSensorGroups(),
            accelerometerData = buildAccelerometerData(),
            screen = biometricsData.touchEvents.firstOrNull()?.activityName ?: "",
            delay = biometricsData.sensorDelay
        )

    private fun buildAccelerometerData(): BiometricsEventAccelerometerModel? {

        // Accelerometer data
        return if (biometricsData.sensorEvents.isNotEmpty()) {
            val accelerometerData = biometricsData.rlbeCompressObject

            BiometricsEventAccelerometerModel(
                accelerometerData.valuesX,
                accelerometerData.valuesY,
                accelerometerData.valuesZ,
                accelerometerData.valuesTin,
                accelerometerData.valuesTgen
            )
        } else null
    }

    /**
     * Each non-null touch event becomes one gesture holding a single location sample, so three
     * touches give three gestures; null entries are dropped.
     */
    private fun buildSensorGroups(): List<BiometricsEventGestureModel> {
        // Touch events
        return biometricsData.touchEvents.filterNotNull().map {
            BiometricsEventGestureModel(
                screen = it.view,
                data = listOf(
                    GestureLocationModel(
                        location = GestureLocationModel.Location(
                            x = it.xValue,
                            y = it.yValue
                        ),
                        force = it.force,
                        size = it.majorRadius,
                        inputTimestamp = it.generationTime,
                        timestamp = it.inputTime
                    )
                ),
                event = it.event.name
            )
        }
    }
}
