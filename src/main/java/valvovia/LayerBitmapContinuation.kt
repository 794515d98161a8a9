/*
 * Returns the snapshot's toBitmap result, called with null, as an untyped value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.graphics.layer.LayerSnapshotV22

internal suspend fun LayerBitmapContinuation(
    layerSnapshotV22: LayerSnapshotV22,
): Any? {
    return layerSnapshotV22.toBitmap(null);
}
