package one.premier.icons.editor

import one.premier.Icons

/**
 * Obtains the [IconsEditor] object for accessing editor icons.
 *
 * Extends the [Icons] object to get access to the editor icons:
 * ```
 * val deleteIcon = Icons.Editor.Delete
 * ```
 */
public val Icons.Editor: IconsEditor
    get() = IconsEditor
