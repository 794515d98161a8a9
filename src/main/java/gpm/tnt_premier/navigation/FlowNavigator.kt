/*
 * Translates the app's own navigation commands into Android actions: starting activities, opening
 * Custom Tabs, showing or dismissing dialogs, swapping child fragments and switching bottom-bar
 * tabs. applyCommand dispatches on the command type and passes any command it does not handle to
 * SupportAppNavigator. Bottom-bar tabs are kept alive in the fragment manager, one per screen key
 * under a shared tag prefix, and switching tabs hides one and shows another rather than replacing
 * it. Failed activity starts are logged and handed to the base class through unexistingActivity.
 */
package gpm.tnt_premier.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.cicerone.SupportAppNavigator
import gpm.tnt_premier.navigation.cicerone.SupportAppScreen
import gpm.tnt_premier.navigation.command.FinishWithResult
import gpm.tnt_premier.navigation.command.ForwardForResult
import gpm.tnt_premier.navigation.command.HideDialog
import gpm.tnt_premier.navigation.command.NewRootAppScreen
import gpm.tnt_premier.navigation.command.OpenBottomBarFragment
import gpm.tnt_premier.navigation.command.OpenPlayMarket
import gpm.tnt_premier.navigation.command.OpenTabBrowser
import gpm.tnt_premier.navigation.command.ReorderOrForward
import gpm.tnt_premier.navigation.command.SetChildFragment
import gpm.tnt_premier.navigation.command.ShowDialog
import gpm.tnt_premier.navigation.models.BottomBarFragment
import ru.terrakok.cicerone.commands.Command
import saschpe.android.customtabs.CustomTabsHelper

open class FlowNavigator @JvmOverloads constructor(
    val activity: FragmentActivity,
    val containerId: Int = 0,
    val fragmentManager: FragmentManager = activity.supportFragmentManager,
) : SupportAppNavigator(activity, fragmentManager, containerId) {
    companion object {
        private const val TAG = "FlowNavigator"

        private val logger: AbstractLog = Logger.createLogger(TAG)
    }

    /**
     * Each branch needs a SupportAppScreen where it casts, so a screen of another type throws
     * ClassCastException here.
     */
    override fun applyCommand(command: Command?) {
        when (command) {
            is NewRootAppScreen -> {
                val screen = command.screen as SupportAppScreen
                val activityIntent = screen.getActivityIntent(activity)
                // A null intent means the screen has no activity, and the command is then dropped
                // without any effect.
                if (activityIntent != null) {
                    // CLEAR_TASK together with NEW_TASK removes every activity in the current
                    // task, so the new screen becomes the only one.
                    activityIntent
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                        )

                    // Start options come from the base class hook, so subclasses can add
                    // transitions there.
                    val bundle = createStartActivityOptions(command, activityIntent)

                    try {
                        activity.startActivity(activityIntent, bundle)
                    } catch (e: Throwable) {
                        logger.error(e)
                        // Any throwable from startActivity goes to the base hook, which receives
                        // both the screen and the intent that failed.
                        unexistingActivity(screen, activityIntent)
                    }
                }
            }

            is ReorderOrForward -> {
                val screen = command.screen as SupportAppScreen
                val activityIntent = screen.getActivityIntent(activity)
                if (activityIntent != null) {
                    activityIntent
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                    val screenSafe = command.screen as SupportAppScreen
                    val bundle = createStartActivityOptions(command, activityIntent)

                    try {
                        activity.startActivity(activityIntent, bundle)
                    } catch (e: Throwable) {
                        logger.error(e)
                        unexistingActivity(screenSafe, activityIntent)
                    }
                }
            }

            is OpenTabBrowser -> {
                try {
                    // The tab gets a share menu item, a page title, and the toolbar colour carried
                    // by the browser screen.
                    val customTabsIntentBuilder = CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setShowTitle(true)
                        .setToolbarColor(command.screen.toolbarColor)
                    val customTabsIntent = customTabsIntentBuilder.build()

                    CustomTabsHelper.addKeepAliveExtra(activity, customTabsIntent.intent)
                    // ExternalBrowserOrWebViewFallback is used when no Custom Tabs provider is
                    // available.
                    CustomTabsHelper.openCustomTab(
                        activity,
                        customTabsIntent,
                        Uri.parse(command.screen.url),
                        ExternalBrowserOrWebViewFallback()
                    )
                } catch (e: Exception) {
                    // Any exception is only printed, so a failed open leaves the user on the
                    // current screen.
                    e.printStackTrace()
                }
            }

            is ShowDialog -> {
                // With preventDuplicate, a fragment already under the same tag blocks the show;
                // for example, openDialog(screen, "rate", true) called twice shows one dialog,
                // while passing false shows a second one with the same tag.
                if (!command.preventDuplicate || fragmentManager.findFragmentByTag(command.tag) == null) {
                    // A screen that is not a SupportAppScreen, or that returns no dialog, shows
                    // nothing.
                    val fragmentDialog = (command.screen as? SupportAppScreen)?.getDialog()
                    fragmentDialog?.show(fragmentManager, command.tag)
                }
            }

            is HideDialog -> {
                // Nothing happens if no fragment has this tag or if the fragment is not a
                // DialogFragment.
                val fragmentDialog = fragmentManager.findFragmentByTag(command.tag)
                (fragmentDialog as? DialogFragment)?.dismiss()
            }

            is OpenBottomBarFragment -> {
                fragmentShowOrCreateAndShow(command)
            }

            is OpenPlayMarket -> {
                // The store app's own URI scheme is tried first; when no app handles it, the catch
                // opens the store's web page for the same package id.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "market://details?id=${activity.packageName}"
                            )
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/details?id=${activity.packageName}"
                            )
                        )
                    )
                }
            }

            is SetChildFragment -> {
                val screen = command.screen as SupportAppScreen
                // Without isNeedReplace the container is only filled when empty, so repeated calls
                // keep the existing child.
                if (command.isNeedReplace || fragmentManager.findFragmentById(command.containerId) == null) {
                    val fragment = screen.getFragment()
                    if (fragment != null) {
                        // commit is asynchronous, so the new fragment is not in the manager right
                        // after this call.
                        fragmentManager.beginTransaction()
                            .replace(command.containerId, fragment)
                            .commit()
                    }
                }
            }

            is ForwardForResult -> {
                // The result returns to this activity's onActivityResult under requestCode.
                val activityIntent = (command.screen as SupportAppScreen).getActivityIntent(activity)
                if (activityIntent != null) {
                    val screenSafe = command.screen as SupportAppScreen
                    val requestCodeSafe = command.requestCode

                    try {
                        activity.startActivityForResult(activityIntent, requestCodeSafe)
                    } catch (e: Throwable) {
                        logger.error(e)
                        unexistingActivity(screenSafe, activityIntent)
                    }
                }
            }

            is FinishWithResult -> {
                // The result is always RESULT_OK, with the single extra named resultName, before
                // the activity closes.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(command.resultName, command.result))
                activity.finish()
            }

            else -> super.applyCommand(command)
        }
    }

    /**
     * Tab identity is the tag prefix plus screenKey; the visible tab is the first fragment with
     * that prefix that is not hidden.
     */
    fun fragmentShowOrCreateAndShow(fragment: OpenBottomBarFragment) {
        val currentFragment = fragmentManager.fragments
            .firstOrNull { it.isHidden.not() && it.tag?.startsWith("gpm.tnt-premier.fragment.") == true }
        var toShowFragment = fragmentManager.findFragmentByTag("gpm.tnt-premier.fragment.${fragment.screen.screenKey}")

        // Reselecting the visible tab does nothing unless isNeedRecreate is set.
        if (currentFragment != null && toShowFragment != null && currentFragment == toShowFragment) {
            if (fragment.isNeedRecreate) {
                fragmentManager.beginTransaction()
                    .remove(toShowFragment)
                    .commitNow()
                fragmentShowOrCreateAndShow(fragment)
            }
            return
        }

        // Hiding the old tab and adding or showing the new one happen in a single transaction.
        val transaction = fragmentManager.beginTransaction()
        if (currentFragment != null) {
            transaction.hide(currentFragment)
            currentFragment.userVisibleHint = false
        }

        // A missing tab is created from the screen and added under its tagged name, so later calls
        // find and reuse it.
        if (toShowFragment == null) {
            toShowFragment = (fragment.screen as SupportAppScreen).getFragment()
            if (toShowFragment != null) {
                transaction.add(
                    containerId,
                    toShowFragment,
                    "gpm.tnt-premier.fragment.${(fragment.screen as SupportAppScreen).screenKey}"
                )
            }
        }

        if (toShowFragment != null) {
            transaction.show(toShowFragment)
            toShowFragment.userVisibleHint = true
        }

        // commitNow completes the transaction first, so onBottomScreenSelected runs on a fragment
        // that is already added and shown.
        transaction.commitNow()
        (toShowFragment as? BottomBarFragment)?.onBottomScreenSelected()
    }
}
