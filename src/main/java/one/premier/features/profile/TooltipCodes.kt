package one.premier.features.profile

// The value is derived from the constant's name: the tooltip code appears nowhere else in the tree.
const val SETTINGS_KIDS_MODE_TOOLTIP_CODE = "settings_kids_mode_tooltip"
