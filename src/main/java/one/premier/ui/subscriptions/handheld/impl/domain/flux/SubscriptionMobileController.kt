package one.premier.ui.subscriptions.handheld.impl.domain.flux

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.feature.analytics.events.perchaseRedesign.PurchaseBuySubscriptionButtonClickEvent
import gpm.tnt_premier.feature.analytics.events.perchaseRedesign.PurchaseRestoreSubscriptionButtonClickEvent
import gpm.tnt_premier.feature.analytics.events.perchaseRedesign.PurchaseTabClickEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.SubscriptionListMapper
import gpm.tnt_premier.features.account.businesslayer.managers.providers.value
import gpm.tnt_premier.features.account.businesslayer.objects.LongOfferTariff
import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionOfferDescriptionUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.specialoffer.ProductType
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import one.premier.base.errors.models.ErrorActionTags
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.specialoffer.analytics.SpecialOfferEvents
import one.premier.features.specialoffer.businesslayer.usecases.GetNewItemsUseCase
import one.premier.features.specialoffer.presentation.items.NewProductOfferAction
import one.premier.ui.showcases.ShowcasesFeature
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType
import one.premier.ui.subscriptions.handheld.impl.domain.converter.LongOfferTariffToGraceCustomBillingParamsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.LongOfferTariffToProductTypeConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.ProductTariffV2ToCustomBillingParamsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionProductToSubscriptionDescriptionDomainConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToCancelableTariffsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToSubscriptionProductsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToSubscriptionTabsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToTariffsByIdConverter
import one.premier.ui.subscriptions.handheld.impl.domain.converter.SubscriptionsToUserTariffDomainItemsConverter
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionProductDomain
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.TariffDomainItem
import one.premier.ui.subscriptions.handheld.impl.logger

/**
 * The handheld subscriptions screen's controller: it loads the user's purchases and the products
 * on sale, turns them into tabs (the user's own tariffs first, then one tab a product), keeps the
 * selected tab's data and the products' showcases in [SubscriptionsMobileStore], and turns the
 * screen's clicks into the store's navigation events. One instance lives in each
 * SubscriptionsHandheldUiFeature scope; the constructor is the one the feature's Koin module calls.
 */
internal class SubscriptionMobileController(
    showcasesFeature: ShowcasesFeature,
    onboardingsConfigController: OnboardingsConfigController,
    internal var deepLink: DeepLinkSubscriptionsType?,
    private val scope: CoroutineScope,
    override val store: SubscriptionsMobileStore,
    private val errorHandler: IErrorHandler,
    internal val context: Context,
    private val resourceManager: ResourceManager,
    internal val authorization: AccountManager,
    internal val subscriptionStore: SubscriptionStore,
    private val pagesRequester: IPagesRequester,
    private val subscriptionListMapper: SubscriptionListMapper,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getSubscriptionOfferDescriptionUseCase: GetSubscriptionOfferDescriptionUseCase,
    internal val getNewItemsUseCase: GetNewItemsUseCase,
    private val specialOfferEvents: SpecialOfferEvents,
    internal val businessMetrics: BusinessMetricsFeature,
    private val subscriptionsToSubscriptionProductsConverter: SubscriptionsToSubscriptionProductsConverter,
    private val subscriptionsToUserTariffDomainItemsConverter: SubscriptionsToUserTariffDomainItemsConverter,
    private val subscriptionsToSubscriptionTabsConverter: SubscriptionsToSubscriptionTabsConverter,
    private val productTariffV2ToCustomBillingParamsConverter: ProductTariffV2ToCustomBillingParamsConverter,
    internal val converter: LongOfferTariffToGraceCustomBillingParamsConverter,
    private val subscriptionsToTariffsByIdConverter: SubscriptionsToTariffsByIdConverter,
    private val subscriptionsToCancelableTariffsConverter: SubscriptionsToCancelableTariffsConverter,
    private val longOfferTariffToProductTypeConverter: LongOfferTariffToProductTypeConverter,
    private val subscriptionProductToSubscriptionDescriptionDomainConverter: SubscriptionProductToSubscriptionDescriptionDomainConverter,
) : IController<SubscriptionsMobileStore.State>, OnboardingsConfigController by onboardingsConfigController {

    override val dispatcher: Dispatcher = Dispatcher()

    internal val showcasesController: ShowcasesController = showcasesFeature.showcasesController

    // The last loaded data, from which each tab's content is built
    private var subscriptions: List<Subscription> = emptyList()
    private var subscriptionProducts: List<SubscriptionProductDomain> = emptyList()
    private var userTariffs: List<TariffDomainItem> = emptyList()

    // The tariff whose cancellation the user started, for the trial cancellation dialogs
    private var cancelingTariff: TariffDomainItem? = null

    private var loadingJob: Job? = null
    private var showcasesJob: Job? = null

    init {
        dispatcher.add(store)
        loadData(fromCache = true)
    }

    // region Loading

    private fun loadData(fromCache: Boolean) {
        loadingJob?.cancel()
        loadingJob = scope.launch {
            combine(
                getSubscriptionsUseCase.execute(
                    GetSubscriptionsUseCase.Params(
                        fromCache = fromCache && authorization.isAuthorized(),
                        returnEmptyListOnError = !authorization.isAuthorized(),
                    )
                ).asStates(),
                getProductsUseCase.execute(GetProductsUseCase.Params(fromCache = fromCache)).asStates(),
                ::getSubscriptionsState,
            ).transform { states -> ObserveStatesLambda(this@SubscriptionMobileController)(this, states) }
                .collect()
        }
    }

    private fun <T> Flow<T>.asStates(): Flow<States<T>> =
        map<T, States<T>> { Success(it) }
            .onStart { emit(Pending()) }
            .catch { emit(Fail(it)) }

    /**
     * Both lists together: a success once both have loaded, the first failure otherwise.
     */
    internal fun getSubscriptionsState(
        subscriptions: States<List<Purchase>>,
        products: States<List<ProductInfo>>,
    ): States<Pair<List<Purchase>, List<ProductInfo>>> = when {
        subscriptions is Fail -> Fail(subscriptions.error)
        products is Fail -> Fail(products.error)
        subscriptions is Success && products is Success -> Success(subscriptions.result to products.result)
        else -> Pending()
    }

    internal fun prepareScreenDataBySubscriptionsAndProducts(
        subscriptions: List<Purchase>,
        products: List<ProductInfo>,
    ) {
        this.subscriptions = subscriptionListMapper.getSubscriptions(products, subscriptions)
        subscriptionProducts = subscriptionsToSubscriptionProductsConverter.convert(this.subscriptions)
        userTariffs = subscriptionsToUserTariffDomainItemsConverter.convert(this.subscriptions, subscriptions)
        val tabs = buildList {
            if (userTariffs.isNotEmpty()) add(SubscriptionTab.MySubscriptions)
            addAll(subscriptionsToSubscriptionTabsConverter.convert(subscriptionProducts))
        }
        dispatcher.handle(SubscriptionsMobileStore.Action.UpdateSubscriptionTabs(Success(tabs)))
    }

    /**
     * Opens what the deep link asks for once the data is there; the link is then used up.
     */
    internal suspend fun handleDeepLink(products: List<ProductInfo>) {
        val link = deepLink ?: return
        deepLink = null
        val tariffItem = (link as? DeepLinkSubscriptionsType.BuySubscription)?.let { findTariffItem(it.tariffId.orEmpty(), null) }
        val tab = when (link) {
            is DeepLinkSubscriptionsType.OpenSubscriptionTab -> findTab(link.subscriptionQuery)
            is DeepLinkSubscriptionsType.BuySubscription -> tariffItem?.let { findTab(it.subscription.productCode.payCode) }
            is DeepLinkSubscriptionsType.BuyDefaultSubscription -> null
        }
        tab?.let { dispatcher.handle(tabDataAction(it)) }
        when (link) {
            is DeepLinkSubscriptionsType.OpenSubscriptionTab -> Unit
            is DeepLinkSubscriptionsType.BuySubscription -> dispatcher.handle(
                SubscriptionsMobileStore.Event.NavigateToSubscriptionHandler(
                    productId = tariffItem?.subscription?.productId,
                    tariffId = link.tariffId,
                    isAutoPay = link.isAutoPay,
                    isOpenedByDeeplink = true,
                )
            )
            is DeepLinkSubscriptionsType.BuyDefaultSubscription -> dispatcher.handle(
                SubscriptionsMobileStore.Event.NavigateToSubscriptionHandler(
                    productId = products.firstOrNull()?.productIds?.firstOrNull(),
                    tariffId = null,
                    isAutoPay = link.isAutoPay,
                    isOpenedByDeeplink = true,
                )
            )
        }
    }

    // A tab by the product's pay code or slug
    private fun findTab(query: String?): SubscriptionTab? {
        val tabs = (currentValue.subscriptionTabs as? Success)?.result ?: return null
        return tabs.filterIsInstance<SubscriptionTab.Product>()
            .firstOrNull { it.id == query || it.slug == query }
    }

    internal fun updateScreenStateAfterDataUpdating() {
        val tabs = (currentValue.subscriptionTabs as? Success)?.result.orEmpty()
        val selected = currentValue.selectedSubscriptionTab
        // The selected tab stays while it still exists; otherwise the first tab is selected.
        val tab = tabs.firstOrNull { it == selected } ?: tabs.firstOrNull()
        dispatcher.handle(tabDataAction(tab))
        dispatcher.handle(SubscriptionsMobileStore.Action.UpdateRefreshingState(false))
        tab?.let(::loadShowcases)
    }

    internal fun setPendingState() {
        // A pull to refresh keeps the content on screen under its indicator.
        if (!currentValue.isRefreshing) {
            dispatcher.handle(SubscriptionsMobileStore.Action.UpdateSubscriptionTabs(Pending()))
        }
    }

    internal fun handleLoadingError(error: Throwable?) {
        logger.e(error ?: Throwable()) { "subscriptions loading failed" }
        dispatcher.handle(SubscriptionsMobileStore.Action.UpdateRefreshingState(false))
        dispatcher.handle(SubscriptionsMobileStore.Action.UpdateSubscriptionTabs(Fail(error)))
    }

    private fun tabDataAction(tab: SubscriptionTab?): SubscriptionsMobileStore.Action.SetSubscriptionTabData =
        when (tab) {
            is SubscriptionTab.Product -> {
                val product = subscriptionProducts.firstOrNull { it.subscription.productCode.payCode == tab.id }
                SubscriptionsMobileStore.Action.SetSubscriptionTabData(
                    selectedSubscriptionTab = tab,
                    description = product?.let(subscriptionProductToSubscriptionDescriptionDomainConverter::convert),
                    tariffs = Success(product?.tariffs.orEmpty()),
                    advantagesHeader = product?.advantagesHeader,
                    benefits = product?.benefits?.let { Success(it) },
                )
            }

            else -> SubscriptionsMobileStore.Action.SetSubscriptionTabData(
                selectedSubscriptionTab = tab,
                description = null,
                tariffs = Success(userTariffs),
                advantagesHeader = null,
                benefits = null,
                isSubscriptionButtonVisible =
                    subscriptionsToCancelableTariffsConverter.convert(subscriptions, userTariffs).isNotEmpty(),
            )
        }

    /**
     * The showcases under a product's tab come from the page of its subscriptions path.
     */
    private fun loadShowcases(tab: SubscriptionTab) {
        val screen = Screen.Subscriptions((tab as? SubscriptionTab.Product)?.slug.orEmpty())
        pagesRequester.requestPageInfo(screen.path, scope) { result ->
            result.onSuccess { pageObject ->
                if (!pageObject.additionalParameters.tabFeedIds.isNullOrEmpty()) {
                    showcasesController.initialize(pageObject, screen)
                } else {
                    showcasesController.close()
                    dispatcher.handle(
                        SubscriptionsMobileStore.Action.UpdateShowcases(Fail(Throwable("tabFeedId is null")))
                    )
                }
                loadOnboardingDialogConfigs(screen.path)
            }.onFailure { error ->
                dispatcher.handle(SubscriptionsMobileStore.Action.UpdateShowcases(Fail(error)))
            }
        }
        if (showcasesJob == null) {
            showcasesJob = scope.launch {
                showcasesController.state().collect { ShowcasesUpdateLambda(this@SubscriptionMobileController)(it) }
            }
        }
    }

    // endregion

    // region Screen actions

    fun selectSubscriptionTab(tab: SubscriptionTab) {
        if (tab is SubscriptionTab.Product) PurchaseTabClickEvent(tab.name).send()
        dispatcher.handle(tabDataAction(tab))
        dispatcher.handle(SubscriptionsMobileStore.Event.ResetScreenScroll)
        loadShowcases(tab)
    }

    fun refreshData() {
        dispatcher.handle(SubscriptionsMobileStore.Action.UpdateRefreshingState(true))
        loadData(fromCache = false)
    }

    fun buyTariff(tariffId: String, subscriptionProductId: String) {
        scope.launch {
            BuyTariffLambda(
                controller = this@SubscriptionMobileController,
                tariffId = tariffId,
                productId = subscriptionProductId,
                isChangeFlow = false,
                fetchOfferDescription = true,
            )()
        }
    }

    /**
     * The purchase that the tariff change warning held back, once the user confirms it.
     */
    fun buyTariff() {
        val state = currentValue.tariffChangeWarningState
        dispatcher.handle(SubscriptionsMobileStore.Action.TariffChangeReset)
        dispatcher.handle(
            SubscriptionsMobileStore.Event.NavigateToSubscriptionHandler(
                productId = state.subscriptionId,
                tariffId = state.tariffId,
                isAutoPay = state.isAutoPay,
                isOpenedByDeeplink = state.isOpenedByDeeplink,
                isForcePassMediaAuthCheck = state.isForcePassMediaAuthCheck,
            )
        )
    }

    fun tariffChangeWarningDialogDismissed() {
        dispatcher.handle(SubscriptionsMobileStore.Action.TariffChangeReset)
    }

    fun cancelSubscriptions() {
        dispatcher.handle(
            SubscriptionsMobileStore.Event.NavigateToCancelSubscriptions(
                subscriptionsToCancelableTariffsConverter.convert(subscriptions, userTariffs)
            )
        )
    }

    /**
     * A trial is cancelled through its own dialogs, a tariff in its grace period through the grace
     * screen; any other tariff goes to the cancel subscriptions dialog, whose choice comes back here
     * (isRunFromMinivitrina) and is cancelled on the server.
     */
    fun manageTariff(tariffId: String, subscriptionProductId: String, isRunFromMinivitrina: Boolean) {
        val item = findTariffItem(tariffId, subscriptionProductId)
        if (item == null) {
            logTariffError("manageTariff", tariffId)
            return
        }
        cancelingTariff = item
        dispatcher.handle(
            SubscriptionsMobileStore.Action.SaveProductType(longOfferTariffToProductTypeConverter.convert(item.tariff))
        )
        val event = when {
            item.tariff.isGracePeriod -> SubscriptionsMobileStore.Event.NavigateToGracePeriod(item.subscription.productId)
            item.tariff.isTrial -> SubscriptionsMobileStore.Event.NavigateToCancelTrial(item.tariff.billingPeriodExpired)
            isRunFromMinivitrina -> return cancelSubscription(item)
            else -> SubscriptionsMobileStore.Event.NavigateToCancelSubscriptions(listOf(item))
        }
        dispatcher.handle(event)
    }

    /**
     * The server cancels the subscription (forced, as the program's compiled form of this call
     * asks); the screen then shows the result: an answer means cancelled, none that it failed.
     */
    private fun cancelSubscription(item: TariffDomainItem) {
        val productType = currentValue.productType ?: ProductType.UNKNOWN
        authorization.cancelSubscription(item.subscription.productId, true) { response, _ ->
            val event = if (response != null) {
                SubscriptionsMobileStore.Event.NavigateToSubscriptionCancelationSuccess(item.subscription.title, productType)
            } else {
                SubscriptionsMobileStore.Event.NavigateToSubscriptionCancelationFail
            }
            dispatcher.handle(event)
        }
    }

    fun navigateToCancelTrialConfirm() {
        dispatcher.handle(SubscriptionsMobileStore.Event.NavigateToCancelTrialConfirm)
    }

    /**
     * Before a trial is cancelled, the special offer screen looks for an offer for its product.
     */
    fun checkSpecialOfferForTrialCancellation() {
        val item = cancelingTariff ?: return
        dispatcher.handle(
            SubscriptionsMobileStore.Event.NavigateToSpecialOffer(
                productId = item.subscription.productId,
                subscriptionId = item.subscription.purchasedSubscriptionId.orEmpty(),
                productName = item.subscription.title,
                productType = currentValue.productType,
            )
        )
    }

    fun navigateUp() = dispatcher.handle(SubscriptionsMobileStore.Event.NavigateUp)

    fun navigateToSupport() = dispatcher.handle(SubscriptionsMobileStore.Event.NavigateToSupport)

    fun navigateToPromoCode() = dispatcher.handle(SubscriptionsMobileStore.Event.NavigateToPromoCode)

    fun navigateToMain() = dispatcher.handle(SubscriptionsMobileStore.Event.NavigateToMain)

    fun onLinkClick(url: String) {
        val event = if (url.startsWith("http://") || url.startsWith("https://")) {
            SubscriptionsMobileStore.Event.OpenBrowser(url)
        } else {
            SubscriptionsMobileStore.Event.OpenDeeplink(url)
        }
        dispatcher.handle(event)
    }

    /**
     * The downloads action of the error screen opens the downloads; any other action reloads.
     */
    fun handleErrorAction(action: ErrorAction?) {
        if (action?.tag == ErrorActionTags.DOWNLOADS) {
            dispatcher.handle(SubscriptionsMobileStore.Event.NavigateToDownloads)
        } else {
            refreshData()
        }
    }

    fun parseSelectPaymentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) refreshData()
    }

    /**
     * After a purchase the data is reloaded; a purchase that froze the user's subscription then
     * shows the frozen subscription's screen.
     */
    fun subscriptionDialogDismissed(dismissPaymentReason: Int, isCheckSubscriptionFreeze: Boolean) {
        if (dismissPaymentReason != Activity.RESULT_OK) return
        refreshData()
        if (isCheckSubscriptionFreeze) {
            scope.launch { FrozenSubscriptionNavigation(this@SubscriptionMobileController).navigate() }
        }
    }

    fun dismissNewProductOfferDialog() {
        dispatcher.handle(SubscriptionsMobileStore.Action.DismissNewProductOfferDialog)
    }

    fun handleNewProductOfferAction(action: NewProductOfferAction) {
        when (action) {
            is NewProductOfferAction.OnClickItem -> {
                specialOfferEvents.sendElementClick(action.item, action.index)
                dispatcher.handle(SubscriptionsMobileStore.Event.OpenCatalogItem(action.item))
            }

            is NewProductOfferAction.OnImpressions -> specialOfferEvents.sendElementShow(action.events)
            NewProductOfferAction.OnApproveClick -> dismissNewProductOfferDialog()
            NewProductOfferAction.OnRejectClick -> {
                dismissNewProductOfferDialog()
                cancelingTariff?.let { dispatcher.handle(SubscriptionsMobileStore.Event.NavigateToCancelSubscriptions(listOf(it))) }
            }
        }
    }

    fun sendPageViewEvent() {
        val slug = (currentValue.selectedSubscriptionTab as? SubscriptionTab.Product)?.slug.orEmpty()
        PageViewEvent(screen = Screen.Subscriptions(slug).path).send()
    }

    // endregion

    // region Purchase helpers (BuyTariffLambda)

    internal fun findTariffItem(tariffId: String, productId: String?): TariffDomainItem? =
        (userTariffs + subscriptionProducts.flatMap { it.tariffs })
            .firstOrNull { it.tariff.id == tariffId && (productId == null || it.subscription.productId == productId) }

    internal fun getTariffById(tariffId: String): LongOfferTariff? =
        subscriptionsToTariffsByIdConverter.convert(subscriptions)[tariffId]

    internal fun findSubscription(productId: String): Subscription? =
        subscriptions.firstOrNull { it.productId == productId }

    internal fun logTariffError(method: String, tariffId: String) {
        logger.e { "$method: no tariff $tariffId or its subscription" }
    }

    internal fun sendTariffButtonClickEvent(tariff: LongOfferTariff, subscription: Subscription) {
        PurchaseBuySubscriptionButtonClickEvent(subscription.title, tariff.buttonDescription.orEmpty()).send()
    }

    // The app config's YANDEX shop, which pays for grace periods
    internal fun getBillingInfo(): BillingInfo? =
        authorization.appConfig().value.value()?.billingInfo?.firstOrNull { it.system == BillingInfo.YANDEX }

    internal fun restoreSubscription(productId: String, productTitle: String, expireDate: Long?, price: Int?) {
        PurchaseRestoreSubscriptionButtonClickEvent().send()
        dispatcher.handle(SubscriptionsMobileStore.Event.NavigateToRestoreSubscription(expireDate, productTitle))
    }

    internal suspend fun getSubscriptionOfferDescription(productId: String): String? =
        runCatching {
            getSubscriptionOfferDescriptionUseCase.execute(GetSubscriptionOfferDescriptionUseCase.Params(productId))
        }.getOrNull()

    // endregion
}
