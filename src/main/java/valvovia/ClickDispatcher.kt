/*
 * Routes a click to one of eleven widget handlers, picked by the integer branch fixed at
 * construction, so one listener class can serve many views. target is cast to the type that branch
 * expects when the click arrives, not when the listener is built. A target of the wrong type
 * therefore throws ClassCastException only on click. Branches that read a nullable callback from
 * the target call it only when it is set.
 */
package valvovia

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.evtatia.sdk.gui.dialog.YmBaseInfoDialog
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryIconView
import ru.evtatia.sdk.gui.widget.informer.InformerActionView
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateView
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView
import spay.sdk.view.SPayButton

/**
 * Any branch value other than 0 through 9, including negatives, falls into the SPayButton path.
 */
class ClickDispatcher(
    val target: Any?,
    val branch: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // branch selects which view's click handling runs
        when (branch) {
            0 -> yads.rb.a(target as yads.rb, view)
            1 -> {
                // Branch 1 closes the dialog given as target, which must be a BottomSheetDialog or
                // the cast throws.
                val dialog: AppCompatDialog = target as BottomSheetDialog
                val companion = YmBaseInfoDialog.Companion
                dialog.dismiss()
            }
            2 -> {
                val dialog = target as YmBaseInfoDialog
                val companion = YmBaseInfoDialog.Companion
                val m = dialog.m
                // If the target has no callback set yet, the click is silently ignored; the same
                // holds for branches 4 to 8.
                if (m != null) {
                    m.invoke()
                }
            }
            3 -> TextInputView.c(target as TextInputView)
            4 -> {
                val view1 = target as HeadlinePrimaryActionView
                val g = HeadlinePrimaryActionView.g
                val e = view1.f
                if (e != null) {
                    e.onActionClick()
                }
            }
            5 -> {
                val view1 = target as HeadlinePrimaryIconView
                val g = HeadlinePrimaryIconView.g
                val e = view1.e
                if (e != null) {
                    e.onIconClick()
                }
            }
            6 -> {
                val view1 = target as InformerActionView
                val p = InformerActionView.p
                val m = view1.m
                if (m != null) {
                    m.onActionClick()
                }
            }
            7 -> {
                val view1 = target as EmptyStateLargeView
                val l = EmptyStateLargeView.l
                val k = view1.k
                if (k != null) {
                    k.invoke()
                }
            }
            8 -> {
                val view1 = target as EmptyStateView
                val l = EmptyStateView.l
                val k = view1.k
                if (k != null) {
                    k.invoke()
                }
            }
            // Branch 9, like branch 0, passes the clicked view through to the handler as well as
            // the target.
            9 -> BankCardView.d(target as BankCardView, view)
            else -> SPayButton.a(target as SPayButton, view)
        }
    }
}
