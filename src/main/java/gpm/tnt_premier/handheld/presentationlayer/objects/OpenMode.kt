/*
 * Enumerates two open modes, FromDownloads and FromProfile, carrying no data.
 */
package gpm.tnt_premier.handheld.presentationlayer.objects

enum class OpenMode {
    FromDownloads,
    FromProfile
}
