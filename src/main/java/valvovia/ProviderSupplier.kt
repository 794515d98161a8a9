/*
 * A no-argument function whose kind selects both the class the target is cast to and what is done
 * with it. Some kinds return a value read from or built out of the target. Other kinds run an
 * action on the target and return Unit. Each call repeats the work, so nothing is cached between
 * invocations.
 */
package valvovia

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.navigation.NavHostController
import androidx.window.core.Version
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.PreferenceUtils

import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.ViewLabelsHandler
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy.ImageLabelStrategy
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy.LabelStrategy
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy.TextLabelStrategy
import gpm.tnt_premier.objects.uma.AdvertDto
import gpm.tnt_premier.uikit.R

import java.math.BigInteger

import one.premier.core.websocket.impl.lifecycle.WebSocketLifecycleObserver
import one.premier.features.player.data.Advert
import one.premier.handheld.presentationlayer.activities.VpnWarningActivity
import one.premier.handheld.vpn.regulation.VpnRegulationObserver

import ru.welsavia.channelone.tv1player.di.component.ValvoroDIAppComponent
import ru.welsavia.channelone.tv1player.di.module.AppModuleImpl
import ru.welsavia.channelone.tv1player.di.module.UseCasesModuleImpl
import ru.welsavia.channelone.tv1player.di.module.ViewModelModuleImpl
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManagerFactory
import ru.welsavia.channelone.tv1player.p2p.checker.FeatureCheckerManager
import ru.welsavia.channelone.tv1player.player.CommonPlayerInterface
import ru.welsavia.channelone.tv1player.player.VideoPlayerImpl
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.evtatia.sdk.auth.api.crypt.ApiKeyProviderImpl
import ru.evtatia.sdk.auth.oauth.failure.OauthFailureFragment
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterUiState
import ru.evtatia.sdk.auth.qrAuth.QrAuthActivity
import ru.evtatia.sdk.auth.utils.CountDownTimerManager
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetKt
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView

// Each kind reads or builds one value from the target.
class ProviderSupplier(private val target: Any?, private val kind: Int) : Function0<Any?> {

    /**
     * A target that is not of the kind's class throws at the cast; only kind 6 accepts a null
     * target.
     */
    override fun invoke(): Any? {
        return when(kind) {
            0 -> with(target as Version) {
                // The version is packed as major shifted 64 bits, minor shifted 32 bits and patch
                // in the low bits, which needs BigInteger because the result passes Long's range.
                // For 1.2.3: (1 shl 32 or 2) shl 32 or 3 = 18446744082299486211. Numeric order
                // matches version order while minor and patch are non-negative and below 2^32.
                BigInteger.valueOf(this.major.toLong()).shiftLeft(32).or(BigInteger.valueOf(this.minor.toLong())).shiftLeft(32).or(BigInteger.valueOf(this.patch.toLong()))
            }
            1 -> "premier AdvertDto: ${target as AdvertDto}"
            // The two spaces after renritec pad it to the width of premier, so both labels line up.
            2 -> "renritec  AdvertDto: ${target as Advert}"
            3 -> (target as VideoPlayerImpl).totalBufferedDuration
            4 -> with(target as ViewLabelsHandler) {
// A label view missing from rootView is skipped, so the map holds zero to three entries, keyed
// only by the labels found.
val labelMap = mutableMapOf<String, LabelStrategy>().apply {
    val monetizationLabelTxt = rootView.findViewById<TextView>(R.id.monetizationLabel)
    val temporalLabelTxt = rootView.findViewById<TextView>(R.id.temporaryLabel)
    val logoImg = rootView.findViewById<ImageView>(R.id.logoLabel)
    monetizationLabelTxt?.let { label -> put("monetization", TextLabelStrategy(label)) }
    temporalLabelTxt?.let { label -> put("temporal", TextLabelStrategy(label)) }
    // The logo strategy is the only one that gets the handler's imageLoader.
    logoImg?.let { img -> put("logo", ImageLabelStrategy(img, imageLoader)) }
}
return labelMap
            }
            5 -> with(target as ViewModelModuleImpl) {
// Every dependency comes from the first module of the needed type: Context and
// CommonPlayerInterface from AppModuleImpl, the rest from UseCasesModuleImpl. If no such module
// exists, first throws NoSuchElementException. The argument order has to match
// provideViewModelFactory's parameters.
this.provideViewModelFactory(
    modules.first { it is UseCasesModuleImpl }.getProvider(ConfigParser::class).invoke(),
    modules.first { it is UseCasesModuleImpl }.getProvider(ApiMustacheResolver::class).invoke(),
    modules.first { it is UseCasesModuleImpl }.getProvider(PreferencesHelper::class).invoke(),
    modules.first { it is UseCasesModuleImpl }.getProvider(StatisticTrackerManager::class).invoke(),
    modules.first { it is AppModuleImpl }.getProvider(Context::class).invoke(),
    modules.first { it is AppModuleImpl }.getProvider(CommonPlayerInterface::class).invoke(),
    modules.first { it is UseCasesModuleImpl }.getProvider(UserFrequencyManagerFactory::class).invoke(),
    modules.first { it is UseCasesModuleImpl }.getProvider(FeatureCheckerManager::class).invoke())
            }
            // `!= true` turns a null activity into true, the same as an activity that is not
            // changing configurations.
            6 -> (target as Activity?)?.isChangingConfigurations != true
            // Throws NoSuchElementException if no ViewModelModuleImpl is found.
            7 -> run { (target as ValvoroDIAppComponent).a
        .filterIsInstance<ViewModelModuleImpl>().first()
        .getProvider(ViewModelFactory::class).invoke() }
            // Returns the target unchanged, only cast.
            8 -> target as VastViewOverlay
            // Runs the action and then returns Unit, whatever the action returned.
            9 -> with(target as PlayerUiEvent.ShowWarningDialog) {
primaryAction.invoke()
Unit
            }
            10 -> with(target as VpnWarningActivity) {
        // Every call builds a new observer from the features' current values.
        VpnRegulationObserver(
            this,
            vpnStateFeature.value,
            regulationCheckFeature.value
        )
    }
            11 -> (target as WebSocketLifecycleObserver).featureProvider.invoke()
            // Only a value equal to exactly 1f maps to Expanded; 0.5f or any other value maps to
            // Collapsed.
            12 -> if (((target as WideNavigationRailStateImpl).c.value as Number).toFloat() == 1f) WideNavigationRailValue.Expanded else WideNavigationRailValue.Collapsed
            13 -> with(target as WorkContinuationImpl) {
    // The result of enqueue is thrown away and Unit is returned.
    EnqueueRunnable.enqueue(this)
    Unit
            }
            14 -> (target as PreferenceUtils).lastCancelAllTimeMillis
            // Kinds 15 to 23 pass the target to a static function on its own class or file and
            // return that result.
            15 -> ApiKeyProviderImpl.a(target as ApiKeyProviderImpl)
            16 -> OauthFailureFragment.t(target as OauthFailureFragment)
            17 -> PhoneEnterScreenKt.b(target as PhoneEnterUiState.Content)
            18 -> QrAuthActivity.h(target as QrAuthActivity)
            19 -> CountDownTimerManager.b(target as CountDownTimerManager)
            20 -> WaitConfirmationBottomSheetKt.c(target as WaitConfirmationBottomSheetData)
            21 -> ru.evtatia.sdk.kassa.payments.paymentOptionList.j_2.a(target as ru.evtatia.sdk.kassa.payments.paymentOptionList.j_2)
            22 -> ru.evtatia.sdk.kassa.payments.secure.b_2.a(target as ru.evtatia.sdk.kassa.payments.secure.b_2)
            23 -> BankCardView.o(target as ru.evtatia.sdk.kassa.payments.ui.view.a_2)
            24 -> with(target as NavHostController) {
        // Whether popping succeeded is dropped; Unit is returned.
        popBackStack()
        Unit
    }
            else -> ru.evtatia.sdk.two_fa.utils.CountDownTimerManager.a(target as ru.evtatia.sdk.two_fa.utils.CountDownTimerManager)
        }
    }
}
