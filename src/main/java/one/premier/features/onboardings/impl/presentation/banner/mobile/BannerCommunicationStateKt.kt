/*
 * Turns one onboarding config element into a banner's display state. Picture size is chosen from
 * device type and orientation. Actions without the full-body flag become an ordered button column,
 * and the first full-body action becomes the whole-banner tap target. toButton maps a single
 * action for both paths and drops actions it cannot show.
 */
@file:JvmName("BannerCommunicationStateKt")

package one.premier.features.onboardings.impl.presentation.banner.mobile

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPictureType
import kotlinx.collections.immutable.toPersistentList
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties

internal fun OnboardingConfigElement.toBannerCommunicationState(
    bannerIndex: Int,
    isTablet: Boolean,
    isLandscape: Boolean,
): BannerCommunicationState {
    // Tablets get APP_1024 in landscape and APP_720 in portrait. Phones always get APP_360,
    // whatever the orientation.
    val pictureType = when {
        isTablet -> {
            when {
                isLandscape -> OnboardingPictureType.APP_1024
                else -> OnboardingPictureType.APP_720
            }
        }
        else -> OnboardingPictureType.APP_360
    }

    // A null actions list counts as empty, giving no buttons and a null fullBodyAction.
    val actionsConfig = this.actions.orEmpty()

    // Primary is chosen by position after sorting and before nulls are dropped. With sortOrder 1,
    // 2, 3 where 1 has no title, the buttons come from 2 and 3, and both are Secondary.
    val primaryButtonColumn = actionsConfig
        .filterNot { it.isFullBody }
        .sortedBy { it.sortOrder }
        .mapIndexedNotNull { index, element -> element.toButton(index == 0) }
        .toPersistentList()

    // pictureUrl is null when no picture has the chosen type. fullBodyAction takes only the first
    // full-body action and uses the Secondary variant.
    return BannerCommunicationState(
        index = bannerIndex,
        element = this,
        pictureUrl = this.pictures?.find { it.type == pictureType }?.url,
        titleHtml = this.title,
        subtitleHtml = this.subtitle,
        fullBodyAction = actionsConfig.find { it.isFullBody }?.toButton(),
        buttonsActions = primaryButtonColumn,
        hasCrossButton = this.hasCrossButton,
    )
}

internal fun OnboardingElementActionConfig.toButton(isPrimaryButton: Boolean = false): OnboardingsActionElement.Button? {
    // An action with no type gives no button, and one with no title gives none unless it is full-body.
    if (this.type == null || (this.title == null && this.isFullBody.not())) return null

    val buttonVariant = if (isPrimaryButton) {
        ButtonProperties.Variant.Primary
    } else {
        ButtonProperties.Variant.Secondary
    }
    // type!! cannot throw because a null type returned early. An empty title can reach here only
    // for full-body actions.
    return OnboardingsActionElement.Button(
        id = id,
        title = title ?: "",
        config = this,
        url = url,
        variant = buttonVariant,
        type = type!!
    )
}
