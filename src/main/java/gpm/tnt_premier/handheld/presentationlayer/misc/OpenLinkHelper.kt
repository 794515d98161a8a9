/*
 * Builds a chooser that opens a link in some app other than this one. createChooserIntent first
 * asks the package manager which activities handle VIEW for the uri. If every one of them belongs
 * to this package, createViewIntents probes each installed package instead. The first candidate
 * becomes the chooser's target and the rest go into EXTRA_INITIAL_INTENTS.
 */
package gpm.tnt_premier.handheld.presentationlayer.misc

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import gpm.tnt_premier.R

object OpenLinkHelper {

    // VIEW intents for every other installed package that has an activity handling the uri
    private fun createViewIntents(context: Context, uri: Uri): ArrayList<Intent> =
            Intent(Intent.ACTION_VIEW, uri).let { intent ->
                context.packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES)
                        .mapNotNull {
                            if (it.packageName != context.packageName) {
                                // One probe intent is retargeted for each package, and each match
                                // gets a fresh intent, so the results never share that mutable
                                // probe.
                                intent.setPackage(it.packageName)
                                return@mapNotNull context.packageManager.queryIntentActivities(intent,
                                        PackageManager.GET_META_DATA).firstOrNull()?.let { info ->
                                    Intent(Intent.ACTION_VIEW, uri).setPackage(info.activityInfo.packageName)
                                }
                            } else {
                                return@mapNotNull null
                            }
                        }
            }.let { ArrayList<Intent>(it) }

    fun createChooserIntent(context: Context, link: String): Intent? {
        // Any exception inside falls through to the null return below, as does finding no app.
        runCatching {
            val uri = Uri.parse(link)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val resultInfo = context.packageManager.queryIntentActivities(intent, 0)

            if (resultInfo.isNotEmpty()) {
                resultInfo.mapNotNull { info ->
                    if (info.activityInfo.packageName != context.packageName) {
                        Intent(Intent.ACTION_VIEW, uri).setPackage(info.activityInfo.packageName)
                    } else {
                        null
                    }
                }.toMutableList().apply {
                    if (isEmpty()) {
                        addAll(createViewIntents(context, uri))
                    }
                    if (isNotEmpty()) {
                        val title = context.getString(R.string.title_app_chooser)
                        // removeAt(0) runs before toTypedArray, so with three candidates the
                        // chooser gets one target and two initial intents, and the target is never
                        // listed twice.
                        return Intent.createChooser(removeAt(0), title)
                                .putExtra(Intent.EXTRA_INITIAL_INTENTS, toTypedArray())
                    }
                }
            }
        }
        return null
    }
}
