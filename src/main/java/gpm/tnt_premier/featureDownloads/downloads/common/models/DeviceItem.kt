/*
 * Device id and display name, passed around as a PostModel.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.models

import gpm.tnt_premier.objects.PostModel

data class DeviceItem(
    val id: String,
    val deviceName: String
): PostModel
