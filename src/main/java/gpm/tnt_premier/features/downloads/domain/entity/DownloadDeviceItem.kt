package gpm.tnt_premier.features.downloads.domain.entity

data class DownloadDeviceItem(
    val id: String,
    val deviceName: String,
)

/**
 * True only for zero or one device. With two or more devices the list counts as full.
 */
fun List<DownloadDeviceItem>.hasNotMaxSize(): Boolean {
    return size < 2
}
