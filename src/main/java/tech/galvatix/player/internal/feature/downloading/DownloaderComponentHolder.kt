/*
 * Holds the DownloadComponent only weakly, so get returns null before set is called or once
 * nothing else keeps the component reachable.
 */
package tech.galvatix.player.internal.feature.downloading

import java.lang.ref.WeakReference
import tech.galvatix.player.internal.feature.downloading.di.DownloadComponent

internal object DownloaderComponentHolder {

    private var component: WeakReference<DownloadComponent>? = null

    fun get(): DownloadComponent? = component?.get()

    fun set(component: DownloadComponent) {
        this.component = WeakReference(component)
    }
}
