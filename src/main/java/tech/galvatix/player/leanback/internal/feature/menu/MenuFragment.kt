/*
 * A fragment nested in an AbstractUmaPlayerFragment that builds either the captions-and-audio menu
 * or the quality menu and applies the viewer's choice to the parent's PlayerController.
 * newInstance packs the menu type, an optional skin color and the alert flag into arguments, which
 * onViewCreated reads to fill the matching views. Each selection handler may set a new value on
 * the controller, then posts a MENU_CLOSE_REQUEST fragment result and pops the back stack. The
 * caption handler closes the menu only when there is at most one audio track. The result says
 * whether only a quality alert should be shown, and for which quality type.
 */
package tech.galvatix.player.leanback.internal.feature.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import java.util.Collections

import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaFragmentMenuBinding
import tech.galvatix.player.internal.core.extension.getDefault
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.feature.caption.Caption
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.quality.data.InternalQuality
import tech.galvatix.player.leanback.internal.feature.navigation.RedesignedTvRouter.MenuType
import tech.galvatix.player.leanback.pub.AbstractUmaPlayerFragment
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.view.PlayerController

/**
 * A fragment that shows either the captions and audio tracks menu or the quality menu on the tv screen.
 */
internal class MenuFragment : Fragment() {

    private lateinit var binding: UmaFragmentMenuBinding

    companion object {
        const val MENU_TYPE_ARG = "MENU_TYPE_ARG"
        const val SKIN_COLOR_ARG = "SKIN_COLOR_ARG"
        const val QUALITY_ALERT_WAS_SHOWN_ARG = "QUALITY_ALERT_WAS_SHOWN_ARG"
        const val MENU_SHOW_ALERT_ARG = "MENU_SHOW_ALERT_ARG"
        const val MENU_SHOW_ALERT_QUALITY_ARG = "MENU_SHOW_ALERT_QUALITY_ARG"
        const val MENU_CLOSE_REQUEST = "MENU_CLOSE_REQUEST"

        /**
         * A null skinColor leaves the key out, so onViewCreated uses the default skin color
         * resource instead of reading 0.
         */
        fun newInstance(
            menuType: MenuType,
            @ColorInt skinColor: Int?,
            alertWasShown: Boolean
        ): MenuFragment {
            return MenuFragment().apply {
                arguments = bundleOf(
                    MENU_TYPE_ARG to menuType,
                    QUALITY_ALERT_WAS_SHOWN_ARG to alertWasShown
                ).apply {
                    skinColor?.let { putInt(SKIN_COLOR_ARG, it) }
                }
            }
        }
    }

    /**
     * Resolved on every access. It throws when there is no parent fragment, and the cast fails
     * when the parent is not an AbstractUmaPlayerFragment.
     */
    private val playerController: PlayerController
        get() = (requireParentFragment() as AbstractUmaPlayerFragment).playerController

    /**
     * Replaced in onViewCreated, so it holds 0 only before that point.
     */
    @ColorInt
    private var skinColor: Int = 0
    private var qualityAlertWasShown = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UmaFragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is filled, and every menu view keeps its inflated visibility.
        arguments?.let { args ->
            skinColor = if (arguments?.containsKey(SKIN_COLOR_ARG) == true) {
                requireArguments().getInt(SKIN_COLOR_ARG)
            } else {
                resources.getColor(R.color.player_default_skin_color, null)
            }
            qualityAlertWasShown = args.getBoolean(QUALITY_ALERT_WAS_SHOWN_ARG)
            // Any value other than CAPTIONS_AND_AUDIO shows the quality menu, including a missing
            // or unreadable type.
            when (args.getSerializable(MENU_TYPE_ARG) as? MenuType) {
                MenuType.CAPTIONS_AND_AUDIO -> {
                    // When the controller reports null or an empty list, a single Russian track
                    // with id 0 is offered, so the audio list is never empty.
                    val audioTracks = playerController.availableTracks?.takeUnless { it.isEmpty() }?.toMutableList() ?: Collections.singletonList(
                        AudioTrack(
                            0,
                            "ru",
                            getString(R.string.uma_audio_track_russian),
                            "RUS",
                            null,
                            null
                        )
                    )
                    binding.captionsView
                        .also {
                            it.addCaptions(playerController.availableCaptions.toTypedArray(), skinColor, ::onCaptionSelected)
                        }

                    binding.audioTracksView
                        .also {
                            // The current track is marked as chosen. If there is none, getDefault
                            // of the reported tracks is used instead.
                            it.addAudioTracks(
                                audioTracks,
                                playerController.currentTrack ?: playerController.availableTracks.getDefault(),
                                skinColor,
                                ::onAudioTrackSelected
                            )
                        }
                    binding.captionsView.visibility = View.VISIBLE
                    binding.audioTracksView.visibility = View.VISIBLE
                }
                else -> {
                    // Only the quality menu gets this horizontal padding. The captions layout
                    // keeps its inflated padding.
                    this.view?.apply {
                        setPadding(
                            getDimen(R.dimen.uma_fragment_menu_quality_padding_start),
                            getDimen(R.dimen.uma_fragment_menu_padding_vertical),
                            getDimen(R.dimen.uma_fragment_menu_quality_padding_end),
                            getDimen(R.dimen.uma_fragment_menu_padding_vertical)
                        )
                    }
                    binding.qualityView.apply {
                        fillQualities(
                            playerController.availableQualities,
                            playerController.currentQuality,
                            skinColor,
                            ::onQualityPressed
                        )
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The tag is compared with the previous track's title. For example, current "English" and tag
     * "Russian" sets getTrackByTag("Russian"). With no previous track, or matching titles, the
     * controller is left unchanged, but the menu still closes.
     */
    private fun onAudioTrackSelected(tag: String?) {
        val previousTrack = playerController.currentTrack ?: playerController.availableTracks.getDefault()
        if (previousTrack != null && previousTrack.title != tag) {
            playerController.currentTrack = playerController.getTrackByTag(tag)
        }
        // The result is set before popping, so the parent's listener receives it.
        sendCloseRequest()
        parentFragmentManager.popBackStack()
    }

    private fun onCaptionSelected(captionText: String?) {
        // A null captionText clears the captions.
        playerController.currentCaptions = captionText?.let { Caption(it) }
        // with no more than one audio track there is nothing else to choose, so the menu closes
        val shouldClose = playerController.availableTracks.isNullOrEmpty() || playerController.availableTracks?.size == 1
        if (shouldClose) {
            sendCloseRequest()
            parentFragmentManager.popBackStack()
        }
    }

    private fun onQualityPressed(quality: Quality) {
        // The alert path needs three things: a quality not known to be supported, where a
        // non-InternalQuality counts as unsupported; a type other than 0; and no alert shown
        // before. For example, with current type 2, pressing unsupported type 3 sends type 3 with
        // showOnlyAlert true and leaves the controller untouched. Pressing the unsupported current
        // type just closes the menu.
        if ((quality as? InternalQuality)?.isSupported != true && quality.type != 0 && !qualityAlertWasShown) {
            val shouldShowOnlyAlert =
                quality.type != playerController.currentQuality?.type
            if (shouldShowOnlyAlert) {
                sendCloseRequest(quality.type, true)
            } else {
                sendCloseRequest()
            }
            parentFragmentManager.popBackStack()
        } else {
            // The quality is matched by type among availableQualities. If none matches,
            // currentQuality is set to null.
            playerController.currentQuality =
                playerController.availableQualities.firstOrNull { it.type == quality.type }
            sendCloseRequest()
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * With the defaults, the result carries showOnlyAlert false and a null quality type.
     */
    private fun sendCloseRequest(qualityType: Int? = null, showOnlyAlert: Boolean = false) {
        parentFragmentManager.setFragmentResult(
            MENU_CLOSE_REQUEST,
            bundleOf(
                MENU_SHOW_ALERT_ARG to showOnlyAlert,
                MENU_SHOW_ALERT_QUALITY_ARG to qualityType
            )
        )
    }
}
