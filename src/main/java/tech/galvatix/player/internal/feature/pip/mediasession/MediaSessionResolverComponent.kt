/*
 * Builds a media session component when event 100131 arrives, registers it, and then passes advert
 * state to it. The advert flags are also kept locally, so a component created after advert events
 * still starts with the current values through its constructor. Events 10004, 10014 and 10015
 * unregister the component. The later advert events still update its fields.
 */
package tech.galvatix.player.internal.feature.pip.mediasession

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import tech.galvatix.player.components.mediasession.MediaSessionComponent
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventBundle

@Suppress("LongParameterList")
internal class MediaSessionResolverComponent(
    context: Context?,
    private val registerFun: (Component) -> Unit,
    private val unregisterFun: (Component) -> Unit,
    private val componentEventManager: ComponentEventManager,
) : InternalPlayerEventListener {

    /**
     * The context is held weakly. If it has been collected before the creation event, no component
     * is made and every later call on the component is skipped.
     */
    private val contextRef = WeakReference(context)
    private var mediaSessionComponent: MediaSessionComponent? = null
    private var advertShowed = false
    private var advertPlaying = false

    override val componentEvents: IntArray = intArrayOf(
        100131,
        10014,
        10015,
        10004,
        10043,
        10044,
        10046,
    )

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            100131 -> {
                // Each creation event builds a new MediaSessionCompat and component, then replaces
                // the stored reference.
                mediaSessionComponent = contextRef.get()?.let { context ->
                    val mediaSession = MediaSessionCompat(context, "UmaMediaSession")
                    MediaSessionComponent(
                        advertPlaying,
                        advertShowed,
                        mediaSession,
                        componentEventManager
                    ).also { fullMediaSessionComponent ->
                        registerFun(fullMediaSessionComponent)
                        // Event 4 is sent straight to the new component, right after it is
                        // registered.
                        fullMediaSessionComponent.onEvent(4, null)
                    }
                }
            }

            // Only unregisters the component. The reference stays, so later advert events still
            // set its fields.
            10004, 10014, 10015 -> mediaSessionComponent?.let { unregisterFun(it) }

            10043 -> {
                advertShowed = true
                mediaSessionComponent?.isAdvertShowed = true
            }

            10044 -> {
                advertShowed = false
                mediaSessionComponent?.isAdvertShowed = false
            }

            // Key 35 must hold a Boolean. With null data or any other type, the whole event is
            // ignored and advertPlaying is left as it was.
            10046 -> {
                (data?.get(35) as? Boolean)?.let { isPlaying ->
                    advertPlaying = isPlaying
                    mediaSessionComponent?.isAdvertPlay = isPlaying

                    // changeMediaState is called only while advertShowed is true. Otherwise only
                    // the flags are updated.
                    if (advertShowed) {
                        mediaSessionComponent?.changeMediaState(isPlaying)
                    }
                }
            }
        }
    }
}
