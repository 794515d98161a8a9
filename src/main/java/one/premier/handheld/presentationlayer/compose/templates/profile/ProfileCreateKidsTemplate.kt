package one.premier.handheld.presentationlayer.compose.templates.profile

/**
 * Tests find nodes by these exact strings, so renaming them breaks lookups.
 */
public const val PROFILE_SETTINGS_SELECTOR_BOX_TAG: String = "selectorBox"

public const val PROFILE_AVATARS_LIST_TAG: String = "avatarsList"

public const val PIN_CHECKBOX_TAG: String = "pinCheckbox"

public const val PROFILE_CREATE_KIDS_SCREEN_TAG: String = "profileCreateKidsPage"
