/*
 * Updates the anchor configuration of a carousel swipeable state and of a Material swipeable
 * state, with both functions following the same order. Each reads the old anchors, then assigns
 * the new anchors, resistance, a thresholds function and a velocity threshold. Finally it calls
 * processNewAnchors with the old and new maps. The thresholds function closes over newAnchors and
 * density, so it keeps using these values after the call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import androidx.constraintlayout.compose.carousel.ResistanceConfig
import androidx.compose.material.ResistanceConfig as MaterialResistanceConfig
import androidx.constraintlayout.compose.carousel.ThresholdConfig as CarouselThresholdConfig

/**
 * Обновляет якоря [CarouselSwipeableState] вместе с сопротивлением, порогами и пороговой скоростью,
 * после чего передаёт старые и новые якоря в обработку.
 */
@Suppress("LongParameterList")
internal suspend fun <T> updateCarouselAnchors(
    carouselSwipeableState: CarouselSwipeableState<T>,
    newAnchors: Map<Float, T>,
    resistance: ResistanceConfig?,
    density: Density,
    thresholdsProducer: (T, T) -> CarouselThresholdConfig,
    velocityThreshold: Dp
) {
    // Captured before reassignment because processNewAnchors needs the previous map.
    val oldAnchors = carouselSwipeableState.anchors
    carouselSwipeableState.anchors = newAnchors
    carouselSwipeableState.resistance = resistance
    // Maps both anchor positions to their states through newAnchors, asks thresholdsProducer for a
    // config for that pair, and computes the threshold with density. getValue throws
    // NoSuchElementException for a position that is not a key in newAnchors.
    carouselSwipeableState.thresholds = { a, b ->
        val from = newAnchors.getValue(a)
        val to = newAnchors.getValue(b)
        with(thresholdsProducer(from, to)) { density.computeThreshold(a, b) }
    }
    // Converted to pixels once here. For example, 125 dp at density 2 gives 250 px.
    carouselSwipeableState.velocityThreshold = with(density) { velocityThreshold.toPx() }
    // Called last, so the state already holds every setting assigned above.
    carouselSwipeableState.processNewAnchors(oldAnchors, newAnchors)
}

/**
 * Обновляет якоря [SwipeableState] вместе с сопротивлением, порогами и пороговой скоростью,
 * после чего передаёт старые и новые якоря в обработку.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongParameterList")
internal suspend fun <T> updateSwipeableAnchors(
    swipeableState: SwipeableState<T>,
    newAnchors: Map<Float, T>,
    resistance: MaterialResistanceConfig?,
    density: Density,
    thresholdsProducer: (T, T) -> ThresholdConfig,
    velocityThreshold: Dp
) {
    // As in the carousel variant, the old anchors are read before newAnchors replace them.
    val oldAnchors = swipeableState.anchors
    swipeableState.anchors = newAnchors
    swipeableState.resistance = resistance
    // Uses the same lookup as the carousel variant, with getValue throwing for a position that is
    // missing from newAnchors.
    swipeableState.thresholds = { a, b ->
        val from = newAnchors.getValue(a)
        val to = newAnchors.getValue(b)
        with(thresholdsProducer(from, to)) { density.computeThreshold(a, b) }
    }
    swipeableState.velocityThreshold = with(density) { velocityThreshold.toPx() }
    // Runs with the new resistance, thresholds and velocity threshold already in place.
    swipeableState.processNewAnchors(oldAnchors, newAnchors)
}
