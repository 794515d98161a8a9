/*
 * Sealed outcome of a downloadable-content lookup: either a list of items or one of three
 * non-success states, with a shortcut property for the device-not-activated case.
 */
package gpm.tnt_premier.features.downloads.impl.domain.entity

import kotlin.jvm.JvmInline

sealed interface DownloadableContentResult {
    @JvmInline
    value class Success(val content: List<DownloadableContentItem>) : DownloadableContentResult
    data object DeviceNotActivated : DownloadableContentResult
    data class Failed(val cause: Throwable?) : DownloadableContentResult
    data object NotAvailable : DownloadableContentResult

    val isDeviceNotActivated: Boolean
        get() = this is DeviceNotActivated
}
