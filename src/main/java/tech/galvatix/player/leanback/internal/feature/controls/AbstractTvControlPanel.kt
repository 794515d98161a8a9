/*
 * Base for TV control panels that reacts to component and player events identified by integer
 * codes. Event 4 carrying Content builds the title pair and calls applyContent while no panel
 * exists yet. It also drops the seek preview component and stores new SeekPreviewParams.
 * onControlPanelTopViewCreated later uses those params to build a preview component and register
 * it in the top frame. updateTrackIcons reads captions and audio tracks from playerController to
 * show the matching icons. playerController and titlePair are lateinit and must be set before the
 * paths that read them.
 */
package tech.galvatix.player.leanback.internal.feature.controls

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.leanback.internal.feature.controls.descriptionpresenter.DescriptionHolder
import tech.galvatix.player.leanback.internal.feature.controls.vod.BaseVodLeanbackControlPanel
import tech.galvatix.player.leanback.internal.feature.controls.vod.ControlPanelCreateListener
import tech.galvatix.player.leanback.internal.feature.navigation.BaseTvRouter
import tech.galvatix.player.leanback.internal.feature.thumbnails.BaseTvSeekPreviewComponent
import tech.galvatix.player.leanback.internal.feature.thumbnails.DefaultTvSeekPreviewComponent
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * tv базовый класс для РК плеера. Предназначен для отображения РК, иконок субтитров и звуковых дорожек,
 * управления превью перемотки, а также отображения заголовков.
 *
 * @property router Роутер.
 * @property context Контекст активити, на которой находится элемент.
 * @property playerAdapter Адаптер плеера.
 * @property registerComponent Регистратор компонента внутри ControlPanel.
 * @property unregisterComponent Разрегистратор компонента внутри ControlPanel.
 * @property componentEventManager Эмиттер событий компонентов.
 * @property playerPreferences Настройки плеера.
 * @property showTitle Показ заголовка.
 * @property showTitleFromApi Показ заголовка, полученного из API.
 * @property hasUserAllowSeekPreview Признак, разрешено ли отображать превью для ползунка перемотки.
 */
internal abstract class AbstractTvControlPanel(
    private val router: BaseTvRouter,
    private val context: Context,
    private val playerAdapter: UmaPlayerAdapter,
    private val registerComponent: (component: Component, container: ViewGroup) -> Unit,
    private val unregisterComponent: (Component) -> Unit,
    private val componentEventManager: ComponentEventManager,
    private val playerPreferences: PlayerPreferences,
    private val showTitle: Boolean,
    private val showTitleFromApi: Boolean,
    private val hasUserAllowSeekPreview: Boolean
) : InternalPlayerEventListener, ControlPanelCreateListener, PlayerEventListener, DescriptionHolder, PlayerHolder {

  /**
   * Assigned only by event 4 with Content, so reading it earlier throws.
   */
  protected lateinit var titlePair: Pair<String, String>
  /**
   * Event 4 calls applyContent only while this is null, and every call on the panel is null-safe.
   */
  protected var controlPanel: BaseLeanbackControlPanel? = null

  override lateinit var playerController: PlayerController
  override val componentEvents = intArrayOf(
      10041,
      10057,
      10059,
      10038
  )

  override val playerEvents = intArrayOf(
      4, 10, 21,
  )

  /**
   * Kept across top-view creations, but unregistered and cleared on each event 4 so the next top
   * view builds one from the new params.
   */
  protected var seekPreviewComponent: BaseTvSeekPreviewComponent? = null
  protected var seekPreviewParams: SeekPreviewParams? = null
    private set
  /**
   * Lets event 10038 skip the icon update once while no caption preference is set.
   */
  private var captionSkipped = false
  /**
   * Cleared by event 10059 and not set back here; pause on event 11 needs it true.
   */
  private var pauseEnabled: Boolean = true

  /**
   * Both caption calls can run: the plain icon needs any caption titles, and the active icon needs
   * the current title to be among them. The audio icon needs a non-null, non-empty track list.
   */
  protected open fun updateTrackIcons() {
    val captionTitles = playerController.availableCaptions.map { it.title }
    val currentCaption = playerController.currentCaptions
    if (captionTitles.isNotEmpty()) {
      controlPanel?.showSimpleCaptionIcon()
    }
    if (currentCaption != null && captionTitles.contains(currentCaption.title)) {
      controlPanel?.showActiveCaptionIcon()
    }

    val audioTitles = playerController.availableTracks?.map { track -> track.title }
    if (!audioTitles.isNullOrEmpty()) {
      controlPanel?.showAudioTrackIcon()
    }
  }

  protected abstract fun applyContent(content: Content, primaryColor: Int?)

  override fun onControlPanelTopViewCreated(frameLayout: FrameLayout) {
    // The frame height is set before any preview component is registered into it.
    frameLayout.layoutParams.height = getDimen(context, R.dimen.uma_seek_thumb_component_frame_layout_height)
    // Does nothing until event 4 has stored params, or when the user disallows preview or the
    // params disable it.
    seekPreviewParams?.let { params ->
      if (hasUserAllowSeekPreview && params.isEnable) {
        // Reuses an existing component and creates one only when none exists, for example after
        // event 4 cleared it.
        seekPreviewComponent = seekPreviewComponent ?: DefaultTvSeekPreviewComponent(
            componentEventManager, context
        )
        seekPreviewComponent?.apply {
          setSeekParams(params.step, params.frequency)
          registerComponent(this, frameLayout)
        }
      }
    }
  }

  override fun setVideoInfo(title: String?, subtitle: String?) {
    // Titles passed here are used only when titles are shown but not taken from the API.
    if (showTitle && !showTitleFromApi) {
      controlPanel?.setVideoInfo(title.orEmpty(), subtitle.orEmpty())
    }
  }

  override fun onEvent(event: Int, data: EventBundle?) {
    when (event) {
      4 -> {
        // A true value under key 52 skips the whole update. A null bundle passes this check, but
        // then finds no Content.
        if (data?.get(52) != true) {
          (data?.get(1) as? Content)?.let { content ->
            val params = data?.get(19) as? UmaAdditionalContentParams
            val showTitleFromData = params?.showTitle
            // Example: showTitle and params.showTitle true with showTitleFromApi false give a
            // single space for both parts. With showTitleFromApi true they give tv.name, else
            // title, plus titleForPlayer. Any other case gives empty strings through orEmpty.
            val title = if (showTitle && showTitleFromData == true) {
              if (showTitleFromApi) params?.tv?.name ?: params?.title else " "
            } else null
            val subtitle = if (showTitle && showTitleFromData == true) {
              if (showTitleFromApi) params?.titleForPlayer else " "
            } else null
            titlePair = Pair(title.orEmpty(), subtitle.orEmpty())
            if (controlPanel == null) {
              applyContent(content, params?.skinColor)
            }
            // The previous preview is unregistered for every new content, even when preview is not
            // allowed.
            seekPreviewComponent?.let { unregisterComponent(it) }
            seekPreviewComponent = null
            // When preview is disallowed or the params are missing, the previous seekPreviewParams
            // stay in place.
            if (hasUserAllowSeekPreview) {
              (data?.get(19) as? UmaAdditionalContentParams)?.also {
                val step = it.stepThumbnailPreview
                val enabled = it.allowThumbnailPreview
                val frequency = it.frequencyThumbnailPreview
                seekPreviewParams = SeekPreviewParams(enabled, step, frequency)
              }
            }
          }
        }
      }

      10041, 10057 -> {
        // Both event codes close any overlapping fragments through the router.
        router.closeOverlappingFragments()
      }

      10059 -> {
        pauseEnabled = false
      }

      21 -> {
        controlPanel?.hideControlPanel()
      }

      10 -> {
        (controlPanel as? BaseVodLeanbackControlPanel)?.enableSeek()
      }

      11 -> if (pauseEnabled) playerAdapter.pause()

      10038 -> {
        // The first 10038 with no active caption preference is swallowed. Later ones, or any with
        // an active caption, refresh the icons.
        if (playerPreferences.activeCaption == null && !captionSkipped) {
          captionSkipped = true
        } else {
          updateTrackIcons()
        }
      }
    }
  }

  /**
   * Класс с настройками для отображения превью для ползунка перемотки.
   *
   * @property isEnable Признак, разрешено ли отображать превью для ползунка перемотки.
   * @property step Шаг превью.
   * @property frequency Частота обновления превью.
   */
  protected class SeekPreviewParams(
      val isEnable: Boolean,
      val step: Long,
      val frequency: Long,
  )
}
