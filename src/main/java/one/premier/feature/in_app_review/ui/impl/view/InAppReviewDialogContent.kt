/*
 * Builds the body of the in-app review dialog from an InAppReviewDialogState and decides which
 * sections appear from dialogMode and thumbRate. While no rate is chosen in DidNotRate mode, two
 * thumb icons are offered; each tap gives a short vibration and then reports OnRateClick. After a
 * rate is picked, a text area plus action and cancel buttons appear, and Pending mode turns the
 * text area and both buttons into skeletons. Every user event leaves through the single listener
 * as an InAppReviewDialogAction.
 */
package one.premier.feature.in_app_review.ui.impl.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.feature.in_app_review.ui.api.entity.DialogMode
import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState
import one.premier.feature.in_app_review.ui.api.entity.ThumbRate
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.clap.ClapDislike01
import one.premier.icons.general.clap.ClapDislike02
import one.premier.icons.general.clap.ClapLike01
import one.premier.icons.general.clap.ClapLike02
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.textarea.TextArea
import one.premier.ui_mobile.molecules.textarea.TextAreaProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun InAppReviewDialogContent(
    state: InAppReviewDialogState,
    isWide: Boolean,
    listener: (InAppReviewDialogAction) -> Unit,
) {
    // Wide layouts simply fill the width; narrow ones keep clear of the navigation bar, animate
    // size changes as sections appear or disappear, and add side and bottom padding.
    val modifier = when (isWide) {
        true -> Modifier.fillMaxWidth()
        false -> Modifier
            .navigationBarsPadding()
            .animateContentSize()
            .wrapContentWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 20.dp)
    }
    // Pending is shown as placeholders rather than hidden, so the buttons and text area keep their
    // place while the result is awaited.
    val isSkeleton = state.dialogMode == DialogMode.Pending

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.titleText,
            style = PremierTheme.typography.heading1,
            color = PremierTheme.colorScheme.text,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            text = state.descriptionText,
            style = PremierTheme.typography.body2,
            color = PremierTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center
        )

        // The thumb row exists only in DidNotRate mode; in other modes only the texts and the
        // allowed buttons remain.
        if (state.dialogMode == DialogMode.DidNotRate) {
            Row(
                modifier = Modifier.padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(28.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The context is read here so it can key the remembered click lambdas and be
                // handed to both the vibration and the listener.
                val context = LocalContext.current
                ThumbIcon(
                    rate = ThumbRate.Like,
                    selected = state.thumbRate == ThumbRate.Like,
                    enabled = state.thumbRate == ThumbRate.None,
                    onClick = remember(context, listener) {
                        {
                            // The vibration fires before the listener, so feedback comes even if
                            // the listener changes state and removes this row.
                            VibrationManager.triggerVibration(
                                context = context,
                                effectId = VibrationEffectId.SHORT
                            )
                            listener(InAppReviewDialogAction.OnRateClick(ThumbRate.Like, context))
                        }
                    }
                )
                ThumbIcon(
                    rate = ThumbRate.Dislike,
                    selected = state.thumbRate == ThumbRate.Dislike,
                    enabled = state.thumbRate == ThumbRate.None,
                    onClick = remember(context, listener) {
                        {
                            VibrationManager.triggerVibration(
                                context = context,
                                effectId = VibrationEffectId.SHORT
                            )
                            listener(InAppReviewDialogAction.OnRateClick(ThumbRate.Dislike, context))
                        }
                    }
                )
            }
        }

        if (state.dialogMode == DialogMode.DidNotRate && state.thumbRate != ThumbRate.None) {
            // The field's text is held locally and seeded from state.inputText only when this
            // branch first enters composition; later changes to state.inputText do not overwrite
            // what is shown.
            val textValue = remember { mutableStateOf(TextFieldValue(state.inputText)) }

            TextArea(
                size = TextAreaProperties.Size.M,
                modifier = Modifier.padding(top = 20.dp),
                value = textValue.value,
                state = if (isSkeleton) TextAreaProperties.State.Skeleton else TextAreaProperties.State.Default,
                label = "",
                placeholder = state.placeholderText,
                maxLines = 6,
                maxChars = 300,
                supportingText = state.additionalText,
                onValueChange = remember(listener) {
                    { newValue ->
                        textValue.value = newValue
                        // The local value is updated before notifying the listener, so the field
                        // shows each keystroke without waiting for a new state.
                        listener(InAppReviewDialogAction.OnInputText(newValue.text))
                    }
                }
            )
        }

        // The primary button shows in Pending, whenever any rate is chosen, or in SentReview. For
        // example, DidNotRate with thumbRate None shows no button, while SentReview with None
        // still shows it.
        if (isSkeleton || state.thumbRate != ThumbRate.None || state.dialogMode == DialogMode.SentReview) {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                text = state.buttonActionText,
                type = ButtonProperties.Type.Primary,
                state = if (isSkeleton) ButtonProperties.State.Skeleton else ButtonProperties.State.Default,
                size = ButtonProperties.Size.L,
                onClick = remember(listener) {
                    {
                        listener(InAppReviewDialogAction.OnActionClick)
                    }
                },
            )
        }

        // The ghost close button is narrower than the action button: Pending, or DidNotRate with a
        // chosen rate. In SentReview only the action button is left.
        if (isSkeleton || (state.dialogMode == DialogMode.DidNotRate && state.thumbRate != ThumbRate.None)) {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = state.buttonCloseText,
                type = ButtonProperties.Type.Ghost,
                state = if (isSkeleton) ButtonProperties.State.Skeleton else ButtonProperties.State.Default,
                size = ButtonProperties.Size.L,
                onClick = remember(listener) {
                    {
                        listener(InAppReviewDialogAction.OnCancelClick)
                    }
                },
            )
        }
    }
}

/**
 * Draws one 48dp thumb image that can be tapped without a ripple, with the filled icon and primary
 * tint when selected and the outline icon with contrast tint otherwise.
 */
@Composable
fun ThumbIcon(
    rate: ThumbRate,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The selected flag picks the filled variant (02) over the outline one (01); None has no icon
    // of its own and falls back to the outline like.
    val imageVector = when (rate) {
        ThumbRate.Like -> if (selected) IconsGeneral.ClapLike02 else IconsGeneral.ClapLike01
        ThumbRate.Dislike -> if (selected) IconsGeneral.ClapDislike02 else IconsGeneral.ClapDislike01
        ThumbRate.None -> IconsGeneral.ClapLike01
    }

    // A remembered interaction source with indication null keeps taps working while drawing no
    // press effect.
    val interactionSource = remember { MutableInteractionSource() }

    Image(
        imageVector = imageVector,
        modifier = modifier
            .size(48.dp)
            .clickable(
                enabled = enabled,
                onClick = onClick,
                interactionSource = interactionSource,
                indication = null
            ),
        contentDescription = null,
        contentScale = ContentScale.Fit,
        colorFilter = if (selected) {
            // The selected tint uses the primary control colour so the chosen thumb stands out
            // from the unselected one.
            ColorFilter.tint(PremierTheme.colorScheme.controlPrimary)
        } else {
            ColorFilter.tint(PremierTheme.colorScheme.iconContrast)
        }
    )
}
