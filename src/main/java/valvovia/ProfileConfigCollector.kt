/*
 * Collects the profile screen's config state, keeps only ProfileConfigEntity values and drops
 * those whose ModuleDispatcher2 key equals the previous one. It hands each remaining value to a
 * MainEffectCoroutine bound to the fragment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.objects.account.ProfileConfigEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

class ProfileConfigCollector(
    @JvmField val fragment: ProfileFragmentCompose,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val configState = fragment.controller.accountManager.profileConfigState()
        configState
            .filterIsInstance<ProfileConfigEntity>()
            .distinctUntilChangedBy(ModuleDispatcher2(16))
            .collectLatest(MainEffectCoroutine(3, fragment, null))
    }
}
