/*
 * Routes one-argument callbacks through a single Function1 whose behaviour is picked by an integer
 * kind and which carries one captured object, target. Each call casts target and the argument to
 * the types its kind expects, so a mismatched pair fails with ClassCastException when invoked
 * rather than when built. The first eight kinds hold their logic inline: passing gallery,
 * promo-code, rating, card-image and failure events to listeners or controllers, matching showcase
 * items, computing a popup offset and building a rail state. The rest hand target and argument to
 * members of auth-screen factories, fragments and business-logic classes and return whatever those
 * give back.
 */
package valvovia

import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import android.os.Bundle
import gpm.tnt_premier.features.account.objects.PromoCodeStates
import gpm.tnt_premier.features.feed.presentationlayer.models.CollectionsAllActions
import gpm.tnt_premier.features.feed.presentationlayer.models.WatchAllViewModel
import gpm.tnt_premier.features.video.presentationlayer.adapters.holders.VideoCellHolder
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.userreactions.presentationlayer.controllers.UserRateAction
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressPopupActionsState
import one.premier.handheld.presentationlayer.compose.pages.userreactions.rate.UserRatePage
import one.premier.handheld.presentationlayer.compose.universalgallery.UniversalGalleryPage
import one.premier.handheld.presentationlayer.dialogs.UpsellDialog
import one.premier.userreactions.datalayer.objects.UserRatingItem
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsViewModelFactory
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenIssueViewModelFactory
import ru.evtatia.sdk.auth.base.BaseFragment
import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpBusinessLogic
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmFragment
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterViewModelFactory
import ru.evtatia.sdk.auth.finishing.failure.impl.AuthFinishingFailureViewModelFactory
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessViewModelFactory
import ru.evtatia.sdk.auth.loading.impl.AuthLoadingViewModelFactory
import ru.evtatia.sdk.auth.login.impl.LoginEnterViewModelFactory
import ru.evtatia.sdk.auth.nickname.impl.NicknameBusinessLogic
import ru.evtatia.sdk.auth.nickname.impl.NicknameViewModelFactory
import ru.evtatia.sdk.auth.oauth.failure.impl.OauthFailureBusinessLogic
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterViewModelFactory
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries
import ru.evtatia.sdk.auth.phone.countries.impl.PhoneCountriesViewModelFactory
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheetKt
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import kotlin.math.roundToInt

/**
 * The pair is fixed at construction and nothing here checks that kind and target agree, so whoever
 * builds an instance must supply the target type that its kind's branch casts to.
 */
class CallbackDispatcher2(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Side-effect kinds return Unit and the others return the computed value. Any kind outside 0
     * to 28, including negatives, lands in the else branch and is treated as the phone-entry
     * factory call.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        // A null ErrorAction yields a null tag, so it is handled like any tag other than downloads
        // and triggers a refresh; only the downloads tag goes to onErrorClick.
        0 -> { val p0e = p0 as ErrorAction?; val u = target as UniversalGalleryPage; if (p0e?.tag == "downloads") { u.pageListener.onErrorClick() } else { u.pageListener.onRefreshClick() }; Unit }
        // Only a Loaded state writes its code into the promo-code text; null and every other state
        // leave the current text as it is.
        1 -> { val s = p0 as PromoCodeStates?; val u = target as UpsellDialog; if (s is PromoCodeStates.Loaded) u.promocodeText.value.text = s.code; Unit }
        // The click is not handled here but dispatched to the page's controller as a RatingClicked
        // action; a null item fails the non-null cast.
        2 -> { val i = p0 as UserRatingItem; val u = target as UserRatePage; u.userRateController.dispatch(UserRateAction.RatingClicked(i)); Unit }
        // The listener hears about a loaded image only when the flag is true and the holder still
        // has an item; false, or a holder with no item, does nothing.
        3 -> { val value = p0 as Boolean; val u = target as VideoCellHolder; if (value) { val item = u.item; if (item != null) { u.listener.onCardImageLoaded(item) } }; Unit }
        // Acts as a predicate: returns true when the showcase item's item equals target, so a null
        // target matches an item whose item is null. The argument itself must be non-null.
        4 -> { p0 as ShowcaseItem; p0.item == target as ResultsItemCardgroup? }
        // The offset is the state's stored final offsets rounded to the nearest integer, so 12.6
        // and 7.4 become IntOffset(13, 7).
        5 -> { val density = p0 as Density; val s = target as ViewingProgressPopupActionsState; IntOffset(s.finalOffsetX.roundToInt(), s.finalOffsetY.roundToInt()) }
        // Any non-null Throwable passed in is wrapped as a Fail action and dispatched to the view
        // model.
        6 -> { (target as WatchAllViewModel).dispatch(CollectionsAllActions.Fail(p0 as Throwable)); Unit }
        // Here target is the animation spec and the argument is the starting rail value, so one
        // instance builds every state it makes with the same spec.
        7 -> WideNavigationRailStateImpl(initialValue = p0 as WideNavigationRailValue, animationSpec = target as AnimationSpec<Float>)
        // From here on each kind passes target and argument unchanged to the named member and
        // returns that member's result without inspecting it.
        8 -> AcceptTermsViewModelFactory.c(target as AcceptTermsViewModelFactory, p0 as RuntimeViewModelDependencies)
        9 -> AuxTokenIssueViewModelFactory.a(target as AuxTokenIssueViewModelFactory, p0 as RuntimeViewModelDependencies)
        10 -> BaseFragment.s(target as BaseFragment, p0 as OnBackPressedCallback)
        11 -> ConfirmationHelpBusinessLogic.a(target as ConfirmationHelpBusinessLogic, p0 as Out.Builder<Any?>)
        12 -> EmailConfirmFragment.u(target as EmailConfirmFragment, p0 as Bundle)
        13 -> EmailConfirmViewModelFactory.a(target as EmailConfirmViewModelFactory, p0 as RuntimeViewModelDependencies)
        14 -> EmailEnterViewModelFactory.c(target as EmailEnterViewModelFactory, p0 as RuntimeViewModelDependencies)
        15 -> AuthFinishingFailureViewModelFactory.c(target as AuthFinishingFailureViewModelFactory, p0 as RuntimeViewModelDependencies)
        16 -> AuthFinishingSuccessViewModelFactory.c(target as AuthFinishingSuccessViewModelFactory, p0 as RuntimeViewModelDependencies)
        17 -> AuthLoadingViewModelFactory.b(target as AuthLoadingViewModelFactory, p0 as RuntimeViewModelDependencies)
        18 -> LoginEnterViewModelFactory.a(target as LoginEnterViewModelFactory, p0 as RuntimeViewModelDependencies)
        19 -> NicknameBusinessLogic.d(target as NicknameBusinessLogic, p0 as Out.Builder<Any?>)
        20 -> NicknameViewModelFactory.a(target as NicknameViewModelFactory, p0 as RuntimeViewModelDependencies)
        21 -> OauthFailureBusinessLogic.a(target as OauthFailureBusinessLogic, p0 as Out.Builder<Any?>)
        22 -> OauthNotFoundViewModelFactory.c(target as OauthNotFoundViewModelFactory, p0 as RuntimeViewModelDependencies)
        23 -> PasswordCreateViewModelFactory.a(target as PasswordCreateViewModelFactory, p0 as RuntimeViewModelDependencies)
        24 -> PasswordEnterViewModelFactory.c(target as PasswordEnterViewModelFactory, p0 as RuntimeViewModelDependencies)
        25 -> PasswordFinishViewModelFactory.b(target as PasswordFinishViewModelFactory, p0 as RuntimeViewModelDependencies)
        26 -> PhoneConfirmViewModelFactory.c(target as PhoneConfirmViewModelFactory, p0 as RuntimeViewModelDependencies)
        27 -> PhoneCountriesViewModelFactory.c(target as PhoneCountriesViewModelFactory, p0 as RuntimeViewModelDependencies)
        // Unlike its neighbours, this kind takes a CountryCallingCode as target and the countries
        // screen state as the argument.
        28 -> PhoneCountriesBottomSheetKt.c(target as CountryCallingCode, p0 as PhoneCountries.State)
        else -> PhoneEnterViewModelFactory.b(target as PhoneEnterViewModelFactory, p0 as RuntimeViewModelDependencies)
    }
}
