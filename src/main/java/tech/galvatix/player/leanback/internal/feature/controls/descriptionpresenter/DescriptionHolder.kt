/*
 * Lets callers update a description's title and subtitle after binding.
 */
package tech.galvatix.player.leanback.internal.feature.controls.descriptionpresenter

interface DescriptionHolder {
    fun setVideoInfo(title: String?, subtitle: String?)
}
