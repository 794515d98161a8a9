/*
 * Holds the app's fixed colour palette as one singleton object, initialised on first access, whose
 * Color values components such as PlayerButton reference directly for their defaults. Two preview
 * background constants sit beside them as raw Long values rather than Color objects.
 */
package ru.renritec.player.ui.utils.colors

import androidx.compose.ui.graphics.Color

/**
 * Silences static-analysis warnings about the many hex literals in this object.
 */
@Suppress("MagicNumber", "CyclomaticComplexMethod")
object PlayerColor {
    /**
     * Kept as a const Long rather than a Color so it can go where a compile-time constant is
     * required, such as an annotation argument; the dark value uses the same digits as bunker.
     */
    const val COMPOSE_PREVIEW_BACKGROUND_DARK = 0xFF14191FL
    const val COMPOSE_PREVIEW_BACKGROUND_LIGHT = 0xFFFFFFFFL

    // Mono
    val bokaraGrey = Color(0xFF14191F)
    /**
     * Each literal is ARGB with alpha in the leading byte, so the 0xFF entries are opaque while
     * those starting with 0x40, 0x80, 0x8F or 0x99 are translucent.
     */
    val white = Color(0xFFFFFFFF)
    val whiteTranparent40 = Color(0x40FFFFFF)
    /**
     * Has the same value as bokaraGrey but is an independent property, so editing one leaves the
     * other unchanged.
     */
    val bunker = Color(0xFF14191F)
    val cadetBlue = Color(0xFFA7B4C4)
    val shuttleGray = Color(0xFF5A6877)
    val catskillWhite = Color(0xFFE4EEF4)
    val wildSand = Color(0xFFF6F6F6)
    val ebonyClay = Color(0xFF242D36)
    val ebonyClay2 = Color(0xFF29333D)
    val ebonyClay3 = Color(0xFF1C232B)
    val ebonyClay4 = Color(0xFF212932)
    val athensGray = Color(0xFFE1E5EA)
    val athensGray2 = Color(0xFFEAEDF1)
    val cerulean = Color(0xFF00A1E7)
    val dodgerBlue = Color(0xFF42A4FF)
    val alizarinCrimson = Color(0xFFEC2A2A)
    val ebb = Color(0xFFEAE1E5)
    val alto = Color(0xFFCECECE)
    val tundora = Color(0xFF404040)
    val heather = Color(0xFFBFC9D4)
    val oxfordBlue = Color(0xFF3D4A58)
    val deepBlack = Color(0x99000000)
    val blackTransparent50 = Color(0x80000000)
    val blackTransparent56 = Color(0x8F000000)
    val blueBayou = Color(0xFF556082)
    val mainBlack = Color(0xFF14151D)
    val mineShaft = Color(0xFF333333)

    // GrayBlue
    val grayBlue10 = Color(0xFFEEF6FA)
    val grayBlue30 = Color(0xFFD8E7F2)
    val grayBlue50 = Color(0xFFAFC5E0)
    val grayBlue70 = Color(0xFF8299BB)
    val grayBlue90 = Color(0xFF617198)
    val grayBlue100 = Color(0xFF494F6C)
    /**
     * Has the same value as grayBlue50 but is a separate property, so changing one leaves the
     * other as it is.
     */
    val periwinkleGray = Color(0xFFAFC5E0)

    // LightBlue
    val lightBlue = Color(0xFFB0E5EC)

    // Grey
    val grey = Color(0xFF1F2029)
    val grey20 = Color(0xFFA1A1A5)
    val grey40 = Color(0xFF727377)
    val grey60 = Color(0xFF727377)
    val grey80 = Color(0xFF43444A)

    // Blue
    val darkBlue = Color(0xFF0087D2)
    val cloudBlue = Color(0xFFE8F8FC)
    val violet = Color(0xFF6762AA)
    val mediumPurple = Color(0xFF966DD9)
    val blueViolet = Color(0xFF7784E8)
    val fuchsiaBlue = Color(0xFF8157C5)
    val blue = Color(0xFF1471FC)
    val blueAccent = Color(0xFF0096D8)

    val pottersClay = Color(0xFF845439)

    // Yellow
    val goldenTainoi = Color(0xFFFFD15A)
    val selectiveYellow = Color(0xFFFFB800)

    // Red
    val red = Color(0xFFEB4D4A)
    val darkRed = Color(0xFFC93936)

    // Green
    val green = Color(0xFF6CBF45)
    val emerald = Color(0xFF52C78F)
    val apple = Color(0xFF48B13E)
    val baliHai = Color(0xFF889BAF)

    // Unclassified
    val brightGray = Color(0xFF3A3F45)
    val gray = Color(0xFF7F7F7F)
    val shuttleGrey = Color(0xFF5A5F65)
    val pinkSwan = Color(0xFFB2B2B2)
    val silver = Color(0xFFB9B9B9)
    val whisper = Color(0xFFECECEC)
    val paragraph = Color(0xFFD0D0D2)
    val helsinki = Color(0xFFB455C3)
    val electricViolet = Color(0xFF9A13ED)
}
