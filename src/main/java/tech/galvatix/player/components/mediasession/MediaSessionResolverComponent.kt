/*
 * Manages the life of one MediaSessionComponent and its MediaSessionCompat through component
 * events. Event 10013 replaces any old session with a new one, registers its component and starts
 * it with event 4. Events 10014 and 10015 release the session, and 10004 only unregisters the
 * component. Advert visibility and play state are stored here and in the live component, so a
 * component created later starts with current values.
 */
package tech.galvatix.player.components.mediasession

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Allow integrate player with android MediaSession api
 *
 * @param context  Context which media session is creating
 */
class MediaSessionResolverComponent(
    context: Context?,
    private val registerFun: (Component) -> Unit,
    private val unregisterFun: (Component) -> Unit,
    private val componentEventManager: ComponentEventManager
) : InternalPlayerEventListener {

    override fun getComponentEvents(): IntArray = intArrayOf(
        10013,
        10014,
        10015,
        10004,
        10043,
        10044,
        10046
    )

    var mediaSessionComponent: MediaSessionComponent? = null
    /**
     * The context is held weakly: if it is gone when 10013 arrives, no session is built and both
     * references stay null.
     */
    private val weakContext = WeakReference(context)
    private var mediaSessionCompat: MediaSessionCompat? = null
    private var isAdvertShowed: Boolean = false
    private var isAdvertPlay: Boolean = false

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            10014,
            10015 -> {
                releaseMediaSession()
            }

            10004 -> {
                mediaSessionComponent?.let { unregisterFun(it) }
            }

            10043 -> {
                isAdvertShowed = true
                mediaSessionComponent?.isAdvertShowed = true
            }

            10044 -> {
                isAdvertShowed = false
                mediaSessionComponent?.isAdvertShowed = false
            }

            10046 -> {
                // A missing bundle, a missing key 31 or a non-Boolean value gives null, and ?:
                // return then leaves all flags unchanged.
                val isPlaying = data?.get(31) as? Boolean
                isPlaying?.let {
                    isAdvertPlay = isPlaying
                    mediaSessionComponent?.apply {
                        this.isAdvertPlay = isPlaying
                    }
                    // The state is pushed only while an advert is shown; otherwise events 11 and
                    // 12 reach the component directly.
                    if (isAdvertShowed) {
                        mediaSessionComponent?.changeMediaState(isPlaying)
                    }
                } ?: return
            }

            10013 -> {
                // Releasing first means a repeated 10013 never leaves two sessions alive.
                releaseMediaSession()
                mediaSessionComponent = weakContext.get()?.let {
                    val compat = MediaSessionCompat(it, MediaSessionComponent.LOG_TAG)
                    mediaSessionCompat = compat
                    val component = MediaSessionComponent(
                        isAdvertPlay = isAdvertPlay,
                        isAdvertShowed = isAdvertShowed,
                        mediaSession = compat,
                        componentEventManager = componentEventManager
                    )
                    registerFun(component)
                    component.onEvent(4)
                    component
                }
            }
        }


    }

    private fun releaseMediaSession() {
        // Unregisters the component before releasing the session; both references are cleared, so
        // a second call does nothing.
        mediaSessionComponent?.let { unregisterFun(it) }
        mediaSessionComponent = null
        mediaSessionCompat?.release()
        mediaSessionCompat = null
    }
}
