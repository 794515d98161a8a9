/*
 * Keeps the current download component reachable outside the injection graph, held weakly so the
 * holder never keeps it alive.
 */
package tech.galvatix.player.downloader

import java.lang.ref.WeakReference
import tech.galvatix.player.downloader.di.DownloadComponent

/**
 * @suppress
 */
internal object DownloaderComponentHolder {

    private var weakDownloadComponent: WeakReference<DownloadComponent>? = null

    internal var downloadComponent: DownloadComponent?
        get() = weakDownloadComponent?.get()
        set(value) {
            // Null assignments are ignored, so a held component is never cleared here; the getter
            // returns null once it is collected.
            if (value != null) {
                weakDownloadComponent = WeakReference(value)
            }
        }
}
