/*
 * Extension helpers that turn the loosely typed model and drawable arguments into values Coil can
 * load, or into null.
 */
package one.premier.feature.image.loader.impl.data

import android.content.Context
import android.graphics.drawable.Drawable

// Strings of the form "resources://<type>/<name>" are resolved to a resource id
fun Any?.resolveLegacyLoadModel(context: Context): Any? {
    val model = this
    if (model == null) return null

    if (model is Int) return model

    val path = (model as? String)?.trim() ?: return model
    if (path.isBlank()) return null
    if (!path.startsWith("resources://")) return path

    val parts = path.removePrefix("resources://").split('/')
    if (parts.size != 2) return null

    val resourceType = parts[0]
    val resourceName = parts[1]
    val resourceId = context.resources.getIdentifier(
        resourceName,
        resourceType,
        context.packageName,
    )

    // getIdentifier returns 0 for an unknown resource, and that becomes null.
    return resourceId.takeIf { it != 0 }
}

fun Any?.resolveLegacyDrawableOrNull(context: Context): Drawable? {
    val resolved = resolveLegacyLoadModel(context) ?: return null

    // A Drawable comes back from resolveLegacyLoadModel unchanged, so it is returned as is.
    if (resolved is Drawable) return resolved

    val drawableId = resolved as? Int ?: return null
    return runCatching { context.resources.getDrawable(drawableId, context.theme) }.getOrNull()
}
