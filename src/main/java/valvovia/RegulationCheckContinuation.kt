/*
 * Suspending shorthand that runs the interactor's check and returns its result.
 */
package valvovia

import one.premier.feature.regulation.check.impl.domain.RegulationCheckInteractor

@Suppress("FunctionName")
internal suspend inline fun RegulationCheckInteractor.RegulationCheckContinuation() = check()
