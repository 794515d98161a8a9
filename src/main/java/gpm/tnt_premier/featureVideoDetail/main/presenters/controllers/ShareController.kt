/*
 * Pushes a config-based share model to the Listener on setUp and opens a share screen carrying a
 * message built from the stored video's film id, season and video id. Sharing starts from
 * onShareClick or from the positive button of the dialog tagged "share". Before setUp, both do
 * nothing.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.mappers.ShareMapper
import gpm.tnt_premier.featureBase.models.share.ShareModel
import gpm.tnt_premier.featureVideoDetail.main.models.VideoData
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.AppConfig.AppConfig
import javax.inject.Inject

class ShareController @Inject constructor(
    private val configInteractor: ConfigInteractor,
    private val shareMapper: ShareMapper,
    private val router: RouterWrapper,
    @LocalRouter private val localRouter: RouterWrapper
) {

    private var videoData: VideoData? = null

    private val config: AppConfig by lazy { configInteractor.config }

    var listener: Listener? = null

    /**
     * The share model depends only on config, not on the video. If listener is not set yet, the
     * model is not delivered and is not resent later.
     */
    fun setUp(data: VideoData) {
        this.videoData = data
        listener?.setShareModel(shareMapper.mapShare(config))
    }

    fun onFavoriteChange(isFavorite: Boolean) {
    }

    fun onShareClick() {
        sendShare()
    }

    /**
     * Returns true only for the share tag, after closing the dialog and opening the share screen.
     */
    fun onClickPositiveInfoDialog(tag: String, transitData: Any?): Boolean {
        when (tag) {
            DialogTags.SHARE -> {
                localRouter.closeDialog(tag)
                sendShare()
                return true
            }
        }
        return false
    }

    /**
     * Missing film or video ids become empty strings, and season passes through safe(). Without a
     * share section in config the message is empty, but the screen still opens.
     */
    private fun sendShare() {
        videoData?.let {
            router.navigateTo(
                FeatureScreen.ShareFeatureScreen(
                    config.share?.getVideoFullSharedMessage(
                        it.film.id.orEmpty(),
                        it.videoToFilm.season.safe(),
                        it.video.id.orEmpty(),
                    ).orEmpty()
                )
            )
        }
    }

    interface Listener {
        fun setShareModel(model: ShareModel?)
    }

    companion object {
        /**
         * Tag matched by onClickPositiveInfoDialog.
         */
        object DialogTags {
            const val SHARE = "share"
        }
    }
}
