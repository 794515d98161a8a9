/*
 * Lets injection get an UmaDownloader by passing each get() call to UmaDownloaderHolder with the
 * injected Context, so the holder decides whether instances are reused.
 */
package gpm.tnt_premier.di.providers

import android.content.Context
import gpm.tnt_premier.features.download.businesslayer.UmaDownloaderHolder
import javax.inject.Inject
import javax.inject.Provider
import tech.galvatix.player.downloader.pub.UmaDownloader

class UmaDownloaderProvider @Inject constructor(private val context: Context) : Provider<UmaDownloader> {

    override fun get(): UmaDownloader {
        return UmaDownloaderHolder.getDownloader(context)
    }
}
