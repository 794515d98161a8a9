/*
 * Shows a dialog saying the user is already authorized, and reports the user's choice back as a
 * fragment result stored under RESULT_KEY. Pressing continue reports true. Any other dismissal
 * reports false. The resultSent flag links these two paths: sendResult sets it, and onDismiss
 * checks it. This stops the continue path, which posts true and then dismisses, from also posting
 * false. The companion's show flushes pending transactions before looking up TAG, so repeated
 * calls add at most one instance.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.content.DialogInterface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import gpm.tnt_premier.uikit.R

import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.x.XBigClose
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.theme.PremierTheme

class AuthAlreadyAuthorizedDialog : AbstractComposeTransformerDialog() {

    /**
     * Stays false until sendResult runs. onDismiss reads it to decide whether a false result still
     * has to be posted.
     */
    private var resultSent = false

    @Composable
    override fun onCreateContent() {
        val modalShape = RoundedCornerShape(Rounding.m)
        // The card is capped at 430 dp wide and clipped to the modal rounding before the
        // background is drawn, so the background and the children share the rounded corners.
        Box(
            modifier = Modifier
                .widthIn(max = 430.dp)
                .clip(modalShape)
                .background(PremierTheme.colorScheme.bgModal),
            contentAlignment = Alignment.TopStart,
        ) {
            // The corner close button is drawn only on tablets. It dismisses without sending a
            // result, so onDismiss posts false.
            if (isTablet) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(12.dp)
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(PremierTheme.colorScheme.stateActiveTransparent),
                    contentAlignment = Alignment.Center,
                ) {
                    ButtonSimple(
                        size = ButtonSimpleProperties.Size.M,
                        type = ButtonSimpleProperties.Type.Ghost,
                        icon = IconsGeneral.XBigClose,
                        onClick = { dismiss() },
                    )
                }
            }
            // On tablets the padding is 40 dp top, 30 dp end and 32 dp bottom. On phones it is 24
            // dp top, 32 dp end and 24 dp bottom. The start padding is 32 dp in both cases.
            val verticalPadding = if (isTablet) 40.dp else 24.dp
            Column(
                modifier = Modifier.padding(
                    start = 32.dp,
                    top = verticalPadding,
                    end = if (isTablet) 30.dp else 32.dp,
                    bottom = if (isTablet) 32.dp else 24.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // On phones, a rounded 40 by 4 dp bar and a 20 dp spacer are drawn above the
                // title, in place of the tablet close button.
                if (!isTablet) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(PremierTheme.colorScheme.iconSecondary)
                            .then(Modifier.width(40.dp))
                            .then(Modifier.height(4.dp))
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }

                Text(
                    text = stringResource(R.string.auth_deeplink_already_authorized),
                    style = PremierTheme.typography.heading1,
                    color = PremierTheme.colorScheme.text,
                    textAlign = TextAlign.Center
                )

                // The order matters: true is sent before dismiss, so by the time onDismiss runs,
                // resultSent is already set and no false follows.
                Button(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.continue_btn_text),
                    type = ButtonProperties.Type.Primary,
                    size = if (isTablet) ButtonProperties.Size.L else ButtonProperties.Size.M,
                    onClick = {
                        sendResult(result = true)
                        dismiss()
                    },
                )
            }
        }
    }

    /**
     * When the dialog closes without an earlier result, false is posted once. After continue,
     * nothing more is posted.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!resultSent) {
            sendResult(result = false)
        }
        super.onDismiss(dialog)
    }

    /**
     * Marks the result as sent, then posts a bundle holding the boolean under RESULT_KEY.
     * RESULT_KEY is also used as the request key a listener registers for.
     */
    fun sendResult(result: Boolean) {
        resultSent = true
        setFragmentResult(
            requestKey = RESULT_KEY,
            result = bundleOf(RESULT_KEY to result)
        )
    }

    companion object {
        const val TAG = "AuthAlreadyAuthorizedDialog"
        const val RESULT_KEY = "authAlreadyAuthorizedResult"

        fun newInstance(): AuthAlreadyAuthorizedDialog = AuthAlreadyAuthorizedDialog()

        /**
         * Executing pending transactions first makes a dialog that was just shown but not yet
         * committed visible to findFragmentByTag. For example, two quick calls in a row show one
         * dialog, not two.
         */
        fun show(fragmentManager: FragmentManager) {
            fragmentManager.executePendingTransactions()
            val currentDialog = fragmentManager.findFragmentByTag(TAG)
            if (currentDialog == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}
