/*
 * Thin wrappers around GidSdk for sign-in: createAuthIntent builds the intent, createAuthLauncher
 * maps the result to onSuccess or onError, and tryLoginWithStateWithActivity hands the intent and
 * launcher to the SDK.
 */
package gpm.tnt_premier.features.account.presentationlayer

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import ru.ralveto.sdk.GidSdk

/**
 * Call this while the fragment is being created, since registerForActivityResult throws once the
 * fragment has started; pass the returned launcher to tryLoginWithStateWithActivity.
 */
fun Fragment.createAuthLauncher(
    onSuccess: (tokenCode: String?, refreshToken: String?, accessToken: String?, phone: String?) -> Unit,
    onError: (message: String?) -> Unit,
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        when (activityResult.resultCode) {
            // Any of the four values may be null, from a missing data intent or a missing extra,
            // and goes to onSuccess unchecked.
            GidSdk.Results.TRY_LOGIN_SUCCESS -> {
                val data = activityResult.data
                val tokenCode = data?.getStringExtra(GidSdk.Extras.TOKEN_CODE)
                val refreshToken = data?.getStringExtra(GidSdk.Extras.REFRESH_TOKEN)
                val accessToken = data?.getStringExtra(GidSdk.Extras.ACCESS_TOKEN)
                val phone = data?.getStringExtra(GidSdk.Extras.USER_PHONE)
                onSuccess(tokenCode, refreshToken, accessToken, phone)
            }

            // Only these two result codes reach a callback; any other is ignored.
            GidSdk.Results.TRY_LOGIN_ERROR -> {
                onError(activityResult.data?.getStringExtra(GidSdk.Extras.ERROR))
            }

            else -> {}
        }
    }
}

fun tryLoginWithStateWithActivity(
    context: Context,
    intent: Intent,
    authActivityLauncher: ActivityResultLauncher<Intent>?,
) {
    GidSdk.tryLoginWithStateWithActivity(
        context = context,
        intent = intent,
        authActivityLauncher = authActivityLauncher,
    )
}

fun createAuthIntent(
    context: Context,
    flowName: String?,
): Intent {
    return GidSdk.createAuthIntent(
        context = context,
        flowName = flowName,
    )
}
