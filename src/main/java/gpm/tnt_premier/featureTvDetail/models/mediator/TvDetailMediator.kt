/*
 * Drives a single channel's detail screen by wiring six components whose callbacks report
 * progress, results and errors to a TvDetailMediatorClient. Channel info, the TV guide and the
 * guide days load separately. When either channel info or the guide completes, the selector
 * recomputes the guide position from the current state of all three, so whichever finishes last
 * sees the others' data. Completed channel info then starts preparePlayback, which checks playback
 * availability before preparing playback data. prepare() starts this flow, and release() tears
 * down every component.
 */
package gpm.tnt_premier.featureTvDetail.models.mediator

import gpm.tnt_premier.domain.entity.auth.UserSessionHolder
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ChannelsInteractor
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.featureTvDetail.mappers.ChannelInfoMapper
import gpm.tnt_premier.featureTvDetail.mappers.TvGuideMapper
import gpm.tnt_premier.featureTvDetail.models.Day
import gpm.tnt_premier.featureTvDetail.models.mediator.components.ChannelInfoComponent
import gpm.tnt_premier.featureTvDetail.models.mediator.components.ChannelPreparePlaybackComponent
import gpm.tnt_premier.featureTvDetail.models.mediator.components.PlaybackAvailabilityComponent
import gpm.tnt_premier.featureTvDetail.models.mediator.components.TvGuidComponent
import gpm.tnt_premier.featureTvDetail.models.mediator.components.TvGuideDaysComponent
import gpm.tnt_premier.featureTvDetail.models.mediator.components.TvGuideSelectorComponent
import gpm.tnt_premier.featureTvDetail.models.mediator.core.ChannelMediator
import gpm.premier.component.ui.resources.ResourceManager

/**
 * The interactors, mappers and holders are only handed to the components built below; only
 * channelId and client are kept as fields.
 */
internal class TvDetailMediator(
    channelsInteractor: ChannelsInteractor,
    channelInfoMapper: ChannelInfoMapper,
    tvGuideMapper: TvGuideMapper,
    resourceManager: ResourceManager,
    playInteractor: IPlayInteractor,
    authInteractor: AuthInteractor,
    sessionHolder: UserSessionHolder,
    private val channelId: String,
    private val client: TvDetailMediatorClient
) : ChannelMediator {

    /**
     * Loading and errors here are also reported as playback progress and playback errors, because
     * playback needs this info's vodId and mediaId. The callbacks read components declared further
     * down through this instance, so they must not fire before construction ends.
     */
    private val channelInfoComponent = ChannelInfoComponent(
        channelsInteractor = channelsInteractor,
        channelInfoMapper = channelInfoMapper,
        onLoading = {
            client.onChannelInfoProgress()
            client.onChannelPlaybackProgress()
        },
        onComplete = { channelInfo ->
            client.onChannelInfoReady(channelInfo)
            tvGuideSelectorComponent.updateTvGuidBuCurrentProgram(
                tvGuideDays = tvGuideDaysComponent.tvGuideDays,
                selectedDay = tvGuideDaysComponent.selectedDay,
                currentProgramInfo = channelInfoComponent.channelInfo?.currentProgramInfo,
                tvGuideComponent.tvGuide
            )
            preparePlayback()
        },
        onError = { throwable ->
            client.onChannelInfoError(throwable)
            client.onChannelPlaybackError(throwable)
        }
    )

    /**
     * Completion repeats the same selector update as channel info completion, passing the guide
     * just loaded together with whatever channel info exists now, possibly null. Errors reach only
     * the guide callback.
     */
    private val tvGuideComponent = TvGuidComponent(
        channelsInteractor = channelsInteractor,
        tvGuideMapper = tvGuideMapper,
        onLoading = {
            client.onTvGuideProgress()
        },
        onComplete = {
            tvGuideSelectorComponent.updateTvGuidBuCurrentProgram(
                tvGuideDays = tvGuideDaysComponent.tvGuideDays,
                selectedDay = tvGuideDaysComponent.selectedDay,
                currentProgramInfo = channelInfoComponent.channelInfo?.currentProgramInfo,
                tvGuid = tvGuideComponent.tvGuide,
            )
        },
        onError = { throwable ->
            client.onTvGuideError(throwable)
        }
    )

    /**
     * This component has no loading or error callback. Its tvGuideDays and selectedDay feed both
     * the selector updates and prepareTvGuide.
     */
    private val tvGuideDaysComponent = TvGuideDaysComponent(
        channelsInteractor = channelsInteractor,
        resourceManager = resourceManager,
        onComplete = {
            client.onTvGuideDaysReady(it)
        }
    )

    private val tvGuideSelectorComponent = TvGuideSelectorComponent(
        onComplete = { position, item ->
            client.onTvGuideReady(position, item)
        },
    )

    private val playbackAvailabilityComponent = PlaybackAvailabilityComponent(
        authInteractor = authInteractor,
        playInteractor = playInteractor,
    )

    /**
     * A successful preparation is reported as ready only after another availability check passes.
     * If preparation fails, availability is still checked, so the client receives
     * onPlaybackAvailable or onPlaybackRestricted but never a ready result.
     */
    private val channelPreparePlaybackComponent = ChannelPreparePlaybackComponent(
        playInteractor = playInteractor,
        sessionHolder = sessionHolder,
        onLoading = {
            client.onChannelPlaybackProgress()
        },
        onComplete = { channelPreparePlaybackResult ->
            playbackAvailabilityComponent.checkPlaybackIsAvailable(
                onComplete = {
                    client.onChannelPlaybackReady(channelPreparePlaybackResult)
                    client.onPlaybackAvailable()
                },
                onError = { target ->
                    client.onPlaybackRestricted(target)
                },
            )
        },
        onError = {
            playbackAvailabilityComponent.checkPlaybackIsAvailable(
                onComplete = {
                    client.onPlaybackAvailable()
                },
                onError = { target ->
                    client.onPlaybackRestricted(target)
                },
            )
        }
    )

    /**
     * These three properties pass straight through to component state and are null-typed where the
     * components have not produced a value.
     */
    override val channelInfo get() = channelInfoComponent.channelInfo

    override val channelPreparePlaybackResult get() = channelPreparePlaybackComponent.channelPreparePlaybackResult

    override val playbackRestrictionTarget get() = playbackAvailabilityComponent.target

    /**
     * The day must be stored first because prepareTvGuide reads selectedDay when it is called; the
     * reload may use cached data.
     */
    override fun changeTvGuideDay(day: Day) {
        tvGuideDaysComponent.selectedDay = day
        prepareTvGuide(true)
    }

    /**
     * Days load first. Channel info loads without cache, and its completion calls preparePlayback.
     * An independent availability check runs meanwhile, so the client may receive availability
     * callbacks more than once.
     */
    override fun prepare() {
        prepareTvGuideDays()
        prepareChannelInfo(false)
        playbackAvailabilityComponent.checkPlaybackIsAvailable(
            onComplete = {
                client.onPlaybackAvailable()
            },
            onError = { target ->
                client.onPlaybackRestricted(target)
            },
        )
    }

    override fun prepareChannelInfo(allowCache: Boolean) {
        channelInfoComponent.load(channelId, allowCache)
    }

    override fun preparePlayback() {
        playbackAvailabilityComponent.release()
        playbackAvailabilityComponent.checkPlaybackIsAvailable(
            onComplete = {
                client.onPlaybackAvailable()

                val channelInfo = channelInfoComponent.channelInfo

                if (channelInfo != null) {
                    // This path is reached only after availability passed, using ids from the
                    // already loaded channel info.
                    channelPreparePlaybackComponent.preparePlaybackData(
                        vodId = channelInfo.vodId,
                        mediaId = channelInfo.mediaId,
                    )
                } else if (!channelInfoComponent.isInProgress()) {
                    // Channel info is missing and not loading: load it, playback is prepared once it arrives
                    prepareChannelInfo(false)
                } else {
                    // Info is still loading, so only progress is shown; the info component's
                    // onComplete calls preparePlayback again.
                    client.onChannelPlaybackProgress()
                }
            },
            onError = { target ->
                client.onPlaybackRestricted(target)
            },
        )
    }

    /**
     * The day used is whichever one is selected at call time, so call changeTvGuideDay rather than
     * this to switch days.
     */
    override fun prepareTvGuide(allowCache: Boolean) {
        tvGuideComponent.load(channelId, tvGuideDaysComponent.selectedDay, allowCache)
    }

    override fun prepareTvGuideDays() {
        tvGuideDaysComponent.prepareDays()
    }

    /**
     * Every component is released, the guide-related ones before the two playback ones.
     */
    override fun release() {
        channelInfoComponent.release()
        tvGuideComponent.release()
        tvGuideDaysComponent.release()
        tvGuideSelectorComponent.release()

        playbackAvailabilityComponent.release()
        channelPreparePlaybackComponent.release()
    }

}
