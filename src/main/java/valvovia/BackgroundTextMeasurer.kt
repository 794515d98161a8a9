/*
 * Measures the given text and style by building ParagraphIntrinsics inside a mutable Compose
 * snapshot and reading maxIntrinsicWidth, then discards the width. On success the snapshot is
 * applied and checked. The snapshot is disposed on every path, and the whole run sits inside one
 * trace section.
 */
package valvovia

import android.os.Trace
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BackgroundTextMeasurer(
    private val textStyle: TextStyle,
    private val layoutDirection: LayoutDirection,
    private val text: String,
    private val density: Density,
    private val fontResolver: FontFamily.Resolver
) : Runnable {
    override fun run() {
        Trace.beginSection("BackgroundTextMeasurement")
        try {
            // A mutable snapshot keeps any state reads and writes made during measurement apart
            // from other threads until apply.
            val snapshot = Snapshot.takeMutableSnapshot()
            try {
                snapshot.enter {
                    ParagraphIntrinsics(
                        text,
                        textStyle.resolveDefaults(layoutDirection),
                        emptyList(),
                        density,
                        fontResolver
                    ).maxIntrinsicWidth
                }
            } catch (e: Throwable) {
                // Disposes before rethrowing so a failed measurement does not leave the snapshot
                // open.
                snapshot.dispose()
                throw e
            }
            try {
                // check() throws if the apply reports a failure, and the finally still disposes
                // the snapshot.
                snapshot.apply().check()
            } finally {
                snapshot.dispose()
            }
        }
        finally {
            Trace.endSection()
        }
    }
}
