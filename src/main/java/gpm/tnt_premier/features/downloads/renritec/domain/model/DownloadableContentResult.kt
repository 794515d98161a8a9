package gpm.tnt_premier.features.downloads.renritec.domain.model

/**
 * Outcome of looking up downloadable content: only Success carries the content, while the other
 * three cases carry no data.
 */
public sealed interface DownloadableContentResult {
    @JvmInline
    public value class Success(public val content: DownloadableContent) : DownloadableContentResult
    public data object NotAvailable : DownloadableContentResult
    public data object Failed : DownloadableContentResult
    public data object DeviceNotActivated : DownloadableContentResult

    public fun isDeviceNotActivated(): Boolean {
        return this is DeviceNotActivated
    }
}
