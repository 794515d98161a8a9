/*
 * Collects Int values and passes each one to the collapsing header with the isMain flag and the
 * notification panel opener, but only while the current profile is the main one.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import kotlinx.coroutines.flow.FlowCollector

class NotificationClickCollector(
    private val fragment: ContentTabHeaderFragment,
    private val isMain: Boolean,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // For any other profile the value is dropped, so the header's click setup is left as it
        // was.
        if (fragment.profileViewModel.controller.accountManager.isCurrentProfileMain().not()) return
        fragment.holder?.collapsingHandler?.setNotificationClick(
            value,
            isMain,
            fragment::openNotificationPanel
        )
    }
}
