@file:JvmName("InAppPreviewDialogMobilePreviewKt")

package one.premier.feature.in_app_review.ui.impl.preview

import androidx.compose.runtime.Composable

import one.premier.feature.in_app_review.ui.api.entity.DialogMode
import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState
import one.premier.feature.in_app_review.ui.api.entity.ThumbRate
import one.premier.feature.in_app_review.ui.impl.ui.DialogParams

/**
 * Builds dialog state for previews only. The title, description, placeholder and button texts come
 * from dialogStrings. The error is always the same fixed message, whatever text is passed.
 */
@Composable
public fun buildPreviewSate(
  dialogMode: DialogMode,
  rate: ThumbRate? = ThumbRate.None,
  dialogStrings: DialogParams,
  text: String? = "",
): InAppReviewDialogState = InAppReviewDialogState(
  dialogMode = dialogMode,
  selectedThumb = rate,
  title = dialogStrings.title,
  description = dialogStrings.description,
  text = text,
  placeholder = dialogStrings.placeholder,
  buttonActionText = dialogStrings.buttonActionText,
  buttonCloseText = dialogStrings.buttonCloseText,
  error = "Вы достигли лимита по символам",
)
