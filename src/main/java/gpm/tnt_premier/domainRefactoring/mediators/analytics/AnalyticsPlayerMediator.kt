/*
 * Receives a SendAnalyticsPlayerInteractor by injection and owns a CoroutineRunner that is created
 * once for each mediator instance.
 */
package gpm.tnt_premier.domainRefactoring.mediators.analytics

import gpm.tnt_premier.domainRefactoring.entity.CoroutineRunner
import gpm.tnt_premier.domainRefactoring.interactors.analytics.SendAnalyticsPlayerInteractor

import javax.inject.Inject

class AnalyticsPlayerMediator @Inject constructor(
    sendAnalyticsPlayerInteractor: SendAnalyticsPlayerInteractor
) {

    private val coroutineRunner = CoroutineRunner()

    companion object
}
