package ru.evtatia.sdk.guiCompose.views.icons

/**
 * Shape an icon view clips its content to.
 */
enum class IconShapeType { CIRCLE, RECTANGLE }
