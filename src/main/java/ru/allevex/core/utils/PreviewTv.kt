/*
 * Renders four previews: light and dark at 1080 and 720 TV sizes.
 */
package ru.allevex.core.utils

@PreviewTvLightDark1080

@PreviewTvLightDark720

annotation class PreviewTv
