/*
 * Forwards each zoom level it is invoked with to the delegate's dispatcher as a header-player zoom
 * feature action.
 */
package valvovia

import one.premier.features.player.actions.Feature
import one.premier.features.player.middlewares.delegates.feature.InitBackgroundPlayerActionDelegate

internal class ZoomHeaderDispatchLambda(
	public val delegate: InitBackgroundPlayerActionDelegate
) : suspend (Float) -> Unit {

	public override suspend fun invoke(zoomLevel: Float) {
		this.delegate.dispatcher.dispatch(Feature.ZoomHeaderPlayer(zoomLevel))
	}
}
