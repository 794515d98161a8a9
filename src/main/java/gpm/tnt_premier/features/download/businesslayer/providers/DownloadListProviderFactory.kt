/*
 * Wraps one injected DownloadListProvider: a null id yields the films provider, and any other id
 * yields a series provider with that id.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

import javax.inject.Inject
import toothpick.Toothpick

class DownloadListProviderFactory {

    @Inject
    lateinit var downloadListProvider: DownloadListProvider

    init {
        // The field is filled at construction from this Toothpick scope, so the scope must already
        // supply it.
        val appScope = Toothpick.openScope("app scope")
        Toothpick.inject(this, appScope)
    }

    fun createProvider(id: String? = null): IDownloadListProvider {
        return if (id == null)
            FilmsDownloadLisProvider(downloadListProvider)
        else {
            SeriesDownloadListProvider(downloadListProvider).apply {
                this.id = id
            }
        }
    }
}
