/*
 * Receives an incoming deep link and decides who handles it: a launch from recents goes straight
 * to the in-app handler, and activation links on the premier.one host are handed to a browser. Web
 * links with a fragment that another app claims are forwarded to that app; all remaining links are
 * resolved through DeeplinkViewModel. The view model's events and navigation flows are collected
 * first, and then resolution runs, which ends in startSplash. Subclasses supply
 * renderDeepLinkOpenEvent to act on navigation events.
 */
package gpm.tnt_premier.deeplink.presentationlayer.activities

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope

import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.deeplink.presentationlayer.models.DeeplinkViewModel
import gpm.tnt_premier.features.deeplink.impl.R
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import one.premier.logger.DummyLog
import one.premier.logger.Logger

abstract class DeeplinkAbstractActivity : AppCompatActivity() {

    private val viewModel: DeeplinkViewModel by viewModels()

    companion object {
        protected const val TAG = "DeeplinkResolveActivity"
        val logger: DummyLog = Logger.createLogger(TAG)

        const val ANDROID_TV_FRAMEWORK_PACKAGE_STUBS = "com.android.tv.frameworkpackagestubs"

        // Returns null when the intent is null or has no DeepLinkParams under the key that
        // buildHandlerIntent writes.
        fun extractDeeplink(intent: Intent?): DeepLinkParams? =
            intent?.let { IntentCompat.getSerializableExtra(it, "EXTRAS.DEEPLINK", DeepLinkParams::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launch from the recents list replays the old intent, so its data is not resolved again
        // and the handler starts with Unknown params.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            startSplash(DeepLinkParams.Unknown)
            return
        }

        // Activation links are handed over to the default browser
        val data = intent.data
        if (data != null && data.host?.lowercase() in setOf("premier.one")) {
            val requiredParams = setOf("quuid", "activationCode")
            // Both query parameters must be present; a link with only one of them goes on to
            // normal resolution.
            if (requiredParams.all { it in data.queryParameterNames }) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com"))
                // The probe URL only finds a browser package, trying default-only matches first
                // and then any match; if both give null, setPackage(null) leaves the choice to the
                // system.
                val handler = packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
                    ?: packageManager.resolveActivity(browserIntent, 0)?.activityInfo?.packageName

                val intent = Intent(Intent.ACTION_VIEW, data)
                try {
                    intent.setPackage(handler)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, "Нет браузера для открытия", Toast.LENGTH_SHORT).show()
                }
                return
            }
        }

        setContentView(R.layout.deeplink_resolve_activity_layout)

        val viewData = intent?.data
        val pm = packageManager
        val selfPackage = packageName

        // Another app that handles this web link with a fragment, if any
        val externalHandlerPackage = if (viewData?.scheme in listOf("http", "https") && !viewData?.fragment.isNullOrEmpty()) {
            pm.resolveActivity(Intent(Intent.ACTION_VIEW, viewData),
                PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
                .takeUnless { it.isNullOrEmpty() || it == selfPackage || it == ANDROID_TV_FRAMEWORK_PACKAGE_STUBS }
        } else {
            null
        }

        if (externalHandlerPackage != null) {
            // A fresh intent carries only the link data, limited to the outside package and
            // started in a new task.
            val originalIntent = Intent(Intent.ACTION_VIEW, intent?.data).apply {
                setComponent(null)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage(externalHandlerPackage)
            }
            try {
                startActivity(originalIntent)
                // The screen closes only after the start succeeds; if it fails, resolution falls
                // back to the in-app path.
                finish()
            } catch (e: ActivityNotFoundException) {
                logger.error(e)
                observeAndResolveDeeplink()
            }
        } else {
            observeAndResolveDeeplink()
        }
    }

    abstract fun renderDeepLinkOpenEvent(deepLinkOpenEvent: DeeplinkViewModel.DeepLinkOpenEvent)

    fun startSplash(params: DeepLinkParams) {
        try {
            val intent = buildHandlerIntent(params)
            val packageManager: PackageManager? = getPackageManager()
            val activities = packageManager?.queryIntentActivities(intent, 0)
            // The handler action is checked against installed activities before starting, so a
            // missing handler shows a toast and does not throw.
            if (activities.isNullOrEmpty()) {
                Toast.makeText(this, R.string.deeplink_launcher_not_found, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.launchDeeplink()
                val options = ActivityOptions.makeBasic().toBundle().apply {
                    putInt("android.activity.splashScreenStyle", 1)
                }
                startActivity(intent, options)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.deeplink_launcher_not_found, Toast.LENGTH_SHORT).show()
            logger.error(e)
        }
        // Runs on every path, whether the handler started or not.
        finish()
    }

    /**
     * The intent is limited to this app's package; it carries the resolved params, the original
     * intent, and a copy of its extras.
     */
    private fun buildHandlerIntent(params: DeepLinkParams): Intent = Intent("one.premier.features.deeplink.HANDLER")
        .setPackage(packageName)
        .putExtra("EXTRAS.DEEPLINK", params)
        .putExtra("EXTRAS.INTENT", intent)
        .putExtras(intent)
        .apply {
            // On TV the handler replaces the whole task instead of stacking on it.
            if (this@DeeplinkAbstractActivity.isTv()) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

    private fun observeAndResolveDeeplink() {

        // Collectors start before resolution begins, and they are tied to lifecycleScope, so they
        // stop when the activity is destroyed.
        viewModel.events()
            .onEach { event ->
                if (event is DeeplinkViewModel.NavigationEvent.CloseScreen) {
                    finish()
                }
            }
            .launchIn(lifecycleScope)

        viewModel.navigation()
            .onEach { renderDeepLinkOpenEvent(it) }
            .launchIn(lifecycleScope)

        // The browser application id extra goes along with the link string and may be null.
        val realRef = viewModel.resolveDeepLink(intent?.dataString,
            intent.getStringExtra("com.android.browser.application_id"))

        // startSplash is the callback, so every resolved result finishes this activity.
        viewModel.findDeeplinkParams(localDeeplink = realRef,
            callback = ::startSplash)
    }

    fun launchActivity(intent: Intent) {
        // If the target activity is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

}
