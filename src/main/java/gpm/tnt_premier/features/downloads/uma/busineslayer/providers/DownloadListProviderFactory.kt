/*
 * A null id yields the film list provider; any other id yields a series list provider holding that
 * id.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

class DownloadListProviderFactory {

    fun createProvider(id: String? = null) : IDownloadListProvider{
        return when {
            id == null -> FilmsDownloadLisProvider()
            else -> SeriesDownloadListProvider().apply {
                this.id = id
            }
        }
    }
}
