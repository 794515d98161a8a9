/*
 * Loads a film entity by slug through the lazily injected video manager and hands each result to
 * the UI as a one-off event. loadFilmEntity launches the request in viewModelScope, pushes the
 * entity into a buffered channel, and observers read it through filmEntityLoadedEvents.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class PremsViewModel : ViewModel() {
    private val videoManager: VideoManager by KoinJavaComponent.getKoin().inject()

    private val filmEntityChannel = Channel<FilmEntity>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each entity to only one collector, so an event is consumed once and
     * never replayed to later observers.
     */
    private val filmEntityFlow: Flow<FilmEntity> = filmEntityChannel.receiveAsFlow()
    val filmEntityLoadedEvents: Flow<FilmEntity> get() = filmEntityFlow

    fun loadFilmEntity(slug: String) {
        viewModelScope.launch {
            val filmEntity = videoManager.getFilmEntity(slug)
            filmEntityChannel.trySend(filmEntity)
        }
    }
}
