/*
 * Defines a fixed catalog of Jetpack Compose Color constants, grouped into nested singleton
 * objects that callers read by path, such as CoreColors.Solid.Gray.gray500. Solid holds fully
 * opaque colors: a few brand and utility values plus numbered ramps whose lightest step is 10 and
 * darkest is 950. Alpha holds translucent variants, and within each group the entries share one
 * RGB base or a small set of bases and differ in the alpha byte. There are no methods and no
 * mutable state. Each nested object compiles to its own class, so its values are created on first
 * access to that object and stay fixed afterward.
 */
package ru.allevex.tokens.tokens.core.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Raw color values organized by theme support and transparency.
 *
 * [CoreColors] contains all base color values defined across themes.
 * Colors are grouped and nested for clarity and structured access.
 *
 * ### Example usage:
 * ```kotlin
 * val background = CoreColors.Solid.Base.white
 * val overlay = CoreColors.Alpha.Gray.grayAlphaDark57
 * ```
 */
@Immutable
data object CoreColors {

    /**
     * Solid color ramps and base colors.
     */
    data object Solid {

        /** Brand colors. */
        data object Brand {
            /**
             * Each value is a Long literal in 0xAARRGGBB order. The leading FF byte makes it fully
             * opaque, and the underscores only group the alpha, red, green and blue bytes for
             * reading.
             */
            val brandRenritec: Color = Color(0xFF_10_09_43)
            val brandRenritecRed: Color = Color(0xFF_ED_14_3B)
            /**
             * brandPremier has the same ARGB value as Solid.Yellow.yellow100, and that RGB,
             * FDDD2D, is also the base of every Alpha.Yellow entry. These are separate literals,
             * so changing one leaves the others as they are.
             */
            val brandPremier: Color = Color(0xFF_FD_DD_2D)
            /**
             * The RGB of brandYappy, 00E5BC, is the base that every Alpha.Teal entry uses.
             */
            val brandYappy: Color = Color(0xFF_00_E5_BC)
        }

        /** Base utility colors. */
        data object Base {
            /**
             * An alpha byte of 00 makes this fully transparent whatever its RGB. Drawing it with
             * normal source-over blending leaves the surface beneath unchanged.
             */
            val transparent: Color = Color(0x00000000)
            val white: Color = Color(0xFF_FF_FF_FF)
            /**
             * black is the slightly off-black 0C0C0D, while ultraBlack below is pure 000000.
             * Choose ultraBlack where exact zero channels are needed.
             */
            val black: Color = Color(0xFF_0C_0C_0D)
            val ultraBlack: Color = Color(0xFF_00_00_00)
        }

        /** Gray ramp for neutral interfaces. */
        data object Gray {
            /**
             * Every gray step has equal red, green and blue, so each one is neutral. For example,
             * gray500 is 80 80 80, or 128 of 255 per channel. The number grows as the color
             * darkens, from FA at gray10 to 1D at gray950.
             */
            val gray10: Color = Color(0xFF_FA_FA_FA)
            val gray25: Color = Color(0xFF_F4_F4_F4)
            val gray50: Color = Color(0xFF_E9_E9_E9)
            val gray100: Color = Color(0xFF_D5_D5_D5)
            val gray200: Color = Color(0xFF_BD_BD_BD)
            val gray300: Color = Color(0xFF_A4_A4_A4)
            val gray400: Color = Color(0xFF_93_93_93)
            val gray500: Color = Color(0xFF_80_80_80)
            val gray600: Color = Color(0xFF_6D_6D_6D)
            val gray700: Color = Color(0xFF_5C_5C_5C)
            val gray800: Color = Color(0xFF_4C_4C_4C)
            val gray900: Color = Color(0xFF_3B_3B_3B)
            val gray925: Color = Color(0xFF_2D_2D_2D)
            val gray950: Color = Color(0xFF_1D_1D_1D)
        }

        /** Genie ramp. */
        data object Genie {
            /**
             * As in the other ramps, lower numbers are lighter. genie950, 201351, is also the RGB
             * base of every Alpha.Genie entry.
             */
            val genie10: Color = Color(0xFF_FA_F8_FF)
            val genie25: Color = Color(0xFF_F7_F2_FF)
            val genie50: Color = Color(0xFF_EC_E1_FF)
            val genie100: Color = Color(0xFF_D0_C0_FF)
            val genie200: Color = Color(0xFF_BA_A5_FF)
            val genie300: Color = Color(0xFF_9F_83_FF)
            val genie400: Color = Color(0xFF_78_56_F2)
            val genie500: Color = Color(0xFF_64_42_DE)
            val genie600: Color = Color(0xFF_5A_38_D4)
            val genie700: Color = Color(0xFF_50_2E_CA)
            val genie800: Color = Color(0xFF_43_28_A8)
            val genie900: Color = Color(0xFF_34_1F_84)
            val genie925: Color = Color(0xFF_27_17_63)
            val genie950: Color = Color(0xFF_20_13_51)
        }

        /** Blue system. */
        data object Blue {
            /**
             * Alpha.Blue uses base 557DFF, which is not one of these steps, so editing this ramp
             * does not move any Alpha.Blue value.
             */
            val blue10: Color = Color(0xFF_F8_FA_FF)
            val blue25: Color = Color(0xFF_EE_F2_FF)
            val blue50: Color = Color(0xFF_DD_E5_FF)
            val blue100: Color = Color(0xFF_BD_CB_FF)
            val blue200: Color = Color(0xFF_A1_B2_FF)
            val blue300: Color = Color(0xFF_85_97_FF)
            val blue400: Color = Color(0xFF_6A_7B_FF)
            val blue500: Color = Color(0xFF_54_62_FF)
            val blue600: Color = Color(0xFF_46_4E_E2)
            val blue700: Color = Color(0xFF_3E_41_C4)
            val blue800: Color = Color(0xFF_39_38_A6)
            val blue900: Color = Color(0xFF_33_30_89)
            val blue925: Color = Color(0xFF_2D_2C_6C)
            val blue950: Color = Color(0xFF_1E_1D_3F)
        }

        /** Green system. */
        data object Green {
            /**
             * green300, 40CD63, is the RGB base of every Alpha.Green entry. The two are separate
             * literals, so they stay matched only if both are edited together.
             */
            val green10: Color = Color(0xFF_F4_FE_F5)
            val green25: Color = Color(0xFF_E6_FA_E9)
            val green50: Color = Color(0xFF_CD_F5_D3)
            val green100: Color = Color(0xFF_91_F2_A0)
            val green200: Color = Color(0xFF_63_E0_7D)
            val green300: Color = Color(0xFF_40_CD_63)
            val green400: Color = Color(0xFF_27_BB_53)
            val green500: Color = Color(0xFF_19_A6_48)
            val green600: Color = Color(0xFF_0F_91_42)
            val green700: Color = Color(0xFF_11_7B_3E)
            val green800: Color = Color(0xFF_0F_66_38)
            val green900: Color = Color(0xFF_11_4F_32)
            val green925: Color = Color(0xFF_10_3E_28)
            val green950: Color = Color(0xFF_0E_27_1B)
        }

        /** Red system. */
        data object Red {
            /**
             * Alpha.Red takes its bases from outside this ramp: FF1739 for its Dark entries and
             * FF4B55 for its Light entries.
             */
            val red10: Color = Color(0xFF_FF_F8_F8)
            val red25: Color = Color(0xFF_FF_ED_EE)
            val red50: Color = Color(0xFF_FF_DB_DD)
            val red100: Color = Color(0xFF_FF_B6_BC)
            val red200: Color = Color(0xFF_FF_9A_A4)
            val red300: Color = Color(0xFF_FF_6A_79)
            val red400: Color = Color(0xFF_FF_47_5B)
            val red500: Color = Color(0xFF_FA_32_49)
            val red600: Color = Color(0xFF_E2_20_39)
            val red700: Color = Color(0xFF_C3_1A_31)
            val red800: Color = Color(0xFF_9E_1C_2F)
            val red900: Color = Color(0xFF_7D_1A_29)
            val red925: Color = Color(0xFF_61_17_22)
            val red950: Color = Color(0xFF_39_12_18)
        }

        /** Lime system. */
        data object Lime {
            /**
             * Lime has no group under Alpha. A translucent lime has to be made where it is used,
             * for example with Color.copy(alpha = ...).
             */
            val lime10: Color = Color(0xFF_F7_FF_E9)
            val lime25: Color = Color(0xFF_ED_F6_DF)
            val lime50: Color = Color(0xFF_DA_EE_BF)
            val lime100: Color = Color(0xFF_BF_E7_88)
            val lime200: Color = Color(0xFF_A6_E0_54)
            val lime300: Color = Color(0xFF_92_CC_40)
            val lime400: Color = Color(0xFF_7E_B5_31)
            val lime500: Color = Color(0xFF_6B_99_28)
            val lime600: Color = Color(0xFF_54_79_20)
            val lime700: Color = Color(0xFF_40_5D_19)
            val lime800: Color = Color(0xFF_35_4D_15)
            val lime900: Color = Color(0xFF_2A_3D_10)
            val lime925: Color = Color(0xFF_20_2A_13)
            val lime950: Color = Color(0xFF_15_1A_0E)
        }

        /** Metallic system. */
        data object Metal {
            /**
             * Metal is the only ramp with a 75 step, placed between metal50 and metal100. That
             * gives it fifteen steps, while every other numbered ramp has fourteen.
             */
            val metal10: Color = Color(0xFF_F9_F9_FA)
            val metal25: Color = Color(0xFF_F3_F3_F5)
            val metal50: Color = Color(0xFF_E7_E8_EB)
            val metal75: Color = Color(0xFF_DC_DD_E2)
            val metal100: Color = Color(0xFF_D1_D3_D9)
            val metal200: Color = Color(0xFF_B8_BA_C1)
            val metal300: Color = Color(0xFF_A0_A1_A8)
            val metal400: Color = Color(0xFF_8E_90_98)
            val metal500: Color = Color(0xFF_7C_7D_84)
            val metal600: Color = Color(0xFF_69_6A_71)
            val metal700: Color = Color(0xFF_58_59_60)
            val metal800: Color = Color(0xFF_48_49_4F)
            val metal900: Color = Color(0xFF_39_39_3D)
            val metal925: Color = Color(0xFF_2B_2B_2E)
            val metal950: Color = Color(0xFF_1C_1C_1E)
        }

        /** Yellow system. */
        data object Yellow {
            /**
             * yellow100 repeats brandPremier, so a search by hex value finds both names.
             */
            val yellow10: Color = Color(0xFF_FF_F9_E8)
            val yellow25: Color = Color(0xFF_FE_F3_B5)
            val yellow50: Color = Color(0xFF_FD_E8_71)
            val yellow100: Color = Color(0xFF_FD_DD_2D)
            val yellow200: Color = Color(0xFF_E5_C9_2A)
            val yellow300: Color = Color(0xFF_CD_B4_26)
            val yellow400: Color = Color(0xFF_A1_8D_1D)
            val yellow500: Color = Color(0xFF_8D_79_0A)
            val yellow600: Color = Color(0xFF_7E_6D_0E)
            val yellow700: Color = Color(0xFF_6E_60_11)
            val yellow800: Color = Color(0xFF_5B_4F_11)
            val yellow900: Color = Color(0xFF_49_3F_04)
            val yellow925: Color = Color(0xFF_30_2B_0D)
            val yellow950: Color = Color(0xFF_1E_1A_0A)
        }

        /** Amber system. */
        data object Amber {
            /**
             * amber300, FFA115, is the RGB base of every Alpha.Amber entry.
             */
            val amber10: Color = Color(0xFF_FF_F9_EE)
            val amber25: Color = Color(0xFF_FF_F1_D6)
            val amber50: Color = Color(0xFF_FF_E3_AC)
            val amber100: Color = Color(0xFF_FF_C8_5A)
            val amber200: Color = Color(0xFF_FF_B3_34)
            val amber300: Color = Color(0xFF_FF_A1_15)
            val amber400: Color = Color(0xFF_F9_86_00)
            val amber500: Color = Color(0xFF_E3_70_01)
            val amber600: Color = Color(0xFF_CB_5B_02)
            val amber700: Color = Color(0xFF_AE_4C_04)
            val amber800: Color = Color(0xFF_90_3D_05)
            val amber900: Color = Color(0xFF_72_2F_06)
            val amber925: Color = Color(0xFF_59_26_08)
            val amber950: Color = Color(0xFF_35_1A_0A)
        }

        /** Azure system. */
        data object Azure {
            /**
             * azure300, 55B4F5, is the RGB base of every Alpha.Azure entry.
             */
            val azure10: Color = Color(0xFF_F5_FB_FF)
            val azure25: Color = Color(0xFF_E5_F5_FF)
            val azure50: Color = Color(0xFF_DD_E5_FF)
            val azure100: Color = Color(0xFF_98_D6_FF)
            val azure200: Color = Color(0xFF_76_C5_FA)
            val azure300: Color = Color(0xFF_55_B4_F5)
            val azure400: Color = Color(0xFF_3B_A7_F1)
            val azure500: Color = Color(0xFF_22_9A_ED)
            val azure600: Color = Color(0xFF_21_86_CC)
            val azure700: Color = Color(0xFF_1F_71_AB)
            val azure800: Color = Color(0xFF_1C_5C_8B)
            val azure900: Color = Color(0xFF_17_47_6A)
            val azure925: Color = Color(0xFF_14_38_52)
            val azure950: Color = Color(0xFF_12_29_3B)
        }

        /** Fuchsia system. */
        data object Fuchsia {
            /**
             * fuchsia400, EA33C7, is the RGB base of every Alpha.Fuchsia entry.
             */
            val fuchsia10: Color = Color(0xFF_FF_F7_FF)
            val fuchsia25: Color = Color(0xFF_FF_ED_FF)
            val fuchsia50: Color = Color(0xFF_FE_DE_F7)
            val fuchsia100: Color = Color(0xFF_F9_BB_ED)
            val fuchsia200: Color = Color(0xFF_F5_99_E3)
            val fuchsia300: Color = Color(0xFF_EE_67_D5)
            val fuchsia400: Color = Color(0xFF_EA_33_C7)
            val fuchsia500: Color = Color(0xFF_D9_16_B4)
            val fuchsia600: Color = Color(0xFF_B5_1C_98)
            val fuchsia700: Color = Color(0xFF_95_22_7F)
            val fuchsia800: Color = Color(0xFF_6C_1E_5D)
            val fuchsia900: Color = Color(0xFF_55_1B_4A)
            val fuchsia925: Color = Color(0xFF_45_18_3B)
            val fuchsia950: Color = Color(0xFF_2D_12_28)
        }

        /** Sunset system. */
        data object Sunset {
            val sunset10: Color = Color(0xFF_FF_F5_F0)
            val sunset25: Color = Color(0xFF_FF_EE_E5)
            val sunset50: Color = Color(0xFF_FF_DD_CC)
            val sunset100: Color = Color(0xFF_FF_C1_A7)
            val sunset200: Color = Color(0xFF_FF_A5_82)
            val sunset300: Color = Color(0xFF_FF_7D_5A)
            /**
             * From sunset400 to sunset700 each channel drops by 0x14 (20) per step, for example
             * FC6946 to E85532 to D4411E. Further down, the green and blue channels reach 00 and
             * stay there.
             */
            val sunset400: Color = Color(0xFF_FC_69_46)
            val sunset500: Color = Color(0xFF_E8_55_32)
            val sunset600: Color = Color(0xFF_D4_41_1E)
            val sunset700: Color = Color(0xFF_C0_2D_0A)
            val sunset800: Color = Color(0xFF_B6_23_00)
            val sunset900: Color = Color(0xFF_A2_0F_00)
            val sunset925: Color = Color(0xFF_8E_00_00)
            val sunset950: Color = Color(0xFF_52_00_00)
        }

        /** Teal system. */
        data object Teal {
            val teal10: Color = Color(0xFF_F2_FE_FB)
            val teal25: Color = Color(0xFF_DE_FD_F6)
            val teal50: Color = Color(0xFF_BD_FA_ED)
            val teal100: Color = Color(0xFF_7C_F5_DB)
            val teal200: Color = Color(0xFF_49_F7_D4)
            val teal300: Color = Color(0xFF_05_E5_BC)
            val teal400: Color = Color(0xFF_0B_CC_A6)
            val teal500: Color = Color(0xFF_10_B3_94)
            val teal600: Color = Color(0xFF_13_9A_82)
            val teal700: Color = Color(0xFF_14_82_6E)
            val teal800: Color = Color(0xFF_14_69_5B)
            val teal900: Color = Color(0xFF_12_50_46)
            val teal925: Color = Color(0xFF_11_3F_38)
            val teal950: Color = Color(0xFF_0F_2E_2A)
        }
    }

    /**
     * Alpha (transparent) colors separated by semantic hue and opacity variants.
     */
    data object Alpha {

        /** Green (alpha). */
        data object Green {
            /**
             * Every entry here shares RGB 40CD63 and differs only in the alpha byte. Dark runs 66,
             * 4D, 33, 1A, which is 102, 77, 51 and 26 of 255, or about 40, 30, 20 and 10 percent.
             * Light runs one step lower: 4D, 33, 1A, 0D, about 30, 20, 10 and 5 percent.
             */
            val greenAlphaDark3040: Color = Color(0x6640CD63)
            val greenAlphaDark2030: Color = Color(0x4D40CD63)
            val greenAlphaDark1020: Color = Color(0x3340CD63)
            val greenAlphaDark510: Color = Color(0x1A40CD63)
            /**
             * Because Light sits one step below Dark, greenAlphaLight1020 equals
             * greenAlphaDark510, Light2030 equals Dark1020, and Light3040 equals Dark2030. Color
             * is a value class compared by its packed value, so each of these pairs is == to each
             * other.
             */
            val greenAlphaLight510: Color = Color(0x0D40CD63)
            val greenAlphaLight1020: Color = Color(0x1A40CD63)
            val greenAlphaLight2030: Color = Color(0x3340CD63)
            val greenAlphaLight3040: Color = Color(0x4D40CD63)
        }

        /** Azure (alpha). */
        data object Azure {
            /**
             * The alpha layout is the same as Alpha.Green, applied to the azure300 base 55B4F5.
             * The same equal Dark and Light pairs occur here.
             */
            val azureAlphaDark3040: Color = Color(0x6655B4F5)
            val azureAlphaDark2030: Color = Color(0x4D55B4F5)
            val azureAlphaDark1020: Color = Color(0x3355B4F5)
            val azureAlphaDark510: Color = Color(0x1A55B4F5)
            val azureAlphaLight510: Color = Color(0x0D55B4F5)
            val azureAlphaLight1020: Color = Color(0x1A55B4F5)
            val azureAlphaLight2030: Color = Color(0x3355B4F5)
            val azureAlphaLight3040: Color = Color(0x4D55B4F5)
        }

        /** Blue (alpha). */
        data object Blue {
            /**
             * The alpha layout is the same as Alpha.Green, applied to 557DFF.
             */
            val blueAlphaDark3040: Color = Color(0x66557DFF)
            val blueAlphaDark2030: Color = Color(0x4D557DFF)
            val blueAlphaDark1020: Color = Color(0x33557DFF)
            val blueAlphaDark510: Color = Color(0x1A557DFF)
            val blueAlphaLight510: Color = Color(0x0D557DFF)
            val blueAlphaLight1020: Color = Color(0x1A557DFF)
            val blueAlphaLight2030: Color = Color(0x33557DFF)
            val blueAlphaLight3040: Color = Color(0x4D557DFF)
        }

        /** Red (alpha). */
        data object Red {
            /**
             * Dark entries use RGB FF1739 and Light entries use FF4B55. Unlike in the other
             * eight-entry groups, a Dark and Light pair with the same alpha byte are different
             * colors. For example, redAlphaDark510 and redAlphaLight1020 both have alpha 1A but
             * different bases.
             */
            val redAlphaDark_3040: Color = Color(0x66FF1739)
            val redAlphaDark2030: Color = Color(0x4DFF1739)
            val redAlphaDark1020: Color = Color(0x33FF1739)
            val redAlphaDark510: Color = Color(0x1AFF1739)
            val redAlphaLight510: Color = Color(0x0DFF4B55)
            val redAlphaLight1020: Color = Color(0x1AFF4B55)
            val redAlphaLight2030: Color = Color(0x33FF4B55)
            val redAlphaLight3040: Color = Color(0x4DFF4B55)
        }

        /** Yellow (alpha). */
        data object Yellow {
            /**
             * The alpha layout is the same as Alpha.Green, over FDDD2D, the yellow100 value.
             */
            val yellowAlphaDark3040: Color = Color(0x66FDDD2D)
            val yellowAlphaDark2030: Color = Color(0x4DFDDD2D)
            val yellowAlphaDark1020: Color = Color(0x33FDDD2D)
            val yellowAlphaDark510: Color = Color(0x1AFDDD2D)
            val yellowAlphaLight510: Color = Color(0x0DFDDD2D)
            val yellowAlphaLight1020: Color = Color(0x1AFDDD2D)
            val yellowAlphaLight2030: Color = Color(0x33FDDD2D)
            val yellowAlphaLight3040: Color = Color(0x4DFDDD2D)
        }

        /** Fuchsia (alpha). */
        data object Fuchsia {
            val fuchsiaAlphaDark3040: Color = Color(0x66EA33C7)
            val fuchsiaAlphaDark2030: Color = Color(0x4DEA33C7)
            val fuchsiaAlphaDark1020: Color = Color(0x33EA33C7)
            val fuchsiaAlphaDark510: Color = Color(0x1AEA33C7)
            val fuchsiaAlphaLight510: Color = Color(0x0DEA33C7)
            val fuchsiaAlphaLight1020: Color = Color(0x1AEA33C7)
            val fuchsiaAlphaLight2030: Color = Color(0x33EA33C7)
            val fuchsiaAlphaLight3040: Color = Color(0x4DEA33C7)
        }

        /** Teal (alpha). */
        data object Teal {
            /**
             * The alpha layout is the same as Alpha.Green, over 00E5BC, the brandYappy value
             * rather than a Teal ramp step.
             */
            val tealAlphaDark3040: Color = Color(0x6600E5BC)
            val tealAlphaDark2030: Color = Color(0x4D00E5BC)
            val tealAlphaDark1020: Color = Color(0x3300E5BC)
            val tealAlphaDark510: Color = Color(0x1A00E5BC)
            val tealAlphaLight510: Color = Color(0x0D00E5BC)
            val tealAlphaLight1020: Color = Color(0x1A00E5BC)
            val tealAlphaLight2030: Color = Color(0x3300E5BC)
            val tealAlphaLight3040: Color = Color(0x4D00E5BC)
        }

        /** Amber (alpha). */
        data object Amber {
            /**
             * The alpha layout is the same as Alpha.Green, over the amber300 base FFA115.
             */
            val amberAlphaDark3040: Color = Color(0x66FFA115)
            val amberAlphaDark2030: Color = Color(0x4DFFA115)
            val amberAlphaDark1020: Color = Color(0x33FFA115)
            val amberAlphaDark510: Color = Color(0x1AFFA115)
            val amberAlphaLight510: Color = Color(0x0DFFA115)
            val amberAlphaLight1020: Color = Color(0x1AFFA115)
            val amberAlphaLight2030: Color = Color(0x33FFA115)
            val amberAlphaLight3040: Color = Color(0x4DFFA115)
        }

        /** Genie (alpha). */
        data object Genie {
            /**
             * Genie has only Dark entries, all over RGB 201351, with the alpha byte rising from
             * entry to entry. For example, 08 is 8 of 255, about 3 percent; 26 is 38 of 255, about
             * 15 percent; and BA is 186 of 255, about 73 percent.
             */
            val genieAlphaDark34: Color = Color(0x08201351)
            val genieAlphaDark57: Color = Color(0x0D201351)
            val genieAlphaDark1014: Color = Color(0x1A201351)
            val genieAlphaDark1520: Color = Color(0x26201351)
            val genieAlphaDark1925: Color = Color(0x30201351)
            val genieAlphaDark3033: Color = Color(0x4D201351)
            val genieAlphaDark4142: Color = Color(0x69201351)
            val genieAlphaDark4949: Color = Color(0x7D201351)
            val genieAlphaDark5755: Color = Color(0x91201351)
            val genieAlphaDark6562: Color = Color(0xA6201351)
            val genieAlphaDark7373: Color = Color(0xBA201351)
        }

        /** Metal (alpha). */
        data object Metal {
            /**
             * The first eleven Metal Dark alpha bytes match Genie's entry for entry, but here the
             * RGB also changes. The first five entries share 0D1737, and later entries move to
             * other dark bases. The group ends at 040405 with alpha E5, which is 229 of 255, about
             * 90 percent.
             */
            val metalAlphaDark34: Color = Color(0x080D1737)
            val metalAlphaDark57: Color = Color(0x0D0D1737)
            val metalAlphaDark1014: Color = Color(0x1A0D1737)
            val metalAlphaDark1520: Color = Color(0x260D1737)
            val metalAlphaDark1925: Color = Color(0x300D1737)
            val metalAlphaDark3033: Color = Color(0x4D121930)
            val metalAlphaDark4142: Color = Color(0x6913192E)
            val metalAlphaDark4949: Color = Color(0x7D151A2C)
            val metalAlphaDark5755: Color = Color(0x91161A29)
            val metalAlphaDark6562: Color = Color(0xA6171A27)
            val metalAlphaDark7373: Color = Color(0xBA191B25)
            /**
             * metalAlphaDark79 keeps the 191B25 base of the entry above and raises the alpha from
             * BA to C9, which is 201 of 255, about 79 percent.
             */
            val metalAlphaDark79: Color = Color(0xC9191B25)
            val metalAlphaDark82: Color = Color(0xD10E0E12)
            val metalAlphaDark84: Color = Color(0xD6020205)
            val metalAlphaDark90: Color = Color(0xE5040405)
            /**
             * Light entries sit over pale bases. Their alpha bytes match the Dark entry of the
             * same suffix only at 4949 and from 7373 upward. For example, metalAlphaDark1014 has
             * 1A, about 10 percent, while metalAlphaLight1014 has 24, which is 36 of 255, about 14
             * percent.
             */
            val metalAlphaLight34: Color = Color(0x0AF1F1FF)
            val metalAlphaLight57: Color = Color(0x12F1F1FF)
            val metalAlphaLight1014: Color = Color(0x24E9E9F8)
            val metalAlphaLight1520: Color = Color(0x33EDEDFD)
            val metalAlphaLight1925: Color = Color(0x40E4E5FA)
            val metalAlphaLight3033: Color = Color(0x54E6E7FA)
            val metalAlphaLight4142: Color = Color(0x6BE9EAFA)
            val metalAlphaLight4949: Color = Color(0x7DEBECFB)
            val metalAlphaLight5755: Color = Color(0x8CEDEEFC)
            val metalAlphaLight6562: Color = Color(0x9EEFF1FC)
            val metalAlphaLight7373: Color = Color(0xBAF2F3FD)
            val metalAlphaLight79: Color = Color(0xC9FAFAFF)
            val metalAlphaLight82: Color = Color(0xD1FAFAFF)
            val metalAlphaLight84: Color = Color(0xD6FAFAFF)
            val metalAlphaLight90: Color = Color(0xE5FAFAFF)
        }

        /** Gray (alpha). */
        data object Gray {
            /**
             * The Gray Dark alpha bytes are the same as Metal Dark's, entry for entry. The base
             * darkens in stages: 222222 for the first five entries, 212121 at 3033 and 4142, and
             * 060606 from 4949 on.
             */
            val grayAlphaDark34: Color = Color(0x08222222)
            val grayAlphaDark57: Color = Color(0x0D222222)
            val grayAlphaDark1014: Color = Color(0x1A222222)
            val grayAlphaDark1520: Color = Color(0x26222222)
            val grayAlphaDark1925: Color = Color(0x30222222)
            val grayAlphaDark3033: Color = Color(0x4D212121)
            val grayAlphaDark4142: Color = Color(0x69212121)
            val grayAlphaDark4949: Color = Color(0x7D060606)
            val grayAlphaDark5755: Color = Color(0x91060606)
            val grayAlphaDark6562: Color = Color(0xA6060606)
            val grayAlphaDark7373: Color = Color(0xBA060606)
            val grayAlphaDark79: Color = Color(0xC9060606)
            val grayAlphaDark82: Color = Color(0xD1060606)
            val grayAlphaDark84: Color = Color(0xD6060606)
            val grayAlphaDark90: Color = Color(0xE5060606)
            /**
             * The Gray Light alpha bytes repeat Metal Light's exactly, from 0A, which is 10 of 255
             * or about 4 percent, up to E5, about 90 percent. The bases are near-white grays
             * between EFEFEF and F8F8F8 with equal channels.
             */
            val grayAlphaLight34: Color = Color(0x0AF8F8F8)
            val grayAlphaLight57: Color = Color(0x12F8F8F8)
            val grayAlphaLight1014: Color = Color(0x24F1F1F1)
            val grayAlphaLight1520: Color = Color(0x33F5F5F5)
            val grayAlphaLight1925: Color = Color(0x40EFEFEF)
            val grayAlphaLight3033: Color = Color(0x54F0F0F0)
            val grayAlphaLight4142: Color = Color(0x6BF1F1F1)
            val grayAlphaLight4949: Color = Color(0x7DF3F3F3)
            val grayAlphaLight5755: Color = Color(0x8CF5F5F5)
            val grayAlphaLight6562: Color = Color(0x9EF5F5F5)
            /**
             * From this entry to the end of the group the base stays F7F7F7, so only the alpha
             * byte separates grayAlphaLight7373, 79, 82, 84 and 90.
             */
            val grayAlphaLight7373: Color = Color(0xBAF7F7F7)
            val grayAlphaLight79: Color = Color(0xC9F7F7F7)
            val grayAlphaLight82: Color = Color(0xD1F7F7F7)
            val grayAlphaLight84: Color = Color(0xD6F7F7F7)
            val grayAlphaLight90: Color = Color(0xE5F7F7F7)
        }
    }
}
