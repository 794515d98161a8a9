/*
 * Returns the app's file directory from DeviceData and copies a bundled asset to a given file path
 * when subscribed.
 */
package gpm.tnt_premier.data.repository

import android.content.res.AssetManager
import gpm.tnt_premier.domain.repository.FileStorageRepo
import one.premier.systemdata.DeviceData
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class FileStorageRepoImpl @Inject constructor(
  private val assetManager: AssetManager,
  private val deviceData: DeviceData,
) : FileStorageRepo {

  override fun getAppFileDirectory(): String = deviceData.appFileDirectory

  override fun copyFromAssetToFile(assetName: String, filePath: String): Single<String> {
    // fromCallable defers the copy until subscription and delivers any IOException as an error,
    // for example for an unknown asset or a missing parent directory. No scheduler is set here, so
    // the copy runs on the subscriber's thread.
    return Single.fromCallable {
      assetManager.open(assetName).use { input ->
        val file = File(filePath).apply { createNewFile() }
        file.outputStream().use(input::copyTo)
      }
      filePath
    }
  }
}
