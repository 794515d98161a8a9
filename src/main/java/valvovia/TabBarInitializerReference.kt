package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.objects.account.ProfileConfigResponse

/**
 * Wraps initialize as a suspend function value, so the fragment method can be passed
 * wherever a tab-bar callback is expected.
 */
class TabBarInitializerReference(
    private val receiver: UniversalGalleryFragmentCompose,
) : suspend (ProfileConfigResponse.Result.TabBar) -> Unit {
    override suspend operator fun invoke(bar: ProfileConfigResponse.Result.TabBar) {
        receiver.initialize(bar)
    }
}
