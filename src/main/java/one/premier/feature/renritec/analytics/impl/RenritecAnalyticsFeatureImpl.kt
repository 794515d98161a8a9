/*
 * Serves the public analytics feature by handing each call on to one of three interactors. The app
 * data and builder properties are getters, so each read calls the interactor again. A caller takes
 * a builder, adds parameters, builds event data and passes it to sendRenritecAnalytics, which may
 * skip the send when analytics are turned off.
 */
package one.premier.feature.renritec.analytics.impl

import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsAppData
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsBuilder
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEventData
import one.premier.feature.renritec.analytics.impl.domain.AnalyticsInteractor
import one.premier.feature.renritec.analytics.impl.domain.AppDataInteractor
import one.premier.feature.renritec.analytics.impl.domain.BuilderInteractor

internal class RenritecAnalyticsFeatureImpl(
    private val appDataInteractor: AppDataInteractor,
    private val builderInteractor: BuilderInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
) : RenritecAnalyticsFeature {
    /**
     * Rebuilt on each read, so the device type and version are looked up again every time.
     */
    override val appData: RenritecAnalyticsAppData get() = appDataInteractor.getAppData()
    /**
     * Each read yields a new, empty builder.
     */
    override val builder: RenritecAnalyticsBuilder get() = builderInteractor.getBuilder()
    override suspend fun sendRenritecAnalytics(eventData: RenritecAnalyticsEventData) = analyticsInteractor.sendRenritecAnalytics(eventData)
}
