/*
 * Turns percentage position and size values into fractions for the SDK container, e.g. a top of 25
 * becomes 0.25; values are not clamped.
 */
package valvovia

import ru.valvoro.tvis.TvisSDK

internal object TvisPositionUpdateAction {

    suspend operator fun invoke(
        sdk: TvisSDK,
        topPercent: Double,
        leftPercent: Double,
        widthPercent: Double,
        heightPercent: Double
    ) {
        sdk.container.setPositions(
            topPercent.toFloat() / 100f,
            leftPercent.toFloat() / 100f,
            widthPercent.toFloat() / 100f,
            heightPercent.toFloat() / 100f
        )
    }
}
