/*
 * Opens the page-not-found route, popping the back stack up to and including a route picked by
 * error type.
 */
package valvovia

import androidx.navigation.NavHostController

import gpm.tnt_premier.objects.HttpApiException

import one.premier.base.common.IEvent
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore

internal fun pageNotFoundNavigation(
    event: IEvent,
    navController: NavHostController,
) {
    // The cast assumes a PageNotFoundError; HTTP API errors pick ChannelCard, anything else
    // EMPTY_PAGE.
    val errorParam = when ((event as ChannelCardTabsStore.PageNotFoundError).throwable) {
        is HttpApiException -> "ChannelCard"
        else -> "EMPTY_PAGE"
    }
    navController.navigate("PAGE_NOT_FOUND_TAG") { popUpTo(errorParam) { inclusive = true } }
}
