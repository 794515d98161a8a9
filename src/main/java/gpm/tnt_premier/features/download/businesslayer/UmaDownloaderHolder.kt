/*
 * Builds one shared UmaDownloader on the first request and returns that same instance on every
 * later call.
 */
package gpm.tnt_premier.features.download.businesslayer

import android.content.Context

import tech.galvatix.player.downloader.pub.UmaDownloader

object UmaDownloaderHolder {

    private lateinit var downloader : UmaDownloader

    fun getDownloader(context: Context): UmaDownloader {
        if (!::downloader.isInitialized) {
            // Passes the application context, not the caller's context, to the builder.
            downloader =  UmaDownloader.Builder(context.applicationContext).build()
        }
        return downloader
    }
}
