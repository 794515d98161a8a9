/*
 * Coil network response body backed by an Okio BufferedSource; it copies the whole source into a
 * given sink or a file.
 */
package valvovia

import coil3.network.NetworkResponseBody
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use

internal data class SourceResponseBody(
    val source: BufferedSource,
) : NetworkResponseBody {

    override suspend fun writeTo(sink: BufferedSink) {
        source.readAll(sink)
    }

    override suspend fun writeTo(
        fileSystem: FileSystem,
        path: Path,
    ) {
        // With mustCreate false, an existing file is overwritten; use closes the file sink even if
        // the copy fails.
        val sink = fileSystem
            .sink(path, false)
            .buffer()
        sink.use { source.readAll(it) }
    }

    override fun close() {
        source.close()
    }
}
