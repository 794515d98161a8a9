/*
 * Builds two lambdas around one MediaItem: an i0 that passes the controller info and a one-element
 * ImmutableList of it to session.r, and a listener event.
 */
package valvovia

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.session.i0
import com.google.common.collect.ImmutableList

// Answers the session request with the single given media item.
internal fun singleMediaItemCallback(item: MediaItem) = i0 { session, controllerInfo, _ ->
    session.r(controllerInfo, ImmutableList.of(item))
}

/**
 * Calls onMediaItemTransition on each listener it is sent to, with this item and the constant
 * reason 2.
 */
internal fun mediaItemTransitionEvent(item: MediaItem) = ListenerSet.Event<Player.Listener> { listener ->
    listener.onMediaItemTransition(item, 2)
}
