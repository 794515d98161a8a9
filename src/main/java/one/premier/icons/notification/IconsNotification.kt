package one.premier.icons.notification

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.Icons
import one.premier.icons.placeholderIcon

/**
 * Object group for the notification icons (snackbars, info blocks). Their artwork is not in the
 * tree, so each is a placeholder in a colour that tells the kinds apart.
 */
public object IconsNotification

public val Icons.notification: IconsNotification
    get() = IconsNotification

private val successImage: ImageVector by lazy { placeholderIcon("Success", Color(0xFF43A047)) }
private val errorImage: ImageVector by lazy { placeholderIcon("Error", Color(0xFFE53935)) }
private val neutralImage: ImageVector by lazy { placeholderIcon("Neutral", Color(0xFF9E9E9E)) }

public val IconsNotification.Success: ImageVector
    get() = successImage

public val IconsNotification.Error: ImageVector
    get() = errorImage

public val IconsNotification.Neutral: ImageVector
    get() = neutralImage

/** The handheld screens' names for the same icons. */
public val IconsNotification.success: ImageVector
    @JvmName("getSuccessIcon")
    get() = successImage

public val IconsNotification.error: ImageVector
    @JvmName("getErrorIcon")
    get() = errorImage

public val IconsNotification.neutral: ImageVector
    @JvmName("getNeutralIcon")
    get() = neutralImage
