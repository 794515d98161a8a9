package ru.evtatia.sdk.guiCompose.views.tags

/**
 * Kind of tag button, in the order TagButton's documentation lists them.
 */
enum class TagButtonType { NORMAL, FADE, STROKE, INVERSE }
