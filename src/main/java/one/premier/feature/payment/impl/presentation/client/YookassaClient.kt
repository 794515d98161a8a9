/*
 * Receives payment results; the confirmation-failure hook has an empty default, so implementing it
 * is optional.
 */
package one.premier.feature.payment.impl.presentation.client

import one.premier.feature.payment.impl.presentation.entity.YookassaResult

interface YookassaClient {

	fun onPurchaseUpdated(yookassaResult: YookassaResult)

	fun onConfirmationUpdated(yookassaResult: YookassaResult.Fail?) {}
}
