/*
 * Holds a device's id, name, status text and active flag as a PostModel.
 */
package gpm.tnt_premier.featureChangeDevice.change.models

import gpm.tnt_premier.objects.PostModel

data class ItemDevice(
    val id: String,
    val name: String,
    val status: String,
    val isActive: Boolean
) : PostModel
