/*
 * Carries the force-update screen's texts, and is Serializable so it can be stored in fragment
 * arguments.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.forceupdate

import java.io.Serializable

data class ForceUpdateParams(
    val title: String,
    val description: String,
    val applyButton: String,
    val cancelButton: String,
) : Serializable
