/*
 * TV playback fragment that, on attach, builds a TvPlayerComponent and injects itself and its
 * controller before the base fragment attaches. On resume it paints the loader overlay onto a
 * background view in its parent layout. Callers report the last key and the playback state through
 * the two setters, and showControlsOverlay reads both to decide whether the controls appear.
 */
package tech.galvatix.player.leanback.pub

import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import javax.inject.Inject
import tech.galvatix.player.R
import tech.galvatix.player.leanback.internal.core.RedesignedTvComponentController
import tech.galvatix.player.leanback.internal.core.di.TvPlayerComponent
import tech.galvatix.player.pub.component.Component

/**
 * Video player fragment for tv.
 */
public class RedesignedUmaPlayerFragment(
    config: TvUmaConfig,
    components: List<Component>?,
    ) : AbstractUmaPlayerFragment(config, components) {

    /**
     * Null until setLastKey is called; while null, showControlsOverlay takes its default branch.
     */
    private var lastKey: Int? = null
    /**
     * Starts false, so play/pause and center keys show the controls until setPlaybackState(true)
     * is called.
     */
    private var videoPlaying: Boolean = false
    public companion object {

        @JvmStatic
        public fun newInstance(config: TvUmaConfig, components: List<Component>): RedesignedUmaPlayerFragment {
            return RedesignedUmaPlayerFragment(config, components)
        }
    }

    /**
     * Android uses this constructor when it re-creates the fragment; it falls back to
     * TvUmaConfig.default() and no components.
     */
    public constructor() : this(TvUmaConfig.default(), null)

    @set:Inject
    override lateinit var componentController: RedesignedTvComponentController

    override fun onAttach(context: Context) {
        val presentationContext = requireActivity().applicationContext
        val component = TvPlayerComponent.newInstance(context, presentationContext, activity, this)
        // Fills componentController through its injected setter. It must run first, because
        // reading the lateinit property before then throws.
        component.inject(this)
        component.inject(componentController)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        (view?.parent as? ViewGroup)?.let { vg ->
            vg.findViewById<ViewGroup>(R.id.playback_fragment_background)?.apply {
                setBackgroundResource(R.drawable.uma_loader_overlay)
            }
        }
    }

    public fun setLastKey(keyCode: Int?): Unit {
        lastKey = keyCode
    }

    public fun setPlaybackState(isVideoPlay: Boolean) {
        videoPlaying = isVideoPlay
    }

    /**
     * For example, lastKey = DPAD_CENTER with videoPlaying = true shows nothing; with videoPlaying
     * = false it defers to the base implementation.
     */
    override fun showControlsOverlay(runAnimation: Boolean) {
        // Seek and play keys never bring up the controls; play/pause and center only while paused.
        when (lastKey) {
            KeyEvent.KEYCODE_DPAD_LEFT -> { }
            KeyEvent.KEYCODE_DPAD_RIGHT -> { }
            KeyEvent.KEYCODE_MEDIA_PLAY -> { }
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                if (!videoPlaying) {
                    super.showControlsOverlay(runAnimation)
                }
            }
            KeyEvent.KEYCODE_MEDIA_REWIND -> { }
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> { }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                if (!videoPlaying) {
                    super.showControlsOverlay(runAnimation)
                }
            }
            else -> super.showControlsOverlay(runAnimation)
        }
    }

}
