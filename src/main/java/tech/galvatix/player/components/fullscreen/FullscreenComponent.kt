/*
 * Moves a given view into a FullscreenFragment placed over the activity content, and puts it back
 * into the parent it had at construction when fullscreen closes. Toggle event 10010 opens or
 * closes fullscreen depending on whether a FullscreenFragment is currently in the fragment
 * manager. The fragment calls back into this class when it injects the view and when it detaches.
 * Player event 4 sets isDrmContent, and event 10018 sets isVerticalVideo and the delay preference.
 * These flags decide whether opening rotates the screen and whether the player seeks after the
 * view moves. playerController must be assigned before any such seek.
 */
package tech.galvatix.player.components.fullscreen

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController

/**
 * A fullscreen component that allows the player to be switched to fullscreen mode.
 *
 * @property componentSurface the view you want to display in fullscreen mode
 * @property eventManager notifies listeners when fullscreen mode has been changed
 * @property fragmentManager a Fragment Manager
 * @property playerPreferences player preference
 */
internal class FullscreenComponent(
    private val componentSurface: View,
    private val eventManager: EventManager,
    private val fragmentManager: FragmentManager?,
    private val playerPreferences: PlayerPreferences
) : PlayerEventListener, InternalPlayerEventListener, FullscreenFragmentListener, PlayerHolder {

    override val playerEvents: IntArray = intArrayOf(4)
    override val componentEvents: IntArray = intArrayOf(
        10010,
        10018,
        10004,
        10001
    )

    override lateinit var playerController: IPlayerController

    /**
     * Captured once at construction; if the surface had no ViewGroup parent then, closing
     * fullscreen leaves it detached.
     */
    private val containerParentView: ViewGroup? = componentSurface.parent as? ViewGroup

    private var isDrmContent: Boolean = false
    private var isVerticalVideo: Boolean = false
    private var shouldCloseFullscreen: Boolean = false
    private var fullscreenOpenTime = 0L

    /**
     * Fullscreen state is read from the fragment manager each time rather than stored, so a
     * back-stack pop done elsewhere is reflected; a null fragmentManager always yields false.
     */
    private fun getFullscreenFragment() = fragmentManager?.fragments?.filterIsInstance<FullscreenFragment>()?.firstOrNull()
    internal val isFullscreen get() = (getFullscreenFragment() != null)

    override fun notifyFragmentClosed() {
        // 28: fullscreen disabled
        eventManager.notify(28)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // Content counts as DRM only when the bundle's key 1 holds a DrmContent; a null bundle
            // clears the flag.
            4 -> isDrmContent = data?.get(1) is DrmContent

            // fullscreen toggle request
            10010 -> {
                // Null means toggle, true only allows opening, and false only allows closing; for
                // example, doExit true while already fullscreen matches neither branch, so nothing
                // happens.
                val doExit = data?.get(30) as? Boolean

                when {
                    isFullscreen && (doExit == null || doExit == false) -> {
                        onFragmentClosed()
                    }
                    !isFullscreen && (doExit == null || doExit == true) -> {
                        // Recorded before the commit so that a later 10018 can measure how long
                        // the switch took.
                        fullscreenOpenTime = System.currentTimeMillis()

                        // Key 17 defaults to true, and rotation is still suppressed when the last
                        // 10018 reported a taller-than-wide video.
                        val automation = data?.get(17) as? Boolean ?: true
                        val autoRotateOn = automation && !isVerticalVideo

                        try {
                            fragmentManager?.let {
                                val frag = FullscreenFragment(autoRotateOn, componentSurface, this)
                                // Adding to the back stack lets a back press or popBackStack
                                // remove the fragment; 27 is sent only when a manager exists and
                                // the commit did not throw.
                                it.beginTransaction().add(android.R.id.content, frag).addToBackStack(null).commit()
                                // 27: fullscreen enabled
                                eventManager.notify(27)
                            }
                        } catch (e: Exception) {
                            Utils.printError(e, "Error opening Fullscreen")
                        }
                    }
                }
            }
            10018 -> {
                val timeSinceOpen = System.currentTimeMillis() - fullscreenOpenTime
                // For DRM content already in fullscreen, an event within 100000 ms of opening
                // updates the preference: 1500 ms stores true, 800 ms stores false, and 200000 ms
                // leaves it unchanged.
                if (isDrmContent && timeSinceOpen < 100000L && isFullscreen)
                    playerPreferences.hasBigFullscreenDelay = timeSinceOpen > 1000L
                val newWidth = data?.get(8) as? Int ?: 0
                val newHeight = data?.get(9) as? Int ?: 0
                // Missing sizes default to 0 by 0, which is not vertical; equal sizes are not
                // vertical either.
                isVerticalVideo = newHeight > newWidth
            }
            // Runs the close path even when not in fullscreen, which still reattaches the surface
            // to its original parent.
            10004 -> onFragmentClosed()
            // retry a close that failed earlier
            10001 -> if (shouldCloseFullscreen) {
                shouldCloseFullscreen = false
                onFragmentClosed()
            }
        }
    }

    /**
     * The surface is detached first because addView rejects a view that already has a parent; a
     * failed popBackStack sets shouldCloseFullscreen so that the next 10001 event retries the
     * close.
     */
    override fun onFragmentClosed() {
        (componentSurface.parent as? ViewGroup)?.removeView(componentSurface)
        containerParentView?.addView(componentSurface)

        val fullscreenFragment = getFullscreenFragment()
        if (fullscreenFragment != null && fullscreenFragment.isVisible) {
            try {
                fullscreenFragment.fragmentManager?.popBackStack()
            } catch (e: Exception) {
                Utils.printError(e)
                shouldCloseFullscreen = true
            }
        }
        updatePlayerPosition()
    }

    override fun onVisualComponentInjected() {
        updatePlayerPosition()
    }

    /**
     * Reads playerController, so it throws if that lateinit property has not been set yet.
     */
    private fun updatePlayerPosition() {
        // For DRM content with a big fullscreen delay, seek to the current time to refresh the position
        if (isDrmContent && playerPreferences.hasBigFullscreenDelay) {
            playerController.seek(playerController.time)
        }
    }
}
