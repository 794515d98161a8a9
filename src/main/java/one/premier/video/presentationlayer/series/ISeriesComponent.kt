package one.premier.video.presentationlayer.series

import gpm.tnt_premier.features.video.presentationlayer.adapters.SeriesAdapter
import one.premier.base.flux.android.LifecycleComponent

/**
 * Component that renders SeriesState and sends user events to ISeriesController.
 */
interface ISeriesComponent : LifecycleComponent<SeriesState, ISeriesController> {
    val adapter: SeriesAdapter
}
