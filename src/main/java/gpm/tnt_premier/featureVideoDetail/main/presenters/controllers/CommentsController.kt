/*
 * Places the comments preview screen as a child fragment in the vCommentsContainer view, built
 * from the film, video and season in the given VideoData.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.featureVideoDetail.R
import gpm.tnt_premier.featureVideoDetail.main.models.VideoData
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.comments.CommentsParams
import javax.inject.Inject

class CommentsController @Inject constructor(
    @LocalRouter
    private val localRouter: RouterWrapper
) {

    /**
     * Missing film or video ids become empty strings, and the season is passed as text, so a null
     * season arrives as the string "null".
     */
    fun setUp(data: VideoData) {
        localRouter.setChildFragment(
            FeatureScreen.CommentsPreviewFeatureScreen(

                CommentsParams(
                    filmId = data.film.id.orEmpty(),
                    videoId = data.video.id.orEmpty(),
                    season = data.videoToFilm.season.toString()
                )
            ),
            R.id.vCommentsContainer
        )
    }

}
