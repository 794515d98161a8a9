/*
 * Builds the subscriptions screen's view state from the store state. Plain flags and tab data are
 * copied across, while description and benefit texts are rendered from markdown to HTML. Tariffs
 * and benefits are mapped inside their load state by mapStates, so Pending and Fail pass through
 * unchanged and converters run only on loaded data. Tariffs are marked as user tariffs only while
 * the my-subscriptions tab is selected.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.viewmodel

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success

import one.premier.shared.common.converters.MarkdownToHtmlConverter
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionsMobileStore
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.BenefitDomain
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionDescription
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.TariffDomainItem
import one.premier.ui.subscriptions.handheld.impl.ui.entity.BenefitUi
import one.premier.ui.subscriptions.handheld.impl.ui.entity.ServiceImage
import one.premier.feature.service.products.entity.ServiceImageDimension
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsViewState
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.converter.TariffDomainItemToTariffUiConverter

/**
 * Takes the tariff converter and the markdown converter; both are called only from convert, once
 * per item that needs them.
 */
internal class SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter(
    private val tariffDomainItemConverter: TariffDomainItemToTariffUiConverter,
    private val markdownToHtmlConverter: MarkdownToHtmlConverter
) {

    fun convert(state: SubscriptionsMobileStore.State): SubscriptionsViewState {
        // Purchase data reaches the tariff converter only on the my-subscriptions tab.
        val isMySubscriptionsSelected = state.selectedSubscriptionTab is SubscriptionTab.MySubscriptions

        // benefits stays null when the store has no benefits state. The cancel-subscriptions
        // button shows only if the store allows it and showcasesState is not Pending, so it stays
        // hidden while showcases load.
        return SubscriptionsViewState(
            subscriptionTabs = state.subscriptionTabs,
            selectedSubscriptionTab = state.selectedSubscriptionTab,
            description = state.description
                ?.let {
                    // A null description gives a null view description. moreInfo is converted only
                    // when its markdown is present, otherwise it stays null.
                    SubscriptionDescription(
                        logoUrl = it.logoUrl,
                        text = markdownToHtmlConverter.convert(text = it.descriptionMarkdown),
                        moreInfo = it.moreInfoMarkdown?.let { moreInfoMarkdown ->
                            markdownToHtmlConverter.convert(text = moreInfoMarkdown)
                        }
                    )
                },
            tariffs = state.tariffs
                .mapStates { tariffItems: List<TariffDomainItem> ->
                    tariffItems
                        .map { tariffDomainItem: TariffDomainItem ->
                            tariffDomainItemConverter.convert(
                                item = tariffDomainItem,
                                isUserTariff = isMySubscriptionsSelected
                            )
                        }
                },
            advantagesHeader = state.advantagesHeader,
            benefits = state.benefits
                ?.mapStates { benefits: List<BenefitDomain> ->
                    benefits.map { benefit: BenefitDomain ->
                        BenefitUi(
                            id = benefit.id,
                            logo = benefit.logo,
                            title = benefit.title?.let { markdownToHtmlConverter.convert(it) },
                            description = benefit.description?.let { markdownToHtmlConverter.convert(it) },
                            moreInfo = benefit.moreInfo?.let { markdownToHtmlConverter.convert(it) },
                            serviceImages = benefit.serviceImages.mapNotNull { serviceImage ->
                                val dimension = ServiceImageDimension.entries
                                    .firstOrNull { dimension ->
                                        dimension.value.equals(serviceImage.dimension, ignoreCase = true)
                                    }

                                // Only images whose dimension string equals an entry's value,
                                // ignoring case, are kept. An image whose dimension matches no
                                // entry is dropped rather than failing, so a benefit can end up
                                // with fewer images than it had, or none.
                                dimension?.let { ServiceImage(dimension, url = serviceImage.url) }
                            }
                        )
                    }
                },
            isRefreshing = state.isRefreshing,
            isCancelSubscriptionsButtonVisible = state.isCancelSubscriptionsButtonVisible && state.showcasesState !is Pending,
            isMoveSubscriptionButtonFlagOn = state.isMoveSubscriptionButtonFlagOn,
            isCheckSubscriptionFreeze = state.isCheckSubscriptionFreeze
        )
    }

    /**
     * Pending becomes a new Pending and Fail keeps the same error, so convert is called only for
     * Success. For example, a failed tariffs load reaches the view with its error, and the tariff
     * converter is never called.
     */
    private fun <T : Any, R : Any> States<T>.mapStates(convert: (T) -> R): States<R> {
        return when (this) {
            is Pending -> Pending()
            is Fail -> Fail(error = this.error)
            is Success -> Success(result = convert(this.result))
        }
    }
}
