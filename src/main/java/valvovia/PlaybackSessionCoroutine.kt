package valvovia

import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renritec.player.mediasession.session.PlayingSessionManager

// Runs [action] for the session's media items. [caseIndex] selects the variant:
// 0 runs it for the first item, 2 for every item (flattening the results),
// 1 and 3 do the same as 0 and 2 on Dispatchers.IO.
class PlaybackSessionCoroutine(
    private val mediaItems: List<MediaItem>,
    private val sessionManager: PlayingSessionManager,
    private val action: suspend (MediaItem) -> Any?,
    private val caseIndex: Int,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> {
            // first() throws NoSuchElementException on an empty list, before any validation or
            // action runs.
            val mediaItem = mediaItems.first()
            // Validation runs before action, so action never sees an item whose check threw.
            sessionManager.validateMediaItemSession(mediaItem)
            action(mediaItem)
        }
        // Cases 1 and 3 rerun this class as case 0 or 2 on the IO dispatcher; the passed scope is
        // unused.
        1 -> withContext(Dispatchers.IO) { PlaybackSessionCoroutine(mediaItems, sessionManager, action, 0)(this) }
        2 -> {
            // Each result must itself be iterable for the flatten below; [[a], [b, c]] becomes [a,
            // b, c].
            val results = with(sessionManager) {
                mediaItems.mapAsync { item ->
                    sessionManager.validateMediaItemSession(item)
                    action(item)
                }
            }
            (results as Iterable<Iterable<Any?>>).flatten()
        }
        else -> withContext(Dispatchers.IO) { PlaybackSessionCoroutine(mediaItems, sessionManager, action, 2)(this) }
    }
}
