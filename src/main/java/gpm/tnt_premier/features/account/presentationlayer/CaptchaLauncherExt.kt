package gpm.tnt_premier.features.account.presentationlayer

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import gpm.tnt_premier.features.account.businesslayer.objects.OtpInfo
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.lite.createCaptchaIntent
import ru.ralveto.sdk.objects.SignInOtpInfo

/**
 * Extensions for easier usage of captcha authentication screen from GID SDK
 *
 * Example:
 *
 * ```
 * // Create launcher
 * val captchaLauncher = rememberCaptchaLauncher { userName, otpInfo ->
 *     if (userName != null) {
 *         if (otpInfo != null) {
 *             // Captcha verified, start OTP screen
 *             delay(100)
 *             authViewModel.openOtpScreen(userName, otpInfo)
 *         } else {
 *             // Captcha verification failed
 *             showToast("Captcha verification failed")
 *         }
 *     } else {
 *         // Captcha verification cancelled
 *         // Just navigate back
 *     }
 * }
 *
 * // Start captcha activity
 * LaunchedEffect(captchaMviModel.loadData) {
 *     captchaMviModel.loadData?.let { loadData ->
 *         captchaMviModel.invalidateLoadData()
 *         val intent = createCaptchaIntent(
 *             packageName = context.packageName,
 *             phone = loadData.phone,
 *             captchaId = loadData.captchaId,
 *             captchaImage = loadData.captchaImage,
 *         )
 *         captchaLauncher.launch(intent)
 *     }
 * }
 * ```
 *
 */

fun createCaptchaIntent(
    packageName: String,
    phone: String,
    captchaId: String,
    captchaImage: String,
): Intent {
    return GidSdk.createCaptchaIntent(
        packageName = packageName,
        phone = phone,
        captchaId = captchaId,
        captchaImage = captchaImage,
    )
}

/**
 * Call from composition only; the launcher survives recomposition and every result goes through
 * onResult.
 */
@Composable
fun rememberCaptchaLauncher(
    onResult: (userName: String?, otpInfo: OtpInfo?) -> Unit,
): ManagedActivityResultLauncher<Intent, ActivityResult> {
    return rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        handleCaptchaResult(activityResult, onResult)
    }
}

/**
 * Register before the fragment reaches STARTED, since registerForActivityResult throws after that.
 */
fun Fragment.createCaptchaLauncher(
    onResult: (userName: String?, otpInfo: OtpInfo?) -> Unit,
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        handleCaptchaResult(activityResult, onResult)
    }
}

internal fun handleCaptchaResult(
    activityResult: ActivityResult,
    onResult: (userName: String?, otpInfo: OtpInfo?) -> Unit,
) {
    // The result code is ignored and only the extras decide the outcome. With no data both values
    // are null, which the usage above treats as cancelled.
    val data = activityResult.data
    val userName = data?.getStringExtra("EXTRAS.OPEN_AUTH.USER_NAME")
    // IntentCompat picks the typed getter on API 33 and later and the older untyped one below it.
    val otpInfo = data?.let {
        IntentCompat.getParcelableExtra(
            it,
            "EXTRAS.OPEN_AUTH.SIGN_IN_OTP_INFO",
            SignInOtpInfo::class.java,
        )
    }

    // The SDK's SignInOtpInfo is mapped to the app's OtpInfo. A non-null userName with a null
    // otpInfo means verification failed.
    onResult(
        userName,
        otpInfo?.let { OtpInfo(it.otpSid, it.waitSeconds) },
    )
}
