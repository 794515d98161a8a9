/*
 * Holds the test tag AvatarContent puts on the avatar circle for UI tests.
 */
package ru.evtatia.sdk.guiCompose.views.avatars

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object AvatarTestTags {
    const val AVATAR = "Avatar.avatar"
}
