/*
 * Turns the provider's callback-based film loading into a cold Flow. A missing id fails the flow
 * with IllegalArgumentException instead of calling the provider.
 */
package gpm.tnt_premier.features.video.businesslayer.usecases

import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import valvovia.video.FilmEntityFlowCallback
import one.premier.base.injector.Injector
import one.premier.base.usecase.IFlowUseCase

class GetFilmEntityUseCase : IFlowUseCase<String, FilmEntity> {
    private val videoProvider by lazy { Injector.inject(null, VideoProvider::class.java) }

    override fun execute(params: String?): Flow<FilmEntity> = callbackFlow {
        // The callback forwards the loaded entity into this producer scope
        if (params != null) videoProvider.loadFilmEntity(params, FilmEntityFlowCallback(this))
        else close(IllegalArgumentException("Empty filmId"))

        // Suspends until the flow is closed or collection is cancelled. callbackFlow throws if its
        // block returns without this call.
        awaitClose()
    }
}
