/*
 * Opens and closes the audio-track and caption fragments for a TV player and reports these steps
 * through two event managers. Each open method builds its fragment from playerController and runs
 * it through the FragmentManager with the same caption animations. Both fragments get
 * notifyCloseMenuSubtitles as their close callback, and closeOverlappingFragments handles every
 * instance of either type held by the manager. With a null fragmentManager no fragment is shown or
 * closed.
 */
package tech.galvatix.player.leanback.internal.feature.navigation

import androidx.fragment.app.FragmentManager
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.leanback.internal.feature.caption.CaptionsFragment
import tech.galvatix.player.leanback.internal.feature.tracks.ui.AudioTrackFragment
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * Tv Router
 * @property fragmentManager FragmentManager
 */
internal class TvRouter(
    private val fragmentManager: FragmentManager?,
    private val componentEventManager: ComponentEventManager,
    private val playerEventManager: EventManager,
) : BaseTvRouter, PlayerHolder {
    /**
     * Reading this lateinit property before it is assigned throws, so both open methods need it
     * set; each fragment they create gets this same instance.
     */
    override lateinit var playerController: PlayerController

    override fun closeOverlappingFragments() {
        fragmentManager?.let { manager ->
            val audioTrackFragments = manager.fragments.filterIsInstance<AudioTrackFragment>()
            // Each matching fragment gets its own p() call followed by l() and h(); caption
            // fragments are handled the same way below.
            audioTrackFragments.forEach { fragment ->
                manager.p().apply {
                    l(fragment)
                    h()
                }
            }
            val captionFragments = manager.fragments.filterIsInstance<CaptionsFragment>()
            captionFragments.forEach { captionFragment ->
                manager.p().apply {
                    l(captionFragment)
                    h()
                }
            }
            // K0() runs only if either type is still listed in manager.fragments after both loops.
            if (getHasAudioTrackFragment() == true || getHasCaptionFragment() == true)
                manager.K0()
        }
    }

    fun getHasAudioTrackFragment(): Boolean? =
        fragmentManager?.let { fragmentManager ->
            fragmentManager.fragments.any { it is AudioTrackFragment }
        }

    fun getHasCaptionFragment(): Boolean? =
        fragmentManager?.let { fragmentManager ->
            fragmentManager.fragments.any { it is CaptionsFragment }
        }

    /**
     * This close callback is shared by both fragments. It sends 10082 with key 51 set to false,
     * the counterpart of the true sent by openCaptionFragment, and then sends 10040 with no
     * bundle.
     */
    private fun notifyCloseMenuSubtitles() {
        val bundle = EventBundle().apply { put(51, false) }
        componentEventManager.notify(10082, bundle)
        componentEventManager.notify(10040)
    }

    /**
     * Forwards the caption selection flag under key 27 with event 10037.
     */
    private fun onCaptionBackgroundChange(hasBackground: Boolean) {
        componentEventManager.notify(10037, EventBundle().apply { put(27, hasBackground) })
    }

    /**
     * Open AudioTrackFragment
     */
    fun openAudioTrackFragment() {
        val tracks = playerController.getAvailableTracks()
        val fragment = AudioTrackFragment.newInstance(
            tracks = tracks,
            onCloseTrackMenuClick = ::notifyCloseMenuSubtitles,
        )
        fragment.playerController = playerController
        // Without a manager the fragment is built but not shown, and event 42 is not sent.
        fragmentManager?.let { manager ->
            manager.p().apply {
                o(
                    R.anim.uma_caption_fragment_in,
                    R.anim.uma_caption_fragment_out,
                    R.anim.uma_caption_fragment_pop_in,
                    R.anim.uma_caption_fragment_pop_out
                )
                c(fragment, R.id.uma_audio_track_fragment_container)
                g(null)
                h()
            }
            playerEventManager.notify(42)
        }
    }

    /**
     * Open CaptionFragment
     */
    fun openCaptionFragment() {
        // This is sent before the manager check, so it goes out even when no fragment can be
        // shown.
        componentEventManager.notify(
            10082,
            EventBundle().apply { put(51, true) }
        )
        val captions = playerController.getAvailableCaptions()
        val captionFragment = CaptionsFragment.newInstance(
            captions = captions,
            onSelectCaptionClick = ::onCaptionBackgroundChange,
            onCloseTrackMenuClick = ::notifyCloseMenuSubtitles,
        )
        captionFragment.playerController = playerController
        fragmentManager?.let { manager ->
            manager.p().apply {
                o(
                    R.anim.uma_caption_fragment_in,
                    R.anim.uma_caption_fragment_out,
                    R.anim.uma_caption_fragment_pop_in,
                    R.anim.uma_caption_fragment_pop_out
                )
                c(captionFragment, R.id.uma_caption_fragment_container)
                g(null)
                h()
            }
            playerEventManager.notify(43)
        }
    }
}
