@file:JvmName("DeviceItemKt")

package gpm.tnt_premier.features.downloads.uma.busineslayer.model

/**
 * Checks for if the number of current downloadable devices is less than two.
 *
 * @return [Boolean] `true` if the number of downloadable devices is less than two, `false` otherwise.
 * */
internal fun List<DeviceItem>.hasNotMaxSize(): Boolean {
    // An empty list or a single device returns true; two or more returns false.
    return size < 2
}
