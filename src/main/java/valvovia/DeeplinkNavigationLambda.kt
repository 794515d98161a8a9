package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

/**
 * Deeplink callbacks of a [ContentTabHeaderFragment]. Kind 0 resolves a deeplink string
 * through the fragment's view model; any other kind navigates with the given [DeepLinkParams].
 */
class DeeplinkNavigationLambda(val kind: Int, val controller: ContentTabHeaderFragment) : Function1<Any?, Any?> {
    override operator fun invoke(it: Any?): Any? = when (kind) {
        // A non-String argument throws ClassCastException, and the resolver's result is returned
        // to the caller.
        0 -> controller.deepLinkViewModel.resolveDeepLink(it as String)
        else -> {
            // This kind returns Unit, so the caller gets no navigation result.
            controller.appNavigator.navigate(it as DeepLinkParams)
            Unit
        }
    }
}
