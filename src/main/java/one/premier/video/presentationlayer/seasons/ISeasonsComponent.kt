/*
 * Lifecycle-bound component that renders SeasonsState through an ISeasonsController.
 */
package one.premier.video.presentationlayer.seasons

import one.premier.base.flux.android.LifecycleComponent

interface ISeasonsComponent : LifecycleComponent<SeasonsState, ISeasonsController>
