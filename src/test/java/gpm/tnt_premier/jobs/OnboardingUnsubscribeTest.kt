package gpm.tnt_premier.jobs

import com.google.gson.JsonParser
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.OnboardingDialogViewType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.ChildPagesResponse
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigElementDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigsResultDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingElementActionConfigDto
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingDialogFragment
import one.premier.ui.unsubscribe.impl.ui.UnsubscribeDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Anna, who holds the month (under its old product code), leaves from the TV tab's onboarding popup:
 * its "Cancel my subscription" has the servers cancel that subscription, and the unsubscribe dialog
 * shows how it went. Refused, the dialog's button closes it; the next popup's action brings it again,
 * and answered, it shows the servers' words.
 */
class OnboardingUnsubscribeTest : StartedProgramTest() {

    @Test
    fun thePopupsCancelMySubscriptionShowsTheUnsubscribeDialogEachTime() {
        val held = annasSubscription.copy(productCodeOld = productOnSale.productCode)
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serve("/app/v2.2/oc/subscriptions", ApiResponse<List<Purchase>>().apply { result = listOf(held) })
        start.serve("/app/v2/pay/subscriptions/cancellation", MockResponse().setResponseCode(500))
        // The TV page as OnboardingPopupTest serves it: one channel group (a page of its own) with its channel.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(1, "/tv", false, false, PageObject.AdditionalParameters(null, null, 7), null))
        })
        start.serve("/app/v1/page/childs/1", ApiResponse<ChildPagesResponse>().apply {
            result = ChildPagesResponse(listOf(ChildPageObject(2, "All channels", "/tv/all", 0, ChildPageObject.AdditionalParameters(7), emptyList())))
        })
        start.serve(Channel.CHANNELS_PATH.format(7), ApiResponse<List<Channel>>().apply { result = listOf(Channel(id = "5", name = "Channel Five", slug = "five")) })
        fun element(id: Int, title: String) = OnboardingConfigElementDto(
            id = id, title = title, subtitle = "We are sorry to see you go",
            actions = listOf(OnboardingElementActionConfigDto(
                id = id + 10, title = "Cancel my subscription", isFullBody = false, sortOrder = 0,
                actionType = OnboardingActionType.UNSUBSCRIBE_BUTTON.value, unsubscribeProductId = held.productCodeOld,
            )),
        )
        val popups = OnboardingConfigsResultDto(listOf(OnboardingConfigDto(
            onboardingId = 1, onboardingName = "Leaving", elements = listOf(element(11, "Leaving us?"), element(12, "Still leaving us?")),
            configType = OnboardingConfigType.POPUP.type, viewType = OnboardingDialogViewType.MODAL.type,
        )))
        start.serve("/app/v2/onboardings/config", JsonParser.parseString(Json.encodeToString(popups)))
        start.toMainScreen()
        val tv = start.tapTab("TV")
        val dialogs = AbstractNavigator.fromContext(start.main)!!.fragmentManager
        // A finger on the popup [title]'s "Cancel my subscription" brings the unsubscribe dialog, reading [words].
        fun cancelFrom(title: String, vararg words: String): UnsubscribeDialogFragment {
            val popup = awaitOnMainLooper {
                tv.childFragmentManager.fragments.filterIsInstance<OnboardingDialogFragment>().singleOrNull()
                    ?.takeIf { it.isResumed && title in ProgramStart.texts(it.requireView()) && "Cancel my subscription" in ProgramStart.texts(it.requireView()) }
            }
            ProgramStart.wordsDrawn(popup.requireView().rootView)
            touchDrawnNode(popup.requireView()) { it.reads("Cancel my subscription") }
            val dialog = awaitOnMainLooper {
                (dialogs.findFragmentByTag(UnsubscribeDialogFragment.TAG) as? UnsubscribeDialogFragment)
                    ?.takeIf { it.isResumed && ProgramStart.texts(it.requireView()).containsAll(words.toList()) }
            }
            ProgramStart.wordsDrawn(dialog.requireDialog().window!!.decorView)
            return dialog
        }
        // Refused: the dialog's failure (the program's own words) and its button, which closes the dialog and its window.
        val retry = "Попробовать ещё раз"
        val refused = cancelFrom("Leaving us?", "Не удалось отменить подписку", retry)
        val window = refused.requireDialog().window!!.decorView
        touchDrawnNode(refused.requireView()) { it.reads(retry) }
        awaitOnMainLooper { refused.takeIf { !it.isAdded && !window.isAttachedToWindow && dialogs.findFragmentByTag(UnsubscribeDialogFragment.TAG) == null } }
        assertTrue(tv.isResumed && !tv.isHidden)
        // Answered: the next popup's action brings the dialog again, with the servers' words.
        start.serve("/app/v2/pay/subscriptions/cancellation", JsonParser.parseString(
            """{"result":{"title":"Subscription cancelled","description":"It stays on until the month ends","descriptionButton":"Fine"}}"""
        ))
        val answered = cancelFrom("Still leaving us?", "Subscription cancelled", "It stays on until the month ends", "Fine")
        assertTrue(answered !== refused && "/app/v2.2/oc/subscriptions" in start.asked)
    }
}
