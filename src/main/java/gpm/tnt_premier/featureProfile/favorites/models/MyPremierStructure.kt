/*
 * Lists the sections of the screen. Each constant pairs a section screen, created with its
 * `SectionsTags` tag, with the container id where the presenter places it. The presenter also uses
 * the number of constants to decide when every section has finished refreshing.
 */
package gpm.tnt_premier.featureProfile.favorites.models

import androidx.annotation.IdRes
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.navigation.FeatureScreen

enum class MyPremierStructure(val screen: FeatureScreen, @IdRes val containerId: Int) {
    FAVORITES(FeatureScreen.FavoritesSectionFeatureScreen(SectionsTags.FAVORITES), R.id.containerFavorites),
    DOWNLOADS(FeatureScreen.DownloadsSectionFeatureScreen(SectionsTags.DOWNLOADS), R.id.containerDownloads);
}
