/*
 * Immutable data holder like AllVideosParams, adding an isInner flag and letting url default to an
 * empty string.
 */
package gpm.tnt_premier.navigation.models.galleries

data class GalleryParams(val feedId: String?, val isInner: Boolean, val title: String = "", val url: String? = "")
