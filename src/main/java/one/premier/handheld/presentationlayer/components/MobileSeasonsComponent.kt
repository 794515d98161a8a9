/*
 * Mobile variant of the seasons component that passes its arguments through to SeasonsComponent
 * and supplies a plain SeasonAdapter.
 */
package one.premier.handheld.presentationlayer.components

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import gpm.tnt_premier.features.video.presentationlayer.adapters.SeasonAdapter

import one.premier.video.presentationlayer.seasons.ISeasonsController
import one.premier.video.presentationlayer.seasons.SeasonsComponent
import one.premier.video.presentationlayer.series.ISeriesController

/**
 * Takes the fragment first but hands the controller first to the base constructor.
 */
@StabilityInferred(parameters = 0)
internal class MobileSeasonsComponent(
    fragment: Fragment,
    controller: ISeasonsController,
    horizontalPadding: Int,
    seriesController: ISeriesController,
) : SeasonsComponent(
        controller,
        fragment,
        horizontalPadding,
        seriesController,
    ) {
    /**
     * Creates a new adapter on every call.
     */
    override fun createSeasonsAdapter(): SeasonAdapter = SeasonAdapter()
}
