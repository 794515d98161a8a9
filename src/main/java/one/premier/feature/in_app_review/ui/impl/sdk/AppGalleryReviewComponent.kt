/*
 * Opens the AppGallery review screen by sending an intent, limited to the AppGallery package,
 * through an activity result launcher. registerLauncher must run first on a ComponentActivity to
 * create that launcher. Before then, launch does nothing and calls neither callback. Results of
 * the started activity go to ReviewResultHandler with the callbacks given at registration.
 */
package one.premier.feature.in_app_review.ui.impl.sdk

import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import valvovia.ReviewResultHandler

import one.premier.feature.in_app_review.ui.impl.logger

/**
 * Component for launching review on Huawei AppGallery via [Intent]
 */
internal class AppGalleryReviewComponent : ReviewComponent {
    /**
     * Null until registerLauncher runs; each later registration replaces the previous launcher.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun launch(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        val intent = Intent(APP_GALLERY_DETAILS_ACTION).apply {
            setPackage(APP_GALLERY_PACKAGE_NAME)
        }

        // With no launcher registered, launch returns quietly without calling onSuccess or
        // onFailure.
        launcher?.let {
            try {
                logger.debug("AppGallery: launch $intent")
                it.launch(intent)
                // Success here only means the intent was handed off without throwing, not that a
                // review was written.
                onSuccess.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
                onFailure.invoke(e)
            }
        }
    }

    override fun registerLauncher(
        activity: ComponentActivity,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        logger.debug("AppGallery: registerLauncher")
        // registerForActivityResult has to run before the activity is started, so this belongs in
        // early activity setup.
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ReviewResultHandler(onSuccess, onFailure)
        )
    }

    companion object {
        const val APP_GALLERY_PACKAGE_NAME = "com.huawei.appmarket"

        private const val APP_GALLERY_DETAILS_ACTION = "com.huawei.appmarket.intent.action.guidecomment"
    }
}
