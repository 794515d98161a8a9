/*
 * Runs one of 30 unrelated no-argument actions on a single stored target, chosen by the integer
 * name. invoke casts target to the type that branch expects and returns whatever the call yields,
 * or Unit for branches that only cause side effects. Nothing is cached between calls, so every
 * invocation repeats its work and builds new objects where a branch constructs one.
 */
package valvovia

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.activity.result.`ActivityResultCallerLauncher$resultContract$2$1`
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.ui.node.invalidateDraw
import androidx.fragment.app.FragmentActivity
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.room.coroutines.b_2
import androidx.sqlite.driver.AndroidSQLiteConnection
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.features.account.businesslayer.managers.providers.loaded
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.components.pages.AuthByCodePage
import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdatePage
import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdateTemplate
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.BaseProfileDownloadsFragment
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.AuthByCodeViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.`AuthByCodeViewModel$authByCodeData_delegate$lambda$1$$inlined$map$1`
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import kotlin.time.AbstractLongTimeSource
import kotlinx.coroutines.CompletableDeferred
import one.premier.base.player.misc.AudioFocusRequester
import one.premier.base.redux.viewmodels.BaseReduxViewModel
import one.premier.core.network.entity.ApiCallError
import one.premier.features.billing.yoocassa.presentationlayer.fragments.BaseCancelationResultDialog
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel
import one.premier.features.onboardings.api.presentation.banner.BannerSmallState
import one.premier.features.player.presentation.BaseMobilePlayerActivity
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.BasePlayerDialog
import ru.ralveto.sdk.lite.businesslayer.AbstractAuthOtpRequest
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.viewmodel.AdPlayPauseViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adskipbutton.viewmodel.AdSkipButtonViewModel

class SwitchThunk(val target: Any?, val name: Int) : () -> Any? {
    /**
     * A wrong target type throws ClassCastException at the cast; any name outside 0 to 28,
     * negatives included, reaches the final stateValue branch.
     */
    override fun invoke(): Any? = when (name) {
        0 -> AbstractAuthOtpRequest.resolveAccountName(target as AbstractAuthOtpRequest)
        1 -> (target as AbstractLongTimeSource).read()
        2 -> (target as AccountViewModel).appConfigProvider().appConfig().loaded()
        // Builds a new contract object on each call rather than reusing one.
        3 -> `ActivityResultCallerLauncher$resultContract$2$1`(target as ActivityResultCallerLauncher)
        4 -> (target as AdInfoViewModel).onClick()
        5 -> (target as AdMuteButtonViewModel).onClick()
        6 -> (target as AdPlayPauseViewModel).onClick()
        7 -> (target as AdSkipButtonViewModel).onClick()
        // Inverts the Boolean in k.value and yields Unit; a non-Boolean value fails the cast.
        8 -> (target as AndroidRippleIndicationInstance).let {
            val state = it.k
            state.value = !(state.value as Boolean)
        }
        9 -> (target as AndroidRippleNode).invalidateDraw()
        // The opened connection must be an AndroidSQLiteConnection, or the cast throws before b_2
        // is reached.
        10 -> (target as AndroidSQLiteDriverConnectionPool).let {
            b_2(it.b.open(it.c) as AndroidSQLiteConnection)
        }
        11 -> (target as TextContextMenuDataProvider).data()
        // A null apiError becomes an empty string, so code 404 with no error gives "HTTP 404 "
        // with a trailing space.
        12 -> (target as ApiCallError.HttpError).let { "HTTP ${it.httpCode} ${it.apiError ?: ""}" }
        13 -> (target as AppUpdatePage).let { AppUpdateTemplate(it.controller) }
        // Branches 14 to 17 return a fresh iterator over the given primitive array; an empty array
        // yields an iterator with no elements.
        14 -> (target as CharArray).iterator()
        15 -> (target as FloatArray).iterator()
        16 -> (target as BooleanArray).iterator()
        17 -> (target as DoubleArray).iterator()
        18 -> (target as AudioFocusRequester).let {
            // Requests lasting focus for movie playback, accepts a delayed grant, and posts focus
            // changes to the requester's listener on the main thread; AudioFocusRequest.Builder
            // needs API level 26 or higher.
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build())
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(it.focusChangeListener, Handler(Looper.getMainLooper()))
                .build()
        }
        19 -> (target as AuthByCodePage).let { page ->
            page.controller.activate()
        }
        20 -> (target as AuthByCodeViewModel).let {
            `AuthByCodeViewModel$authByCodeData_delegate$lambda$1$$inlined$map$1`(it.accountManagerLazy.value.appConfig().loaded())
        }
        // complete returns false if the deferred was already done; that result is dropped, and
        // Unit is returned either way.
        21 -> {
            (target as CompletableDeferred<Unit>).complete(Unit)
            Unit
        }
        22 -> (target as BackdropScaffoldState).let {
            it.a().toPx_0680j_4(BackdropScaffoldKt.b)
        }
        23 -> (target as BannerSmallState).pageCount
        24 -> (target as BaseCancelationResultDialog).let {
            // requireArguments throws when the dialog has no arguments, and a missing RESULT_TYPE
            // entry gives null, which the non-null cast turns into a NullPointerException.
            it.requireArguments().get("RESULT_TYPE") as BaseCancelationResultDialog.ResultType
        }
        25 -> (target as BaseMobilePlayerActivity).mobilePlayer
        26 -> (target as FragmentActivity?).let { activity: FragmentActivity? ->
            if (activity != null) {
                // The hard cast throws if the navigator is non-null but not an INavigatorMobile;
                // an activity that is not an AppNavigationOwner, or one with a null navigator,
                // falls back to starting MainActivity from its root intent.
                val navigator = (activity as? AppNavigationOwner)?.appNavigator as INavigatorMobile?
                if (navigator != null) {
                    navigator.openMainScreen()
                } else {
                    activity.startActivity(MainActivity.newRootIntent(activity))
                }
            }
        }
        // requireParentFragment throws IllegalStateException when the dialog is not hosted inside
        // another fragment.
        27 -> (target as BasePlayerDialog).let { dialog ->
            dialog.requireParentFragment()
        }
        28 -> (target as BaseProfileDownloadsFragment).let {
            // Each call builds a new factory from the fragment's current title and listType.
            DownloadsListViewModel.Factory(it.title, it.listType)
        }
        else -> (target as BaseReduxViewModel<*, *>).stateValue
    }
}
