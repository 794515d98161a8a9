package one.premier.features.player.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.uma.ChapterType
import gpm.tnt_premier.objects.video.PromoVideo
import gpm.tnt_premier.objects.video.PromoVideoOnboardingParams
import kotlinx.collections.immutable.ImmutableList
import one.premier.base.player.data.AudioTrackModel
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaLaunchOptions
import one.premier.features.player.data.errors.PlayerError
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.data.states.MssState
import one.premier.features.player.data.states.createMssPendingState
import one.premier.features.player.presentation.ChannelUi
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

/**
 * All fields except exoPlayerState are read-only values, so a change means building a new instance
 * with copy(). playerConfig has no default, so every construction must pass it. copy() is shallow:
 * every copy shares the same exoPlayerState holder, so writing exoPlayerState.value through one
 * copy is seen by all of them, and playback state can change without the outer state being
 * replaced. hasSubtitles is false both when textTracks is null and when it is empty.
 * settingsAreAvailable only checks that both lists are known, so empty lists still count as
 * available. isMssButtonVisible compares the film type name exactly against "series" and "show",
 * and is false when playbackModel or either field is null. Timebar controls stay disabled until
 * the first frame is rendered, even once playback is ready.
 */
@Stable
data class PlayerState(
    /**
     * Состояние этапа работы плеера при открытии видео.
     */
    val playerStage: PlayerStage = PlayerStage.UNDEFINED,

    /**
     * Состояние ориентации экрана.
     */
    val orientationState: OrientationState = OrientationState(),

    /**
     * Конфигурация плейбэка — как плеер воспроизводит данный контент.
     */
    val playbackConfig: PlaybackConfig = PlaybackConfig(),

    /**
     * Показывает, в каком состоянии находятся плеер для работы в режиме «картинка в картинке».
     */
    val pictureInPictureState: PictureInPictureState = PictureInPictureState.Disabled,

    /**
     * Состояние работы плеера относительно жизненного цикла приложения.
     */
    val lifecycleState: LifecycleState = LifecycleState.Resumed,

    /**
     * Состояние временнЫх точек, к которым мы возвращаемся при открытии фильма.
     */
    val resumePointState: ResumePointState = ResumePointState(),

    /**
     * Конфигурация плеера.
     */
    val playerConfig: PlayerConfig,

    /**
     * Ошибка, возникшая при запуске плеера.
     */
    val requirementsError: PlayerError? = null,

    /**
     * Цель воспроизведения, отложенная из-за ограничений.
     */
    val pendingRestrictedPlaybackTarget: PlaybackModel? = null,

    /**
     * Стаб плеера, который нужно отрисовать.
     */
    val stubError: PlayerStub? = null,

    val isVisible: Boolean = true,
    val containerSize: IntSize? = null,
    val isPausedByUser: Boolean = false,
    val isPausedByDeeplink: Boolean = false,

    /**
     * Источник контента, который сейчас в плеере.
     */
    val mediaContentSource: MediaContentSource? = null,

    /**
     * Отслеживает, из какого места произошел старт видео.
     */
    val videoLaunchedFromParam: VideoLaunchedFromParam = VideoLaunchedFromParam.UNKNOWN,

    /**
     * Состояние воспроизведения.
     */
    val exoPlayerState: MutableState<ExoPlayerState> = mutableStateOf(ExoPlayerState.UNDEFINED),

    /**
     * Список качеств видео, доступных для выбора.
     */
    val videoQualities: ImmutableList<VideoQuality>? = null,

    /**
     * Список доступных дорожек субтитров.
     */
    val textTracks: ImmutableList<TextTrackModel>? = null,

    /**
     * Список доступных звуковых дорожек.
     */
    val audioTracks: ImmutableList<AudioTrackModel>? = null,

    /**
     * Текущие ограничения воспроизведения.
     */
    val restrictions: Restrictions = Restrictions(),

    /**
     * Состояние cue-точек.
     */
    val cuePointState: CuePointState = CuePointState(),

    /**
     * Настройки внешнего вида UI плеера.
     */
    val uiAppearance: UiAppearance = UiAppearance(),

    /**
     * Проверка того, что предупреждение о переключении качества уже показывалось.
     */
    val wasQualityWarningShown: Boolean = false,

    /**
     * Модель с информацией для воспроизведения видео.
     */
    val playbackModel: PlaybackModel? = null,

    /**
     * Данные канала для live-трансляции.
     */
    val channelUi: ChannelUi? = null,

    /**
     * Флаг, указывающий, активен ли рекламный оверлей.
     */
    val isAdOverlayActive: Boolean = false,

    /**
     * Управляет зумом изображения плеера.
     */
    val surfaceZoomGesturesState: PlayerSurfaceZoomGesturesState? = null,

    /**
     * Позволяет отследить состояние закрытия плеера.
     */
    val playerClosing: Boolean = false,

    /**
     * Текущий режим управления свайпами.
     */
    val swipeControlMode: SwipeControlMode? = null,

    /**
     * Состояние жестов плеера.
     */
    val gestures: Gestures = Gestures(),

    /**
     * Состояние MSS.
     */
    val mssState: MssState = createMssPendingState(),

    /**
     * Состояние диалога продолжения просмотра.
     */
    val continueWatchingDialogState: ContinueWatchingDialogState = ContinueWatchingDialogState(isVisible = false),

    /**
     * Индикаторы рекламы на таймбаре.
     */
    val adIndicators: ImmutableList<AdIndicator>? = null,

    /**
     * Показывает, был ли отрисован первый кадр видео.
     */
    val isFirstFrameRendered: Boolean = false,

    /**
     * Показывает, началось ли воспроизведение.
     */
    val isPlaybackStarted: Boolean = false,

    /**
     * Промо-видео.
     */
    val promoVideo: PromoVideo? = null,

    /**
     * Параметры онбординга для промо-видео.
     */
    val promoVideoOnboardingParams: PromoVideoOnboardingParams? = null,

    /**
     * Добавлено ли видео в избранное.
     */
    val isAddedToFavorites: Boolean? = null,
) {
    /**
     * Есть ли доступные субтитры.
     */
    val hasSubtitles: Boolean
        get() = textTracks?.size?.let { it > 0 } ?: false

    /**
     * Доступны ли настройки: известны качества видео и дорожки субтитров.
     */
    val settingsAreAvailable: Boolean
        get() = videoQualities != null && textTracks != null

    /**
     * Указывает на то, что управление таймбаром можно использовать.
     */
    val areTimebarControlsEnabled: Boolean
        get() = isFirstFrameRendered

    /**
     * Кнопка MSS видна для эпизодов и тизеров сериалов и шоу.
     */
    val isMssButtonVisible: Boolean
        get() = ((playbackModel?.contentInfo?.filmType?.name in listOf("series", "show")) &&
            playbackModel?.currentVideoInfo?.filmVideoType in listOf(FilmVideo.Type.EPISODE, FilmVideo.Type.TEASER))

    // This reads exoPlayerState.value on every access, so in Compose the read is tracked and the
    // result reflects the latest value, even if no new PlayerState has been emitted since. The
    // result is not cached, and it can disagree with isPlaybackStarted or isFirstFrameRendered,
    // which are only updated through copy().
    val isPlaybackReady get() = exoPlayerState.value.isPlaybackReady()
}

/**
 * First cue point of that chapter type, or null if there is none.
 */
fun CuePointState.findCuePoint(chapterType: ChapterType): CuePoint? =
    cuePoints.firstOrNull { it.chapterType == chapterType }

fun PlayerState.getMediaLaunchOptions(): MediaLaunchOptions =
    MediaLaunchOptions(resumePointState.askContinuePlay)

/**
 * PROMO counts as content, but PREPARING_PROMO does not.
 */
fun PlayerState.hasContent(): Boolean = isPlayerReady() || isPromo()

fun PictureInPictureState.isDisabled(): Boolean = this is PictureInPictureState.Disabled

fun PictureInPictureState.isEnabled(): Boolean = this is PictureInPictureState.Enabled

/**
 * Only an Enabled state can report picture-in-picture. Disabled and any other state give false.
 */
fun PictureInPictureState.isInPictureInPicture(): Boolean =
    (this as? PictureInPictureState.Enabled)?.isInPictureInPicture == true

fun PlayerState.isPlayerReady(): Boolean = playerStage == PlayerStage.READY

fun PlayerState.isPreparingPromo(): Boolean = playerStage == PlayerStage.PREPARING_PROMO

fun PlayerState.isPromo(): Boolean = playerStage == PlayerStage.PROMO

fun PlayerState.isPromoStage(): Boolean = isPreparingPromo() || isPromo()

/**
 * A null never matches, not even null against null. Both trackNumber and title must be equal.
 */
fun CuePointState.sameWithOld(trackNumber: Int?, title: String?): Boolean =
    this.trackNumber != null && this.trackNumber == trackNumber &&
        this.title != null && this.title == title

fun PlayerState.takeIfIsReady(): PlayerState? = takeIf { it.isPlayerReady() }
