/*
 * Callback for media session item commands that chooses its action by kind. In e, kind 0 seeks to
 * an item's default position and any other kind removes the item. In c, kind 2 replaces items and
 * every other kind adds the given list. Each action takes its position from session.e, called with
 * the controller, the commands and the stored mediaItemIndex.
 */
package valvovia;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;

import java.util.List;

public final class MediaSessionItemsAction implements androidx.media3.session.e0, androidx.media3.session.f0 {
    public final int kind;
    public final androidx.media3.session.j0 session;
    public final int mediaItemIndex;

    public MediaSessionItemsAction(androidx.media3.session.j0 session, int mediaItemIndex, int kind) {
        this.kind = kind;
        this.session = session;
        this.mediaItemIndex = mediaItemIndex;
    }

    @Override // androidx.media3.session.e0
    public void e(PlayerCommands playerCommands, MediaSession.ControllerInfo controllerInfo) {
        switch (this.kind) {
            case 0:
                playerCommands.seekToDefaultPosition(this.session.e(controllerInfo, playerCommands, this.mediaItemIndex));
                return;
            default:
                playerCommands.removeMediaItem(this.session.e(controllerInfo, playerCommands, this.mediaItemIndex));
                return;
        }
    }

    @Override // androidx.media3.session.f0
    public void c(PlayerCommands playerCommands, MediaSession.ControllerInfo controllerInfo, List list) {
        switch (this.kind) {
            case 1:
                playerCommands.addMediaItems(this.session.e(controllerInfo, playerCommands, this.mediaItemIndex), list);
                return;
            case 2:
                androidx.media3.session.j0 session = this.session;
                int size = list.size();
                int index = this.mediaItemIndex;
                // A single-item list uses replaceMediaItem. Otherwise replaceMediaItems spans from
                // the position for mediaItemIndex to the position for mediaItemIndex + 1, both
                // obtained through session.e; for example, index 3 with two items replaces the
                // span from e(3) to e(4) with both items.
                if (size == 1) {
                    playerCommands.replaceMediaItem(session.e(controllerInfo, playerCommands, index), (MediaItem) list.get(0));
                    return;
                } else {
                    playerCommands.replaceMediaItems(session.e(controllerInfo, playerCommands, index), session.e(controllerInfo, playerCommands, index + 1), list);
                    return;
                }
            default:
                playerCommands.addMediaItems(this.session.e(controllerInfo, playerCommands, this.mediaItemIndex), list);
                return;
        }
    }
}
