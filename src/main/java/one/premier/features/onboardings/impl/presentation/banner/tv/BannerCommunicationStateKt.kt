/*
 * Maps an onboarding config element into a BannerCommunicationState for the TV banner. Its actions
 * are split into one optional full-body action and an ordered list of regular buttons, and the
 * Android TV picture supplies the image. A separate converter turns a single action config into a
 * Primary button, or null when it is incomplete.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPictureType
import kotlinx.collections.immutable.toPersistentList
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.features.onboardings.impl.presentation.banner.mobile.toButton as toMobileButton
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties

/**
 * Produces a state whose focus, pager-scroll and anchor fields are left at their defaults. Those
 * fields are set later, outside this mapping.
 */
fun OnboardingConfigElement.toBannerCommunicationState(
    bannerIndex: Int
): BannerCommunicationState {
    // Uses the first picture typed ANDROID_TV. The URL is null when the list is missing or no
    // picture matches.
    val url = this.pictures?.find { picture ->
        picture.type == OnboardingPictureType.ANDROID_TV
    }?.url
    val nonFullBody = this.actions.orEmpty().filter { !it.isFullBody }
    // The buttons appear in ascending sortOrder, and each one is built by the mobile package's
    // toButton. Actions that conversion returns null for are dropped.
    val sorted = nonFullBody.sortedBy { configAction -> configAction.sortOrder }
    val buttons = sorted
        .mapNotNull { action ->
            action.toMobileButton()
        }
        .toPersistentList()
    // Only the first full-body action is used. If there is none, or it fails to convert,
    // fullBodyAction stays null.
    val fullBody = this.actions.orEmpty().firstOrNull { it.isFullBody }
    val buttonsFullBody: OnboardingsActionElement.Button? = fullBody?.let { action ->
        action.toMobileButton()
    }

    return BannerCommunicationState(
        index = bannerIndex,
        isFocused = false,
        element = this,
        pictureUrl = url,
        titleHtml = this.title,
        subtitleHtml = this.subtitle,
        fullBodyAction = buttonsFullBody,
        buttonsActions = buttons,
        hasCrossButton = this.hasCrossButton
    )
}


fun OnboardingElementActionConfig.toButton(): OnboardingsActionElement.Button? {
    // A button needs a type, and a title unless it is full-body; a missing title becomes
    // empty.
    if (this.type != null && (this.title != null || this.isFullBody)) {
        // For example, a full-body action with a type but no title yields a button titled "".
        val title = this.title ?: ""
        return OnboardingsActionElement.Button(
            id = this.id,
            title = title,
            config = this,
            url = this.url,
            variant = ButtonProperties.Variant.Primary,
            type = this.type!!
        )
    }else{
        // This happens, for instance, when the type is null, or when a regular action has no
        // title.
        return null
    }

}
