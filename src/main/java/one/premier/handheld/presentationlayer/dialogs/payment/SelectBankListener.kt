/*
 * Receives the chosen bank schema, which may be null as after a failed load, with its shop.
 */
package one.premier.handheld.presentationlayer.dialogs.payment

import gpm.tnt_premier.objects.account.subscriptions.products.Shop

fun interface SelectBankListener {
	fun onBankClicked(bankSchema: String?, shop: Shop)
}
