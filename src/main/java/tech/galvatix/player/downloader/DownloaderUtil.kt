package tech.galvatix.player.downloader

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * @suppress
 */
internal var FOREGROUND_NOTIFICATION_ID = 1

/**
 * Возвращает [File] для папки скачиваний: внешнюю папку фильмов приложения,
 * а если она недоступна — внутреннюю папку файлов.
 */
internal fun Context.getDefaultDownloadFolder(): File {
    // getExternalFilesDir returns null while shared storage is unavailable, which triggers the
    // fallback.
    val externalCacheDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES)
    return externalCacheDir ?: filesDir
}
