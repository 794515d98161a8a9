/*
 * Routes a click to one of sixteen handlers chosen by index, casting first and second to the types
 * that branch expects. The listener holds only its three constructor values, so one class can be
 * attached to many unrelated views. The clicked view is passed on only to the branches that call a
 * static helper. If index is paired with a first or second of the wrong type, the click throws
 * ClassCastException.
 */
package valvovia

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import gpm.tnt_premier.features.video.presentationlayer.adapters.holders.VideoCellHolder
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import ru.welsavia.channelone.tv1player.dialog.WarningDialogBuilder
import ru.evtatia.sdk.gui.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.gui.widgetV2.pager.image.ImageViewPager
import ru.evtatia.sdk.gui.widgetV2.shopping.card.ShoppingCardMedium
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView

class DispatchingClickListener(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {

    /**
     * Any index outside 0 to 14, including a negative one, falls through to the BankCardView
     * branch at the end.
     */
    override fun onClick(view: View) {
        when (index) {
        // bindingAdapterPosition is read at click time, so a holder that is no longer bound
        // reports RecyclerView.NO_POSITION (-1) rather than its earlier slot.
        0 -> { (first as VideoCellHolder).listener.onCardItemClicked(second as ResultsItemCardgroup, (first as VideoCellHolder).bindingAdapterPosition) }
        // The dialog is dismissed before the optional builder callback runs. A null callback
        // leaves only the dismissal.
        1 -> with(first as Dialog) { dismiss(); (second as WarningDialogBuilder).d?.invoke() }
        2 -> yads.j72.a(first as yads.j72, second as CheckBox, view)
        3 -> yads.n0.a(first as yads.n0, second as yads.u90, view)
        4 -> yads.pb.a(first as yads.pb, second as yads.r90, view)
        // Cases 5 to 7 report the item id to the listener first and dismiss afterwards. They
        // differ only in which bottom-sheet class and item type they cast to.
        5 -> with(first as YmBottomSheetDialog) {
                val dialogItem = second as YmBottomSheetDialog.DialogItem
                m.itemClick(dialogItem.itemId)
                this.dismiss()
            }
        6 -> with(first as ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog) {
                val menuItem = second as ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem.MenuLargeItem
                listener.itemClick(menuItem.itemId)
                dismiss()
            }
        7 -> with(first as ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog) {
                val menuItem = second as ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem.MenuItem
                listener.itemClick(menuItem.itemId)
                dismiss()
            }
        // In cases 8 to 10, first serves only as a non-null gate. What gets invoked is the lambda
        // held by second, and nothing happens when either is null.
        8 -> with(first as Function1<Boolean, Unit>?) { if (this != null) (second as ImageViewPager).apply { l?.let { it(isBookmarkEnabled()) } } }
        9 -> with(first as Function0<Unit>?) { if (this != null) (second as ShoppingCardMedium).apply { v?.let { it() } } }
        10 -> with(first as Function1<Boolean, Unit>?) { if (this != null) (second as ShoppingCardMedium).apply { t?.let { it(isBookmarkEnabled()) } } }
        11 -> ru.evtatia.sdk.kassa.payments.contract.P.a(first as ru.evtatia.sdk.kassa.payments.contract.P, second as ru.evtatia.sdk.kassa.payments.model.O, view)
        12 -> ru.evtatia.sdk.kassa.payments.contract.P.a(first as ru.evtatia.sdk.kassa.payments.contract.P, second as ru.evtatia.sdk.kassa.payments.model.I, view)
        13 -> ru.evtatia.sdk.kassa.payments.contract.P.a(first as ru.evtatia.sdk.kassa.payments.contract.P, second as String, view)
        14 -> BankCardView.q(first as BankCardView, second as Intent, view)
        else -> BankCardView.e(first as BankCardView, second as ru.evtatia.sdk.kassa.payments.ui.view.a_2, view)
        }
    }
}
