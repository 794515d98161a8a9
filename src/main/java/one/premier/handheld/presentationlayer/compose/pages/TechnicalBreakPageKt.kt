/*
 * Makes a ComposeView visible, then replaces its content with a freshly created technical break
 * page.
 */
@file:JvmName("TechnicalBreakPageKt")

package one.premier.handheld.presentationlayer.compose.pages

import android.view.View
import androidx.compose.ui.platform.ComposeView

fun ComposeView.showTechnicalBreak(
    onActionClick: () -> Unit = {}
) {
    this.visibility = View.VISIBLE
    this.setContent {
        TechnicalBreakPage(onActionClick).Create()
    }
}
