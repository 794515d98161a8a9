/*
 * Holds ready-to-display about screen values; a null user or profile marks that entry as absent.
 */
package gpm.tnt_premier.featureSettings.about.models

data class AboutModel(
    val appName: String,
    val version: String,
    val copyright: String,
    val finchUrl: String,
    val user: String?,
    val passMediaId: String,
    val profile: String?,
    val device: String,
    val isFinchVisible: Boolean
)
