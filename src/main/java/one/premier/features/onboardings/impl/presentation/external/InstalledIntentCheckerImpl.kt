package one.premier.features.onboardings.impl.presentation.external

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import one.premier.features.onboardings.api.presentation.external.InstalledAppChecker

/**
 * Checks and opens a link through a VIEW intent; with a packageName only that app is considered.
 */
internal class InstalledIntentCheckerImpl : InstalledAppChecker {

    override fun canHandle(context: Context, url: String, packageName: String?): Boolean =
        viewIntent(url, packageName).resolveActivity(context.packageManager) != null

    override fun open(context: Context, url: String, packageName: String?): Boolean {
        if (!canHandle(context, url, packageName)) return false
        return try {
            context.startActivity(viewIntent(url, packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    private fun viewIntent(url: String, packageName: String?): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            if (packageName != null) setPackage(packageName)
        }
}
