/*
 * Extends the seasons screen so that every episode page it creates is an EpisodesDetailsFragment2,
 * which gives episodes that class's SMS login handling.
 */
package gpm.tnt_premier.presentationlayer.fragments

import gpm.tnt_premier.featureBase.ui.extensions.args
import gpm.tnt_premier.featureFilmDetail.details.seasons.models.FilmSeasonsParams
import gpm.tnt_premier.featureFilmDetail.details.seasons.ui.EpisodesDetailsFragment
import gpm.tnt_premier.featureFilmDetail.details.seasons.ui.SeasonsDetailsFragment

class SeasonsDetailsFragment2 : SeasonsDetailsFragment() {

    override fun episodeDetailsFragment(): EpisodesDetailsFragment {
        // Returns a fresh instance on each call, with no arguments set.
        return EpisodesDetailsFragment2.newInstance()
    }

    companion object {
        fun newInstance(initParam: FilmSeasonsParams): SeasonsDetailsFragment2 = SeasonsDetailsFragment2().args {
            putSerializable("initParam", initParam)
        }
    }
}
