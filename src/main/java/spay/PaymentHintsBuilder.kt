/*
 * Chooses at most one hint from the current cards, BNPL plan, merchant info and stored
 * payment-tools state. buildHints walks an ordered if-else chain, and the first matching case
 * wins. The cases share the predicates isAmountShort and isBnplAvailable and the amount helpers,
 * and all of these read the same state holders. The contract is cast to SPayDataContractImpl when
 * the object is built, and the storage is cast to SPayStorageImpl on each call, so other
 * implementations throw ClassCastException.
 */
package spay

import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.api.SPayHelpers

class PaymentHintsBuilder(
    val featuresHandler: FeatureStore,
    val sPayDataContract: SPayDataContract,
    val sPayStorage: SPayStorage,
    val sPaySdkMerchantOptionsRepository: SPaySdkMerchantOptionsRepository,
) {
    /**
     * The holders are kept rather than their values, so each helper reads .value when it is called
     * and sees later updates.
     */
    val cardsState = (sPayDataContract as SPayDataContractImpl).cardsState
    val bnplPlanState = sPayDataContract.bnplPlanState
    val merchantInfoState = sPayDataContract.merchantInfoState

    // Picks at most one hint, checking the cases in priority order.
    fun buildHints(): List<HintItem> {
        val hintItems = mutableSetOf<HintItem>()
        val bannerData = (sPayStorage as SPayStorageImpl).holderFlow.value.outcome.let {
            (it as? PaymentToolsState)?.bannerSource?.banners()
        }.orEmpty()
        val availableMethods = (sPayDataContract as SPayDataContractImpl).availableMethods
        val methodCard = SPayHelpers.CREDIT_CARD in availableMethods
        val methodTransfer = SPayHelpers.SBP in availableMethods
        // This flag splits the chain into cases for when the stored outcome is a PaymentToolsState
        // and cases for when it is not.
        val hasPaymentTools = (sPayStorage as SPayStorageImpl).holderFlow.value.outcome as? PaymentToolsState != null

        // For example, with no tools state, a payable amount of 500 against an order of 1000, and
        // BNPL not affordable, this case is chosen.
        val hintItem: HintItem? = if (!hasPaymentTools && isAmountShort() && !isBnplAvailable()) {
            HintItem(
                1,
                ResourceHint(R.string.spay_helper_hint_not_enough_money, emptyList()),
            )
        } else if (!hasPaymentTools && getPayableAmount() != 0L && isAmountShort() && isBnplAvailable() &&
            featuresHandler.isMethodAvailable(PaymentMethod.BNPL, PaymentSource.BY_SYSTEM) &&
            !featuresHandler.isMethodAvailable(PaymentMethod.BNPL, PaymentSource.BY_USER)
        ) {
            HintItem(
                2,
                ResourceHint(R.string.spay_helper_hint_not_enough_money_but_enough_to_pay_BNPL, emptyList()),
            )
        } else if (!hasPaymentTools && getPayableAmount() != 0L && merchantInfoState.value?.bindingIsNeeded == true) {
            val merchantInfo = merchantInfoState.value
            HintItem(
                0,
                TextHint(merchantInfo?.bindingSafeText.orEmpty()),
            )
        } else if (hasPaymentTools && isAmountShort() && !isBnplAvailable() && methodCard && methodTransfer) {
            cardsState.value?.promoInfo?.hint?.let {
                HintItem(
                    1,
                    TextHint(it),
                )
            }
        } else if (hasPaymentTools && getPayableAmount() != 0L &&
            isAmountShort() &&
            !isBnplAvailable() &&
            !methodCard &&
            methodTransfer
        ) {
            HintItem(
                2,
                ResourceHint(R.string.spay_helper_hint_not_enough_money_transfer, emptyList()),
            )
        } else if (hasPaymentTools && getPayableAmount() != 0L &&
            isAmountShort() &&
            !isBnplAvailable() &&
            methodCard &&
            !methodTransfer
        ) {
            HintItem(
                2,
                ResourceHint(R.string.spay_helper_hint_not_enough_money_credit_card, emptyList()),
            )
        } else if (hasPaymentTools && bannerData.size == 1 && bannerData.first().hint != null) {
            val data = bannerData.first()
            HintItem(
                3,
                if (data.type == SPayHelpers.BNPL.tag) {
                    ResourceHint(R.string.spay_bnpl_helper_text, emptyList())
                } else {
                    TextHint(data.hint!!)
                },
            )
        } else if (hasPaymentTools && bannerData.size > 1 &&
            bannerData.filter {
                it.type == SPayHelpers.BNPL.tag || it.type == SPayHelpers.CREDIT_CARD.tag || it.type == SPayHelpers.SBP.tag
            }.size >= 2
        ) {
            HintItem(
                3,
                ResourceHint(R.string.spay_all_helpers_text, emptyList()),
            )
        } else {
            null
        }
        // The set holds zero or one item, so the sorted result has at most one element.
        hintItem?.let { hintItems.add(hintItem) }

        return hintItems.sortedWith(DescendingValueComparator())
    }

    /**
     * Missing tool amounts count as 0. For example, balances 300 and 800 against a first payment
     * of 750 pass the amount test. A plan and the system BNPL flag are also required.
     */
    fun isBnplAvailable(): Boolean {
        val paymentTools = cardsState.value?.paymentToolInfo?.toolList
        if (paymentTools.isNullOrEmpty()) return false
        return paymentTools.maxOf { it.amountData?.amount ?: 0L } >=
            (
                bnplPlanState.value?.graphBnpl?.payments?.get(0)?.amount
                    ?: 0L
            ) &&
            bnplPlanState.value != null &&
            featuresHandler.isMethodAvailable(PaymentMethod.BNPL, PaymentSource.BY_SYSTEM)
    }

    /**
     * With no tools this is false, so an empty tool list never counts as short.
     */
    fun isAmountShort() =
        !cardsState.value?.paymentToolInfo?.toolList.isNullOrEmpty() &&
            getPayableAmount() < getOrderAmount()

    fun getOrderAmount() = cardsState.value?.orderInfo?.orderAmount?.amount?.toLong() ?: 0L

    /**
     * The order of preference is the stored selected tool's amount, then the priority card's
     * amount, then the first tool's amount, and otherwise 0.
     */
    fun getPayableAmount(): Long {
        val outcome = (sPayStorage as SPayStorageImpl).holderFlow.value.tool?.amountData
        if (outcome != null) {
            return outcome.amount
        }
        val toolList = cardsState.value?.paymentToolInfo?.toolList
        val priorityAmount = toolList?.firstOrNull { it.priorityCard }?.amountData
        if (priorityAmount != null) {
            return priorityAmount.amount
        }
        return cardsState.value?.paymentToolInfo?.toolList?.firstOrNull()?.amountData?.amount
            ?: 0L
    }

    /**
     * This is true only for orders with a zero amount whose merchant requires binding.
     */
    fun isBindingNeeded(): Boolean {
        if (getOrderAmount() != 0L) return false
        val merchantInfo = merchantInfoState.value
        if (merchantInfo?.bindingIsNeeded == true) return true
        return false
    }
}
