/*
 * Two singleton screens, Player and ContentDetails; being sealed, a when over them can be
 * exhaustive.
 */
package one.premier.features.player.model

sealed class EntryScreen {
    data object Player : EntryScreen()
    data object ContentDetails : EntryScreen()
}
