package one.premier.features.specialoffer.presentation

import gpm.tnt_premier.objects.specialoffer.ProductType
import gpm.tnt_premier.objects.specialoffer.SpecialOfferAcceptResult
import gpm.tnt_premier.objects.specialoffer.SpecialOfferDeclineResult
import gpm.tnt_premier.objects.specialoffer.SpecialOfferResult
import one.premier.base.common.IAction

/**
 * Sealed, so an exhaustive `when` over these actions stops compiling until a new subclass is
 * handled.
 */
sealed class SpecialOfferAction : IAction {

    /**
     * Получено специальное предложение
     */
    data class Data(
        val data: SpecialOfferResult,
    ) : SpecialOfferAction()

    /**
     * Carries the offer result together with the same six request fields as RequestOffer, so
     * whoever handles it still has the request context. Keep the two field lists in step when
     * adding a parameter.
     */
    data class SpecialOfferData(
        val data: SpecialOfferResult,
        val isTablet: Boolean,
        val platform: String,
        val subscriptionId: String,
        val productId: String,
        val productName: String,
        val productType: ProductType?,
    ) : SpecialOfferAction()

    /**
     * Acceptation of a special offer was successful
     */
    data class DataAccept(
        val data: SpecialOfferAcceptResult,
    ) : SpecialOfferAction()

    /**
     * Stop loading with error
     */
    data class ResultError(
        val data: DialogStrings,
    ) : SpecialOfferAction()

    /**
     * Предложение отказано
     */
    data class DataDecline(
        val data: DialogStrings,
        val result: SpecialOfferDeclineResult,
    ) : SpecialOfferAction()

    /**
     * Special offer for the user has not been created
     */
    data class DataNoOffer(
        val data: DialogStrings,
    ) : SpecialOfferAction()

    /**
     * Клик на "Согласиться" на диалоге подписки
     */
    data object OnApproveClick : SpecialOfferAction()

    /**
     * Клик на "Отказаться" на диалоге подписки
     */
    data object OnRejectClick : SpecialOfferAction()

    /**
     * Клик на согласие с предложением
     */
    data object OnAgreementClick : SpecialOfferAction()

    /**
     * Клик на "закрыть" на экране скидки
     */
    data object OnCloseClick : SpecialOfferAction()

    /**
     * Клик на "принять" на экране скидки
     */
    data object AcceptOffer : SpecialOfferAction()

    /**
     * Клик на "отказаться" на экране скидки
     */
    data object DeclineOffer : SpecialOfferAction()

    /**
     * Запрос на отмену подписки
     */
    data object CancelSubscription : SpecialOfferAction()

    /**
     * Отмена подписки завершилась ошибкой
     */
    data class CancelSubscriptionFail(
        val data: DialogStrings,
        val error: Throwable?,
    ) : SpecialOfferAction()

    /**
     * Подписка успешно отменена
     */
    data class CancelSubscriptionSuccess(
        val data: DialogStrings,
    ) : SpecialOfferAction()

    /**
     * Asks for a special offer. productType is nullable, so a request can be made without a known
     * product type.
     */
    data class RequestOffer(
        val isTablet: Boolean,
        val platform: String,
        val subscriptionId: String,
        val productId: String,
        val productName: String,
        val productType: ProductType?,
    ) : SpecialOfferAction()

    /**
     * Carries only the device flags and dialog text, without subscription or product ids.
     */
    data class InitPurchaseUndefined(
        val isTablet: Boolean,
        val platform: String,
        val data: DialogStrings,
    ) : SpecialOfferAction()
}
