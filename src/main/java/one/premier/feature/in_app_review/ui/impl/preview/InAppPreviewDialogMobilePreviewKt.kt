/*
 * Builds an InAppReviewDialogState for previews. Title, description, placeholder and button texts
 * are copied from DialogParams, and mode, rate and input come from the arguments.
 */
@file:JvmName("InAppPreviewDialogMobilePreviewKt")

package one.premier.feature.in_app_review.ui.impl.preview

import androidx.compose.runtime.Composable

import one.premier.feature.in_app_review.ui.api.entity.DialogMode
import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState
import one.premier.feature.in_app_review.ui.api.entity.ThumbRate
import one.premier.feature.in_app_review.ui.impl.ui.DialogParams

/**
 * A null rate becomes ThumbRate.None and a null text becomes an empty input, so callers may pass
 * either. The additional text is always the same fixed string, whatever the arguments.
 */
@Composable
internal fun buildPreviewSate(
  dialogMode: DialogMode,
  rate: ThumbRate? = ThumbRate.None,
  dialogStrings: DialogParams,
  text: String? = "",
): InAppReviewDialogState = InAppReviewDialogState(
  dialogMode = dialogMode,
  thumbRate = rate ?: ThumbRate.None,
  titleText = dialogStrings.title,
  descriptionText = dialogStrings.description,
  inputText = text.orEmpty(),
  placeholderText = dialogStrings.placeholder,
  buttonActionText = dialogStrings.buttonActionText,
  buttonCloseText = dialogStrings.buttonCloseText,
  additionalText = "Вы достигли лимита по символам",
)
