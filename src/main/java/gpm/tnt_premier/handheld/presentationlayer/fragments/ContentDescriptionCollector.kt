/*
 * Hands the description to the holder's description view; skipped when either is null.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

suspend fun ContentDetailsFragment.ContentDescriptionCollector(description: String) {
    holder?.tvDescription?.initialize(description)
}
