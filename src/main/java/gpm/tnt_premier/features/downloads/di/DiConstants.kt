/*
 * Two string constants that name the downloads main and background scopes.
 */
package gpm.tnt_premier.features.downloads.di

const val DOWNLOADS_MAIN_SCOPE = "DOWNLOADS_MAIN_SCOPE"
const val DOWNLOADS_BACKGROUND_SCOPE = "DOWNLOADS_BACKGROUND_SCOPE"
