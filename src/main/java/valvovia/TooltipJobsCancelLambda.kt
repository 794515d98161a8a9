/*
 * Cancels every tooltip coordinate-update job the observer holds, skipping null entries, then
 * clears the map so the cancelled jobs are no longer referenced.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl

fun TooltipJobsCancelLambda(observer: OnboardingsObserverImpl) {
    for (job in observer.tooltipUpdateCoordinatesJobs.values) {
        job?.cancel()
    }
    observer.tooltipUpdateCoordinatesJobs.clear()
}
