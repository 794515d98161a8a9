/*
 * Turns one integer, branch, into one of many single-argument functions, so one class can serve
 * wherever a Function1 is expected. Branches 0 to 16 rebuild Compose text and geometry values from
 * the lists and primitives they were saved as. Nested fields inside those lists are restored
 * through the library's own savers. Branches 17, 20 to 23 and 26 are small adapters for pointer
 * types, semantics, sequences and media items. Branches 18, 19, 25, 27, 28 and any unmatched value
 * register definitions into a Koin Module. The instance holds no state besides branch, and each
 * call must pass an argument of the type its branch casts to.
 */
package valvovia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.media3.common.MediaItem
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource

import com.google.gson.Gson

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.datalayer.storages.IStorageFactory
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService
import gpm.tnt_premier.features.downloads.impl.domain.providers.PremierDownloadsFlowProvider
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadHttpDataSourceFactory
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadNotificationFactory
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadTrackSelector
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadVideoMetadataSerializer
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierNotificationBitmapPreloader
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierOfflineLicenseFetcher
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadManagerProvider
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadServiceConfigBuilder
import gpm.tnt_premier.features.downloads.impl.domain.sdk.config.PremierDatabaseProviderFactory
import gpm.tnt_premier.features.downloads.impl.domain.sdk.config.PremierOfflineDataSourceFactory

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.features.search.api.businesslayer.SearchManager
import one.premier.features.search.api.businesslayer.providers.SearchFilmsProvider
import one.premier.features.search.api.businesslayer.providers.SearchHistoryProvider
import one.premier.features.search.api.presentationlayer.mappers.SearchMapper
import one.premier.features.server.businesslayer.INetworkMetadata
import one.premier.features.shorts.businesslayer.player.IPlayerFactory
import one.premier.features.shorts.businesslayer.player.IPlayerPool
import one.premier.features.shorts.businesslayer.player.IShortCacheController
import one.premier.features.shorts.businesslayer.player.ShortDataSourceFactory
import one.premier.features.shorts.businesslayer.providers.IShortsProvider
import one.premier.features.shorts.businesslayer.providers.ShortsOnboardProvider
import one.premier.features.shorts.businesslayer.usecases.GetFavoriteStatusUseCase
import one.premier.features.shorts.businesslayer.usecases.GetMuteUseCase
import one.premier.features.shorts.businesslayer.usecases.GetOnboardingUseCase
import one.premier.features.shorts.businesslayer.usecases.GetShortsPagingDataUseCase
import one.premier.features.shorts.businesslayer.usecases.SetMuteUseCase
import one.premier.features.shorts.businesslayer.usecases.SetOnboardingStateUseCase
import one.premier.features.shorts.businesslayer.usecases.ToggleFavoriteUseCase
import one.premier.features.showcases.core.presentationlayer.converters.SportBannerGameListToShowcaseSportBroadcastItemConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportChampionshipToShowcaseSportChampionshipListConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportGroupListToShowcaseSportGroupsListConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportMainBannerGameListToShowcaseSportBannerListConverter
import one.premier.features.showcases.core.presentationlayer.converters.SportProductInfoConverter
import one.premier.features.showcases.core.presentationlayer.converters.TvProgramListToShowcaseCatchUpsListConverter
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducers

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named

/**
 * Several one-argument lambdas behind one class, selected by [branch]: restoring saved Compose text
 * values and filling Koin modules with their definitions.
 */
@Suppress("UNCHECKED_CAST")
class ModuleDispatcher(val branch: Int) : Function1<Any?, Any?> {

    /**
     * Each call reads branch and casts o to the type that branch expects. An argument of another
     * type throws ClassCastException, and a required entry that is missing throws
     * NullPointerException at its !! check. Branches that only register definitions or set
     * semantics return Unit, so no caller can use a value from them.
     */
    override fun invoke(o: Any?): Any? = when (branch) {
        // Rebuilds the value class straight from its saved Int, with no range check here.
        0 -> FontStyle(o as Int)
        // Same pattern as branch 0: the saved Int becomes the FontSynthesis value directly.
        1 -> FontSynthesis(o as Int)
        2 -> {
            // The literal false marks an unspecified size. Any other value must be a two-entry
            // list holding the numeric value and then the saved unit type.
            val result = if (o == false) {
                TextUnit.Unspecified
            } else {
                val it = o as List<*>
                // The numeric value must be a non-null Float; a null entry throws here, before the
                // unit is read.
                val fontSize = (it[0] as Float?)!!
                val unitType = it[1]
                val typeSaver = SaversKt.getSaver(TextUnitType.Companion)
                // The unit entry goes to the TextUnitType saver unless it is null, or unless it is
                // false and the saver is not a NonNullValueClassSaver. Only that kind of saver
                // ever receives false itself. For example, a list of 16f and a saved unit restores
                // the type and yields a TextUnit of 16 in that unit.
                val type = if ((unitType != false || typeSaver is NonNullValueClassSaver) && unitType != null) {
                    typeSaver.restore(unitType)
                } else {
                    null
                }
                // A unit that was not restored makes !! throw, so a saved size list must always
                // carry a restorable unit.
                TextUnit(fontSize, type!!)
            }
            result
        }
        3 -> {
            // Maps the saved code to a unit: 0 gives Em, 1 gives Sp, and any other value, such as
            // 2 or null, falls through to Unspecified instead of failing.
            val result = if (o == 0) {
                TextUnitType.Em
            } else if (o == 1) {
                TextUnitType.Sp
            } else {
                TextUnitType.Unspecified
            }
            result
        }
        4 -> {
            // false marks Offset.Unspecified. Otherwise the list holds x and then y, so 3f and 4f
            // become Offset(3f, 4f). If either coordinate is null, the call throws.
            val result = if (o == false) {
                Offset.Unspecified
            } else {
                val it = o as List<*>
                val x = (it[0] as Float?)!!
                val y = (it[1] as Float?)!!
                Offset(x, y)
            }
            result
        }
        5 -> {
            val it = o as List<*>
            // Each list entry is one saved Locale, restored in list order so the LocaleList keeps
            // that order. The list is pre-sized to the entry count, and an empty input gives an
            // empty LocaleList.
            val locales = ArrayList<Locale>(it.size)
            for (index in it.indices) {
                val saveableLocale = it[index]
                val localeSaver = SaversKt.getSaver(Locale.Companion)
                // This is the shared null rule written the other way round. A null entry, or false
                // with a saver that is not a NonNullValueClassSaver, yields no locale, and the !!
                // below then throws. So every entry must be restorable.
                val locale = if (saveableLocale == false && localeSaver !is NonNullValueClassSaver || saveableLocale == null) {
                    null
                } else {
                    localeSaver.restore(saveableLocale)
                }
                locales.add(locale!!)
            }
            LocaleList(locales)
        }
        // The saved language tag string is passed straight to Locale.
        6 -> Locale(o as String)
        7 -> {
            val it = o as List<*>
            // Entry 0 is the required tag, and a null there throws. Entry 1 holds optional saved
            // link styles.
            val tag = (it[0] as String?)!!
            val savedStyles = it[1]
            val stylesSaver = SaversKt.j
            // The styles follow the shared rule: null, or false without a NonNullValueClassSaver,
            // leaves them null. That is allowed here because Clickable accepts nullable styles. A
            // restored value is cast to TextLinkStyles.
            val styles = if (savedStyles == false && stylesSaver !is NonNullValueClassSaver || savedStyles == null) {
                null
            } else {
                stylesSaver.restore(savedStyles) as TextLinkStyles?
            }
            // The third argument is always null, so the restored annotation carries no link
            // listener.
            LinkAnnotation.Clickable(tag, styles, null)
        }
        8 -> {
            val it = o as List<*>
            // Three saved entries are read in order: alignment, trim and mode. Each is restored
            // separately and cast to its LineHeightStyle type.
            val savedAlignment = it[0]
            val alignmentSaver = SaversKt.D
            val alignment = if (savedAlignment == false && alignmentSaver == null || savedAlignment == null) {
                null
            } else {
                alignmentSaver.restore(savedAlignment) as LineHeightStyle.Alignment?
            }
            val savedTrim = it[1]
            val trimSaver = SaversKt.E
            val trim = if (savedTrim == false && trimSaver == null || savedTrim == null) {
                null
            } else {
                trimSaver.restore(savedTrim) as LineHeightStyle.Trim?
            }
            val savedMode = it[2]
            val modeSaver = SaversKt.F
            val mode = if (savedMode == false && modeSaver == null || savedMode == null) {
                null
            } else {
                modeSaver.restore(savedMode) as LineHeightStyle.Mode?
            }
            // All three parts are required. Any of them left null makes !! throw, so a saved
            // line-height style must carry every entry.
            LineHeightStyle(alignment!!, trim!!, mode!!)
        }
        // Alignment is rebuilt from its single saved Float.
        9 -> LineHeightStyle.Alignment(o as Float)
        // Trim is rebuilt from its single saved Int, as Mode is in branch 12.
        10 -> LineHeightStyle.Trim(o as Int)
        11 -> {
            // A saved range is a five-entry list: kind, payload, start, end and tag. Start, end
            // and tag must be non-null, or !! throws before the payload is restored.
            val it = o as List<*>
            val spanType = (it[0] as SpanType?)!!
            val data = it[1]
            val start = (it[2] as Int?)!!
            val end = (it[3] as Int?)!!
            val tag = (it[4] as String?)!!
            // The kind's ordinal picks how the payload is restored. 0 gives a paragraph style, 1 a
            // span style, 2 a verbatim TTS annotation, 3 a URL annotation, 4 a URL link, 5 a
            // clickable link and 6 a plain string annotation. Any other ordinal throws
            // NoWhenBranchMatchedException.
            when (spanType.ordinal) {
                0 -> {
                    val saver = SaversKt.h
                    // The payload follows the shared null and false rule, and a payload left null
                    // makes the !! in the Range call throw. So every range wraps a real item. For
                    // example, ordinal 1 with start 0, end 5 and tag "bold" yields a SpanStyle
                    // range from offset 0 to 5.
                    val item = if ((data != false || saver is NonNullValueClassSaver) && data != null) {
                        saver.restore(data) as ParagraphStyle?
                    } else {
                        null
                    }
                    AnnotatedString.Range(item!!, start, end, tag)
                }
                1 -> {
                    val saver = SaversKt.i
                    val item = if ((data != false || saver is NonNullValueClassSaver) && data != null) {
                        saver.restore(data) as SpanStyle?
                    } else {
                        null
                    }
                    AnnotatedString.Range(item!!, start, end, tag)
                }
                2 -> {
                    val saver = SaversKt.d
                    val item = if ((data != false || saver is NonNullValueClassSaver) && data != null) {
                        saver.restore(data) as VerbatimTtsAnnotation?
                    } else {
                        null
                    }
                    AnnotatedString.Range(item!!, start, end, tag)
                }
                3 -> {
                    val saver = SaversKt.e
                    val item = if ((data != false || saver is NonNullValueClassSaver) && data != null) {
                        saver.restore(data) as UrlAnnotation?
                    } else {
                        null
                    }
                    AnnotatedString.Range(item!!, start, end, tag)
                }
                4 -> {
                    val saver = SaversKt.f
                    val item = if ((data != false || saver is NonNullValueClassSaver) && data != null) {
                        saver.restore(data) as LinkAnnotation.Url?
                    } else {
                        null
                    }
                    AnnotatedString.Range(item!!, start, end, tag)
                }
                5 -> {
                    val saver = SaversKt.g
                    val item = if ((data != false || saver is NonNullValueClassSaver) && data != null) {
                        saver.restore(data) as LinkAnnotation.Clickable?
                    } else {
                        null
                    }
                    AnnotatedString.Range(item!!, start, end, tag)
                }
                6 -> {
                    // Ordinal 6 needs no saver, because the payload is itself the annotation
                    // string, and it must not be null.
                    AnnotatedString.Range(
                        StringAnnotation((data as String?)!!),
                        start,
                        end,
                        tag
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Mode is rebuilt from its saved Int, the same way as Trim.
        12 -> LineHeightStyle.Mode(o as Int)
        // Both annotation types are rebuilt from one saved String, here and in branch 14.
        13 -> VerbatimTtsAnnotation(o as String)
        14 -> UrlAnnotation(o as String)
        15 -> {
            // A saved paragraph style is a nine-entry list read by fixed index: align, direction,
            // line height, indent, platform style, line-height style, line break, hyphens and
            // motion. Each entry passes through its own saver under the shared null and false
            // rule.
            val it = o as List<*>
            val savedAlign = it[0]
            val alignSaver = SaversKt.getSaver(TextAlign.Companion)
            val align = if (savedAlign == false && alignSaver !is NonNullValueClassSaver || savedAlign == null) {
                null
            } else {
                alignSaver.restore(savedAlign)
            }
            val savedDirection = it[1]
            val directionSaver = SaversKt.getSaver(TextDirection.Companion)
            val direction = if (savedDirection == false && directionSaver !is NonNullValueClassSaver || savedDirection == null) {
                null
            } else {
                directionSaver.restore(savedDirection)
            }
            val savedLineHeight = it[2]
            val lineHeightSaver = SaversKt.getSaver(TextUnit.Companion)
            val lineHeight = if (savedLineHeight == false && lineHeightSaver !is NonNullValueClassSaver || savedLineHeight == null) {
                null
            } else {
                lineHeightSaver.restore(savedLineHeight)
            }
            val savedIndent = it[3]
            val indentSaver = SaversKt.getSaver(TextIndent.Companion)
            val indent = if (savedIndent == false && indentSaver !is NonNullValueClassSaver || savedIndent == null) {
                null
            } else {
                indentSaver.restore(savedIndent)
            }
            val savedPlatformStyle = it[4]
            val platformStyleSaver = Savers_androidKt.getSaver(PlatformParagraphStyle.Companion)
            val platformStyle = if (savedPlatformStyle == false && platformStyleSaver !is NonNullValueClassSaver || savedPlatformStyle == null) {
                null
            } else {
                platformStyleSaver.restore(savedPlatformStyle)
            }
            val savedLineHeightStyle = it[5]
            val lineHeightStyleSaver = SaversKt.getSaver(LineHeightStyle.Companion)
            val lineHeightStyle = if (savedLineHeightStyle == false && lineHeightStyleSaver !is NonNullValueClassSaver || savedLineHeightStyle == null) {
                null
            } else {
                lineHeightStyleSaver.restore(savedLineHeightStyle)
            }
            val savedLineBreak = it[6]
            val lineBreakSaver = Savers_androidKt.getSaver(LineBreak.Companion)
            val lineBreak = if (savedLineBreak == false && lineBreakSaver !is NonNullValueClassSaver || savedLineBreak == null) {
                null
            } else {
                lineBreakSaver.restore(savedLineBreak)
            }
            val savedHyphens = it[7]
            val hyphensSaver = SaversKt.getSaver(Hyphens.Companion)
            val hyphens = if (savedHyphens == false && hyphensSaver !is NonNullValueClassSaver || savedHyphens == null) {
                null
            } else {
                hyphensSaver.restore(savedHyphens)
            }
            val savedMotion = it[8]
            val motionSaver = Savers_androidKt.getSaver(TextMotion.Companion)
            // Motion uses the positive form of the same test, so null, or false without a
            // NonNullValueClassSaver, still leaves it null.
            val motion = if ((savedMotion != false || motionSaver is NonNullValueClassSaver) && savedMotion != null) {
                motionSaver.restore(savedMotion)
            } else {
                null
            }
            // Align, direction, line height, line break and hyphens are forced with !!, so a list
            // missing any of them throws. Indent, platform style, line-height style and motion may
            // stay null.
            ParagraphStyle(
                align!!,
                direction!!,
                lineHeight!!,
                indent,
                platformStyle,
                lineHeightStyle,
                lineBreak!!,
                hyphens!!,
                motion
            )
        }
        16 -> {
            // A saved span style is a fourteen-entry list read by fixed index from 0 to 13. Every
            // entry except the feature settings string goes through its own saver under the shared
            // null and false rule.
            val it = o as List<*>
            val savedColor = it[0]
            val colorSaver = SaversKt.getSaver(Color.Companion)
            val color = if (savedColor == false && colorSaver !is NonNullValueClassSaver || savedColor == null) {
                null
            } else {
                colorSaver.restore(savedColor)
            }
            val savedFontSize = it[1]
            val fontSizeSaver = SaversKt.getSaver(TextUnit.Companion)
            val fontSize = if (savedFontSize == false && fontSizeSaver !is NonNullValueClassSaver || savedFontSize == null) {
                null
            } else {
                fontSizeSaver.restore(savedFontSize)
            }
            val savedWeight = it[2]
            val weightSaver = SaversKt.getSaver(FontWeight.Companion)
            val weight = if (savedWeight == false && weightSaver !is NonNullValueClassSaver || savedWeight == null) {
                null
            } else {
                weightSaver.restore(savedWeight)
            }
            val savedFontStyle = it[3]
            val fontStyleSaver = SaversKt.getSaver(FontStyle.Companion)
            val fontStyle = if (savedFontStyle == false && fontStyleSaver !is NonNullValueClassSaver || savedFontStyle == null) {
                null
            } else {
                fontStyleSaver.restore(savedFontStyle)
            }
            val savedSynthesis = it[4]
            val synthesisSaver = SaversKt.getSaver(FontSynthesis.Companion)
            val synthesis = if (savedSynthesis == false && synthesisSaver !is NonNullValueClassSaver || savedSynthesis == null) {
                null
            } else {
                synthesisSaver.restore(savedSynthesis)
            }
            // Index 5 is not restored; the font family keeps its default.
            val featureSettings = it[6] as String?
            val savedLetterSpacing = it[7]
            // Letter spacing is restored through the same TextUnit saver lookup that the font size
            // at index 1 uses.
            val letterSpacingSaver = SaversKt.getSaver(TextUnit.Companion)
            val letterSpacing = if (savedLetterSpacing == false && letterSpacingSaver !is NonNullValueClassSaver || savedLetterSpacing == null) {
                null
            } else {
                letterSpacingSaver.restore(savedLetterSpacing)
            }
            val savedShift = it[8]
            val shiftSaver = SaversKt.getSaver(BaselineShift.Companion)
            val shift = if (savedShift == false && shiftSaver !is NonNullValueClassSaver || savedShift == null) {
                null
            } else {
                shiftSaver.restore(savedShift)
            }
            val savedTransform = it[9]
            val transformSaver = SaversKt.getSaver(TextGeometricTransform.Companion)
            val transform = if (savedTransform == false && transformSaver !is NonNullValueClassSaver || savedTransform == null) {
                null
            } else {
                transformSaver.restore(savedTransform)
            }
            val savedLocales = it[10]
            val localesSaver = SaversKt.getSaver(LocaleList.Companion)
            val locales = if (savedLocales == false && localesSaver !is NonNullValueClassSaver || savedLocales == null) {
                null
            } else {
                localesSaver.restore(savedLocales)
            }
            val savedBackground = it[11]
            // The background is restored through the Color saver, as the text color at index 0 is.
            val backgroundSaver = SaversKt.getSaver(Color.Companion)
            val background = if (savedBackground == false && backgroundSaver !is NonNullValueClassSaver || savedBackground == null) {
                null
            } else {
                backgroundSaver.restore(savedBackground)
            }
            val savedDecoration = it[12]
            val decorationSaver = SaversKt.getSaver(TextDecoration.Companion)
            val decoration = if (savedDecoration == false && decorationSaver !is NonNullValueClassSaver || savedDecoration == null) {
                null
            } else {
                decorationSaver.restore(savedDecoration)
            }
            val savedShadow = it[13]
            val shadowSaver = SaversKt.getSaver(Shadow.Companion)
            // Shadow uses the positive form of the shared test, with the same outcome for null or
            // false.
            val shadow = if ((savedShadow != false || shadowSaver is NonNullValueClassSaver) && savedShadow != null) {
                shadowSaver.restore(savedShadow)
            } else {
                null
            }
            // Color, font size, letter spacing and background are forced with !!, so each of them
            // must be restorable. The sixth argument and the last two are always passed as null.
            SpanStyle(
                color!!,
                fontSize!!,
                weight,
                fontStyle,
                synthesis,
                null,
                featureSettings,
                letterSpacing!!,
                shift,
                transform,
                locales,
                background!!,
                decoration,
                shadow,
                null,
                null
            )
        }
        // Returns true for every pointer type other than Mouse, including a null argument; only a
        // mouse yields false.
        17 -> (o as PointerType?) != PointerType.Mouse
        18 -> {
            // Registers thirteen singletons. Each definition is a DownloadDefinitions instance
            // whose index picks what it builds, cast to the Definition type Koin needs. Passing
            // false as the second argument means each instance is built on first request, not when
            // the container starts.
            val module = o as Module
            // The indices here run 17, then 21 to 25, then 13 to 16 and 18 to 20. Each index must
            // match the type it is cast to, because the unchecked cast is only caught once Koin
            // runs the definition and the result is used.
            module.single(null, false, DownloadDefinitions(17) as Definition<PremierDownloadHttpDataSourceFactory>)
            module.single(null, false, DownloadDefinitions(21) as Definition<PremierOfflineDataSourceFactory>)
            module.single(null, false, DownloadDefinitions(22) as Definition<PremierDatabaseProviderFactory>)
            module.single(null, false, DownloadDefinitions(23) as Definition<PremierDownloadVideoMetadataSerializer>)
            module.single(null, false, DownloadDefinitions(24) as Definition<PremierDownloadNotificationFactory>)
            module.single(null, false, DownloadDefinitions(25) as Definition<PremierDownloadTrackSelector>)
            module.single(null, false, DownloadDefinitions(13) as Definition<PremierNotificationBitmapPreloader>)
            module.single(null, false, DownloadDefinitions(14) as Definition<PremierOfflineLicenseFetcher>)
            module.single(null, false, DownloadDefinitions(15) as Definition<RenritecDownloadServiceConfigBuilder>)
            module.single(null, false, DownloadDefinitions(16) as Definition<PremierDownloadService>)
            module.single(null, false, DownloadDefinitions(18) as Definition<PremierDownloadManager>)
            module.single(null, false, DownloadDefinitions(19) as Definition<RenritecDownloadManagerProvider>)
            module.single(null, false, DownloadDefinitions(20) as Definition<PremierDownloadsFlowProvider>)
            Unit
        }
        19 -> {
            // Registers four factories, so each lookup of these search types builds a new instance
            // through FeatureDefinitions indices 15 to 18.
            val module = o as Module
            module.factory(null, FeatureDefinitions(15) as Definition<SearchMapper>)
            module.factory(null, FeatureDefinitions(16) as Definition<SearchFilmsProvider>)
            module.factory(null, FeatureDefinitions(17) as Definition<SearchHistoryProvider>)
            module.factory(null, FeatureDefinitions(18) as Definition<SearchManager>)
            Unit
        }
        20 -> {
            (o as SemanticsPropertyReceiver).selectableGroup()
            Unit
        }
        // Adapts a Sequence to its iterator. Branch 22 does the same for an Iterable, and branch
        // 23 returns its argument unchanged.
        21 -> (o as Sequence<*>).iterator()
        22 -> (o as Iterable<*>).iterator()
        23 -> o
        24 -> {
            o as ClassSerialDescriptorBuilder
            Unit
        }
        25 -> {
            // Registers four singletons built by FeatureDefinitions indices 19 to 22, so the
            // container shares one instance of each, such as one Gson.
            val module = o as Module
            module.single(null, false, FeatureDefinitions(19) as Definition<CredentialHolder>)
            module.single(null, false, FeatureDefinitions(20) as Definition<Gson>)
            module.single(null, false, FeatureDefinitions(21) as Definition<IStorageFactory>)
            module.single(null, false, FeatureDefinitions(22) as Definition<INetworkMetadata>)
            Unit
        }
        26 -> {
            // An id of length zero becomes null, and any longer id is returned unchanged.
            val result = (o as MediaItem).mediaId.takeIf { it.length > 0 }
            result
        }
        27 -> {
            // Registers ten factories and six singletons from ModuleDefinitions and
            // FeatureDefinitions indices. The use cases, onboarding provider, cache controller and
            // player factory get a new instance on every lookup. The shorts provider, data source
            // factory, database provider, cache, cache data source factory and player pool are
            // each shared.
            val module = o as Module
            module.factory(null, ModuleDefinitions(0) as Definition<GetMuteUseCase>)
            module.factory(null, ModuleDefinitions(7) as Definition<SetMuteUseCase>)
            module.factory(null, ModuleDefinitions(8) as Definition<GetShortsPagingDataUseCase>)
            module.factory(null, FeatureDefinitions(23) as Definition<GetOnboardingUseCase>)
            module.factory(null, FeatureDefinitions(24) as Definition<SetOnboardingStateUseCase>)
            module.factory(null, FeatureDefinitions(25) as Definition<ShortsOnboardProvider>)
            module.factory(null, FeatureDefinitions(26) as Definition<ToggleFavoriteUseCase>)
            module.factory(null, FeatureDefinitions(27) as Definition<GetFavoriteStatusUseCase>)
            module.single(null, false, FeatureDefinitions(28) as Definition<IShortsProvider>)
            module.single(null, false, FeatureDefinitions(29) as Definition<ShortDataSourceFactory>)
            module.single(null, false, ModuleDefinitions(1) as Definition<StandaloneDatabaseProvider>)
            module.single(null, false, ModuleDefinitions(2) as Definition<Cache>)
            // This definition is registered under the qualifier named "CacheDataSource", so only a
            // lookup that passes that same qualifier finds it. An unqualified request for
            // CacheDataSource.Factory does not resolve to it.
            module.single(named("CacheDataSource"), false, ModuleDefinitions(3) as Definition<CacheDataSource.Factory>)
            module.factory(null, ModuleDefinitions(4) as Definition<IShortCacheController>)
            module.factory(null, ModuleDefinitions(5) as Definition<IPlayerFactory>)
            module.single(null, false, ModuleDefinitions(6) as Definition<IPlayerPool>)
            Unit
        }
        28 -> {
            // Six converters are registered with factoryOf, which builds each one through its
            // constructor reference and resolves every constructor parameter from the container on
            // each lookup. SectionReducers instead uses ShowcaseDefinitions index 9.
            val module = o as Module
            module.factoryOf(::SportProductInfoConverter)
            module.factoryOf(::SportBannerGameListToShowcaseSportBroadcastItemConverter)
            module.factoryOf(::SportMainBannerGameListToShowcaseSportBannerListConverter)
            module.factoryOf(::SportChampionshipToShowcaseSportChampionshipListConverter)
            module.factoryOf(::SportGroupListToShowcaseSportGroupsListConverter)
            module.factoryOf(::TvProgramListToShowcaseCatchUpsListConverter)
            module.factory(null, ShowcaseDefinitions(9) as Definition<SectionReducers>)
            Unit
        }
        else -> {
            // Any branch value not matched above, including a negative one, lands here and
            // registers SnackbarManager as a singleton. So an out-of-range branch fails only if
            // its argument is not a Module.
            val module = o as Module
            module.single(null, false, ModuleDefinitions(9) as Definition<SnackbarManager>)
            Unit
        }
    }
}
