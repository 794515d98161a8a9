/*
 * File helpers that copy an asset to a path asynchronously and report the app's directory.
 */
package gpm.tnt_premier.domain.repository

import io.reactivex.Single

interface FileStorageRepo {
    fun copyFromAssetToFile(
        assetName: String,
        filePath: String
    ): Single<String>

    fun getAppFileDirectory(): String
}
