/*
 * Picks the download folder: the app's external Movies directory, or internal file storage when
 * that is null.
 */
package gpm.tnt_premier.features.downloads.impl.data.storage

import android.content.Context
import android.os.Environment

import java.io.File

class DownloadFolderProvider(context: Context) {

    val downloadsFolder: File = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir

    val downloadsPath: String get() = downloadsFolder.absolutePath
}
