/*
 * Holds the collaborators and callbacks for preparing a channel's playback on top of
 * ComponentLoader, and preparePlaybackData resets the component through release, which only
 * delegates to the base class.
 */
package gpm.tnt_premier.featureTvDetail.models.mediator.components

import gpm.tnt_premier.domain.entity.auth.UserSessionHolder
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.featureTvDetail.models.ChannelPreparePlaybackResult
import gpm.tnt_premier.featureTvDetail.models.mediator.core.ComponentLoader

/**
 * Данный компонент подготавливает данные
 * для воспроизведения телеканала
 */
internal class ChannelPreparePlaybackComponent(
    playInteractor: IPlayInteractor,
    private val sessionHolder: UserSessionHolder,
    private val onProgress: () -> Unit,
    private val onSuccess: (ChannelPreparePlaybackResult) -> Unit,
    private val onError: (Throwable) -> Unit
) : ComponentLoader() {

    // Данные ================================================================

    val channelPreparePlaybackResult: ChannelPreparePlaybackResult?
        get() = null

    // ### Component ###

    override fun release() {
        super.release()
    }

    // ### load ###

    /**
     * метод сбрасывает предыдущую загрузку
     * @param hvsChannelId id телеканала
     * @param hvsMediaId id медиа
     */
    fun preparePlaybackData(hvsChannelId: String, hvsMediaId: String) {
        // Calling release first means that any state the ComponentLoader base keeps from an
        // earlier call does not carry over.
        release()
    }
}
