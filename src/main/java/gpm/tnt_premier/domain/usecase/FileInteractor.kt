/*
 * Copies a bundled asset into the app's file directory once and gives back the file's path. A map
 * of in-flight copies, guarded by the interactor's lock, lets concurrent callers of the same path
 * share one cached copy.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.repository.FileStorageRepo

import io.reactivex.Single

import java.io.File
import java.io.IOException

import javax.inject.Inject

class FileInteractor @Inject constructor(
    private val fileStorageRepo: FileStorageRepo
) {

    /**
     * Keyed by full file path; an entry lives only until its copy succeeds or fails.
     */
    private val pendingCopies = mutableMapOf<String, Single<String>>()

    @Throws(IOException::class)
    fun copyAssetToFile(assetName: String, fileDirPath: String, fileName: String): Single<String> {
        synchronized(this) {
            val file = File(getAppFileDirectory() + fileDirPath + fileName)
            // An in-flight copy wins over the exists check, because the empty file is created
            // before copying ends.
            return pendingCopies[file.path] ?: if (!file.exists()) {
                val fileDir = File(file.parentFile.path)
                fileDir.mkdir()
                file.createNewFile()
                fileStorageRepo.copyFromAssetToFile(assetName, file.path)
                    .doOnEvent { _, error ->
                        synchronized(this@FileInteractor) {
                            pendingCopies.remove(file.path)
                            // Deleting the partial file on error makes the next call start a fresh
                            // copy instead of returning a broken file.
                            if (error != null) file.delete()
                        }
                    }
                    .cache()
                    .also { pendingCopies[file.path] = it }
            } else {
                // A file already on disk is taken as complete and is not copied again.
                Single.just(file.path)
            }
        }
    }

    fun getAppFileDirectory(): String {
        synchronized(this) {
            return fileStorageRepo.getAppFileDirectory()
        }
    }
}
