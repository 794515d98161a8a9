/*
 * Contract for opening the content screen of a film described by FilmInitData.
 */
package one.premier.features.search.api.presentationlayer.routers

import android.content.Context

import gpm.tnt_premier.objects.FilmInitData

interface SearchFragmentNavigator {
    fun openContentActivity(context: Context, data: FilmInitData)
}
