package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable view for displaying a list item with a progress bar and an additional tag.
 *
 * This composable function displays a title, an optional hint, a progress bar
 * and a tag with additional content. It is typically used in list settings where each item can represent a category or option
 * with a progress indicator and a tag for extra information.
 *
 * @param title The main text displayed as the title.
 * @param value The content inside the tag associated with the title.
 * @param modifier Modifier to be applied to the layout. Allows customization of padding, background color, etc.
 * @param hint An optional hint text displayed below the title. Provides additional context to the user.
 * @param progress The fraction of the progress bar filled, ranging between 0.0 and 1.0.
 * @param isLoading A boolean that indicates whether the view should display a loading animation.
 * @param onClick Callback to be invoked when the entire item is clicked.
 */
@Composable
fun ItemTagProgressView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    hint: String? = null,
    @FloatRange(0.0, 1.0)
    progress: Float = 0.0f,
    isLoading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Only the trailing content differs from ItemProgressView: a tag holding value. @FloatRange is
    // a lint hint with no runtime check, so a progress outside 0.0 to 1.0 is passed on unchanged.
    // Every other argument, including the click callback and loading flag, goes through as given.
    ItemProgressView(
        title = title,
        modifier = modifier,
        hint = hint,
        progress = progress,
        isLoading = isLoading,
        onClick = onClick,
        content = { ItemTagProgressViewContent(value) }
    )
}
