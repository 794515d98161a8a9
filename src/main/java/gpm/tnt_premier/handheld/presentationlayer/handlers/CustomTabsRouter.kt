/*
 * Opens a URL in a Custom Tab that has a share menu item and a visible page title; the toolbar
 * takes the caller's color resource, or the default primary color when none is given.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.content.Context
import android.net.Uri

import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import gpm.tnt_premier.handheld.presentationlayer.navigation.ExternalBrowserOrWebViewFallback
import gpm.tnt_premier.uikit.R

import one.premier.base.composekit.presentationlayer.ICustomTabsRouter

import saschpe.android.customtabs.CustomTabsHelper

class CustomTabsRouter : ICustomTabsRouter {
    @ColorRes
    private val defaultToolbarColor: Int = R.color.color_primary

    override fun openCustomTab(
        context: Context,
        url: String?,
        @ColorRes toolbarColor: Int?
    ) {
        CustomTabsIntent.Builder()
            .addDefaultShareMenuItem()
            .setShowTitle(true)
            .setToolbarColor(
                ContextCompat.getColor(
                    context,
                    toolbarColor ?: defaultToolbarColor
                )
            )
            .build()
            .apply {
                // Any Throwable thrown while preparing or opening the tab is printed and
                // swallowed, so openCustomTab never passes a failure to its caller.
                try {
                    // The keep-alive extra goes onto the built intent before it is opened, so that
                    // the launch carries it.
                    CustomTabsHelper.addKeepAliveExtra(context, intent)

                    CustomTabsHelper.openCustomTab(
                        context,
                        this,
                        Uri.parse(url),
                        ExternalBrowserOrWebViewFallback()
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
    }
}
