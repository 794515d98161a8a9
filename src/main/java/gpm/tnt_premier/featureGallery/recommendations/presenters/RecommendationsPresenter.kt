/*
 * Loads recommendations for one film when the first view attaches and sends the resulting gallery
 * section to the view. The request uses the device id and the film id from the params; a non-null
 * response is mapped with the config, a null one sends null, and errors go to the error handler.
 */
package gpm.tnt_premier.featureGallery.recommendations.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.RecommendationsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureGallery.recommendations.mappers.RecommendationsMapper
import gpm.tnt_premier.featureGallery.recommendations.models.RecommendationsParams
import gpm.tnt_premier.systemdata.device.DeviceData
import javax.inject.Inject

@InjectViewState
class RecommendationsPresenter @Inject constructor(
    val params: RecommendationsParams,
    val recommendationsInteractor: RecommendationsInteractor,
    val configInteractor: ConfigInteractor,
    val mapper: RecommendationsMapper,
    val errorHandler: ErrorHandler,
    val deviceData: DeviceData
) : BasePresenter<RecommendationsView>() {

    /**
     * Read from the interactor on first use, when the first non-null response is mapped, and then
     * kept.
     */
    val config by lazy { configInteractor.config }

    /**
     * Moxy calls this once per presenter, so a view that re-attaches gets replayed state and the
     * request is not sent again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bind(
            recommendationsInteractor.getRecommendationsV1(deviceData.deviceId, params.filmUmaId)
                .map { it.wrapNullable() }
                .subscribe({ response ->
                    with(response) {
                        if (this != null) {
                            viewState.updateGallery(mapper.map(this, config))
                        } else {
                            viewState.updateGallery(null)
                        }
                    }
                }, {
                    errorHandler.handle(it)
                })
        )
    }
}
