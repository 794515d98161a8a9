package tech.galvatix.player.internal.feature.downloading

import android.content.Context
import android.os.Environment
import java.io.File

internal var FOREGROUND_NOTIFICATION_ID = 1

internal fun Context.getDefaultDownloadFolder(): File {
    // Null when shared storage is unavailable.
    var externalFolder = getExternalFilesDir(Environment.DIRECTORY_MOVIES)
    return if (externalFolder != null) {
        if (externalFolder.exists()) {
            // A plain file at this path is deleted and the same path still returned; a missing
            // folder is returned without being created.
            if (!externalFolder.isDirectory) {
                externalFolder.delete()
            } else if (!externalFolder.canRead() || !externalFolder.canWrite()) {
                externalFolder = File(filesDir, "Movies")
            }
        }
        externalFolder
    } else {
        // Если по какой-то причине данные хранилище пропало или стало недоступно,
        // то файлы будут сохранены во внутреннее хранилище.
        File(filesDir, "Movies")
    }
}
