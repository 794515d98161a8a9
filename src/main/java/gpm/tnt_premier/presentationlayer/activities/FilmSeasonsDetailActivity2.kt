/*
 * Subclasses the seasons detail screen so that it hosts SeasonsDetailsFragment2. That fragment is
 * built from the FilmSeasonsParams passed in the intent.
 */
package gpm.tnt_premier.presentationlayer.activities

import android.content.Intent
import gpm.tnt_premier.featureFilmDetail.details.seasons.models.FilmSeasonsParams
import gpm.tnt_premier.featureFilmDetail.details.seasons.ui.FilmSeasonsDetailActivity
import gpm.tnt_premier.presentationlayer.fragments.SeasonsDetailsFragment2

class FilmSeasonsDetailActivity2: FilmSeasonsDetailActivity() {

    override fun createFragment(intent: Intent): SeasonsDetailsFragment2 {
        // The safe cast gives null when the extra is missing or of another type. The elvis below
        // turns that null into an exception.
        val params = intent.getSerializableExtra("seasonsParams") as? FilmSeasonsParams
        return params?.let { SeasonsDetailsFragment2.newInstance(it) }
            ?: throw Exception("Init param has not been set")
    }
}
