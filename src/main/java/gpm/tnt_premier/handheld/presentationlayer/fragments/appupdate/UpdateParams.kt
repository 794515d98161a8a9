/*
 * Screen type and texts that InitializeState copies into UpdateStore's state; Serializable for
 * Bundle storage.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate

import java.io.Serializable

data class UpdateParams(
    val type: AppUpdateScreenType,
    val title: String,
    val description: String,
    val applyButton: String,
    val cancelButton: String,
): Serializable
