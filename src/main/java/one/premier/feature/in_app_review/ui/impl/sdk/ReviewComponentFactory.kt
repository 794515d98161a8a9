/*
 * Chooses the store-specific ReviewComponent by reading which package installed the app and
 * matching it against the known store package names.
 */
package one.premier.feature.in_app_review.ui.impl.sdk

import android.content.Context
import android.os.Build

import one.premier.feature.in_app_review.ui.impl.logger

internal object ReviewComponentFactory {

    /**
     * Method to create instance of [ReviewComponent] based on application Install Source
     */
    @Suppress("SwallowedException")
    fun create(context: Context): ReviewComponent {
        // Any exception during the lookup is logged and turned into null, which then falls through
        // to the Google default.
        val installerPackage = runCatching {
            // On API 30 and above the installer comes from getInstallSourceInfo; older releases
            // use getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager
                    .getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        }.onFailure {
            logger.error(it)
        }.getOrNull()

        logger.debug("installerPackage: $installerPackage")

        // For example, installer "ru.vk.store" gives RuStoreReviewComponent, while a null or
        // unmatched installer falls back to GoogleReviewComponent.
        return when(installerPackage) {
            GoogleReviewComponent.GOOGLE_PLAY_PACKAGE_NAME -> GoogleReviewComponent()
            AppGalleryReviewComponent.APP_GALLERY_PACKAGE_NAME -> AppGalleryReviewComponent()
            RuStoreReviewComponent.RU_STORE_PACKAGE_NAME -> RuStoreReviewComponent()
            else -> GoogleReviewComponent()
        }
    }
}
