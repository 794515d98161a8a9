/*
 * Returns one of several fixed results from a single Function0, chosen by the id given at
 * construction. invoke switches on that id. Some branches return Unit. Others return the result of
 * one static call, such as a value from an auth, logout, OAuth2 code, anchor-users or
 * token-storage helper, the current time in milliseconds or a new random UUID string. The id is
 * final, so an instance always takes the same branch. Any id the switch does not list falls to the
 * default branch and yields a message string instead of Unit.
 */
package valvovia;

import android.os.Looper;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;

import io.ktor.util.date.DateJvmKt;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.ralveto.sdk.businesslayer.AbstractAuthCodeRequest;
import ru.ralveto.sdk.businesslayer.AbstractLogoutRequest;
import ru.ralveto.sdk.businesslayer.AbstractOAuth2CodeRequest;
import ru.ralveto.sdk.businesslayer.AllAnchorUsersRequest;
import ru.ralveto.sdk.datalayer.AccountStorageController;
import ru.ralveto.sdk.datalayer.AnonymTokenStorage;
import ru.ralveto.sdk.lite.businesslayer.AbstractAuthOtpRequest;
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.composable.AdInfoViewKt;
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.composable.AdMuteButtonKt;
import ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.composable.AdPlayPauseButtonKt;

public final class ActionDispatcher2 implements Function0 {
    /**
     * Selects the branch in invoke; fixed for the life of the instance.
     */
    public final int id;

    public ActionDispatcher2(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0, 1, 2, 13-17, 20, 24 and 27 return Unit directly. The value-returning branches
        // compute at call time, so repeated calls on one instance can give different results, as
        // cases 9 and 18 do.
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return AbstractAuthCodeRequest.b();
            case 4:
                return AbstractAuthCodeRequest.a();
            case 5:
                return AbstractAuthOtpRequest.a();
            case 6:
                return AbstractLogoutRequest.a();
            case 7:
                return AbstractOAuth2CodeRequest.d();
            case 8:
                return AbstractOAuth2CodeRequest.c();
            case 9:
                // Wall-clock time in milliseconds, boxed to a Long because invoke returns Object.
                return DateJvmKt.getTimeMillis();
            case 10:
                AccountManager.Companion companion = AccountManager.Companion;
                return Unit.INSTANCE;
            case 11:
                AccountManager.Companion companion2 = AccountManager.Companion;
                return Unit.INSTANCE;
            case 12:
                return AccountStorageController.b();
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                // A fresh random UUID as its 36-character hyphenated text on every call, so no two
                // calls share a value in practice.
                return UUID.randomUUID().toString();
            case 19:
                // Chooses between two results by whether the process currently has a main looper,
                // so this branch also works where no main looper has been prepared.
                return Looper.getMainLooper() != null ? androidx.compose.runtime.a_2.b : androidx.compose.runtime.c_2.b;
            case 20:
                return Unit.INSTANCE;
            case 21:
                int ignored = AdInfoViewKt.a;
                return Unit.INSTANCE;
            case 22:
                int ignored2 = AdMuteButtonKt.a;
                return Unit.INSTANCE;
            case 23:
                int ignored3 = AdPlayPauseButtonKt.a;
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                float ignored4 = AlertDialogKt.a;
                // Unlike its neighbours this branch returns the default basic alert dialog
                // override object, not Unit.
                return DefaultBasicAlertDialogOverride.INSTANCE;
            case 26:
                return AllAnchorUsersRequest.a();
            case 27:
                return Unit.INSTANCE;
            case 28:
                return AnonymTokenStorage.a();
            // Reached by any id outside 0-28, including negatives. Builds, from two literals, a
            // Russian message saying the user session expired after an HTTP 401 that followed a
            // failed refresh token.
            default:
                return "Сессия пользователя истекла" + " (HTTP 401 после неудачного refresh token)";
        }
    }
}
