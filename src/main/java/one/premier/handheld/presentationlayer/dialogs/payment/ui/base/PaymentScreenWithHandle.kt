/*
 * Wraps payment dialog content in a full-width box and pushes the content down by a top padding
 * that depends on whether the device is a tablet. On non-tablet screens a handle image is also
 * drawn, centred, 16 dp from the top.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.handheld.presentationlayer.dialogs.payment.ui.molecule.PaymentDialogHandle
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

@Composable
fun PaymentScreenWithHandle(content: @Composable ()-> Unit){
    val ds = LocalDeviceScreenConfiguration.current
    // Tablets get 64 dp above the content and no handle. Every other device gets 20 dp, and the
    // handle is drawn inside that gap.
    val topSpace = when{
        ds.isTablet -> 64.dp
        else -> 20.dp
    }

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = topSpace),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            content()

        }

        // The handle is declared after the column, so the Box draws it above the content wherever
        // the two overlap.
        if (!ds.isTablet) {
            PaymentDialogHandle(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp)
            )
        }
    }
}
