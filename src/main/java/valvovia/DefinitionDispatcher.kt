/*
 * One two-argument function object whose mode, fixed at construction, picks what invoke does. Some
 * modes build a component, taking dependencies from a Koin Scope passed as the first argument.
 * Others turn a Compose text value passed as the second argument into a saveable form through
 * SaversKt and a SaverScope. One mode checks download settings against connectivity and throws
 * when downloading is not allowed. Arguments are cast to the type each mode expects, so a
 * mismatched argument throws ClassCastException.
 */
package valvovia

import android.content.Context

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

import one.premier.base.errors.models.RestrictionError
import one.premier.core.config.ConfigFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.qrcode.impl.QrCodeFeatureImpl
import one.premier.feature.qrcode.impl.data.QrCodeRepositoryImpl
import one.premier.feature.qrcode.impl.domain.QrCodeRepository
import one.premier.feature.renritec.analytics.impl.logger
import one.premier.feature.renritec.analytics.impl.RenritecAnalyticsFeatureImpl
import one.premier.feature.renritec.analytics.impl.data.DeviceTypeRepositoryImpl
import one.premier.feature.renritec.analytics.impl.data.RenritecAnalyticsRepositoryImpl
import one.premier.feature.renritec.analytics.impl.data.network.RenritecAnalyticsApi
import one.premier.feature.renritec.analytics.impl.domain.AnalyticsInteractor
import one.premier.feature.renritec.analytics.impl.domain.AppDataInteractor
import one.premier.feature.renritec.analytics.impl.domain.BuilderInteractor
import one.premier.feature.renritec.analytics.impl.domain.DeviceTypeRepository
import one.premier.feature.renritec.analytics.impl.domain.EnableRenritecAnalyticsInDevFeatureFlag
import one.premier.feature.renritec.analytics.impl.domain.RenritecAnalyticsRepository
import one.premier.features.handheld.domain.entity.settings.Settings
import one.premier.handheld.datalayer.managers.RestrictionManagerImpl

import org.koin.core.scope.Scope

class DefinitionDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 to 28 each have their own case, and any other value,
     * negative ones included, falls into the TextUnit branch.
     */
    val switchCondition: Int

    constructor(switchCondition: Int) {
        this.switchCondition = switchCondition
    }

    /**
     * Fixes the mode at 2, so invoke runs the mobile-download check.
     */
    constructor(restrictionManagerImpl: RestrictionManagerImpl) {
        switchCondition = 2
    }

    /**
     * Arguments are not checked up front: each branch casts only the ones it reads, so a slot that
     * a branch ignores may hold null or anything else.
     */
    override operator fun invoke(scopedVal: Any?, scopedVal2: Any?): Any? {
        when (switchCondition) {
            0 -> {
                return QrCodeRepositoryImpl()
            }

            // Case 1 needs a QrCodeRepository in the scope, while case 0 builds
            // QrCodeRepositoryImpl with no dependencies.
            1 -> {
                val scope = scopedVal as Scope
                return QrCodeFeatureImpl(scope.get(QrCodeRepository::class, null, null))
            }

            2 -> {
                val settings = scopedVal as Settings
                val connectivityState = scopedVal2 as ConnectivityState
                // Throws only when both conditions hold. For example, downloadOnMobileData false
                // on a cellular connection throws, while downloadOnMobileData true returns Unit on
                // any connection.
                if (!settings.downloadOnMobileData && RestrictionManagerImpl.isCellularConnection(connectivityState)) {
                    throw RestrictionError.DownloadOnMobile()
                }
                // Unit signals that the check passed, and callers get no other value.
                return Unit
            }

            // Cases 3 to 10 form a chain: case 5 reads the RenritecAnalyticsApi that case 3
            // creates, case 6 reads a DeviceTypeRepository like the one case 4 builds, and case 10
            // takes the interactors built by cases 6, 7 and 9.
            3 -> {
                val scope = scopedVal as Scope
                // The API instance is cast to RenritecAnalyticsApi, so any other type returned by
                // createNonAuthApi throws here.
                return scope.get<NonAuthNetworkFeature>(NonAuthNetworkFeature::class, null, null)
                    .createNonAuthApi(ApiType.RENRITEC_ANALYTICS, RenritecAnalyticsApi::class) as RenritecAnalyticsApi
            }

            4 -> {
                val scope = scopedVal as Scope
                return DeviceTypeRepositoryImpl(scope.get<Context>(Context::class, null, null))
            }

            5 -> {
                val scope = scopedVal as Scope
                return RenritecAnalyticsRepositoryImpl(
                    scope.get<RenritecAnalyticsApi>(RenritecAnalyticsApi::class, null, null),
                    scope.get<ApiCallHandler>(ApiCallHandler::class, null, null)
                )
            }

            6 -> {
                val scope = scopedVal as Scope
                return AppDataInteractor(
                    scope.get<ConfigFeature>(ConfigFeature::class, null, null),
                    scope.get<DeviceInfoFeature>(DeviceInfoFeature::class, null, null),
                    scope.get<DeviceTypeRepository>(DeviceTypeRepository::class, null, null)
                )
            }

            7 -> {
                return BuilderInteractor()
            }

            8 -> {
                return EnableRenritecAnalyticsInDevFeatureFlag()
            }

            // Unlike its other inputs, logger comes from an import rather than from the scope.
            9 -> {
                val scope = scopedVal as Scope
                return AnalyticsInteractor(
                    scope.get<ConfigFeature>(ConfigFeature::class, null, null),
                    scope.get<EnableRenritecAnalyticsInDevFeatureFlag>(EnableRenritecAnalyticsInDevFeatureFlag::class, null, null),
                    scope.get<RenritecAnalyticsRepository>(RenritecAnalyticsRepository::class, null, null),
                    logger
                )
            }

            10 -> {
                val scope = scopedVal as Scope
                return RenritecAnalyticsFeatureImpl(
                    scope.get<AppDataInteractor>(AppDataInteractor::class, null, null),
                    scope.get<BuilderInteractor>(BuilderInteractor::class, null, null),
                    scope.get<AnalyticsInteractor>(AnalyticsInteractor::class, null, null)
                )
            }

            // The second argument is ignored, so an input of 2 yields 3.
            11 -> {
                // Counts coroutine context elements
                return (scopedVal as Int) + 1
            }

            // Reads the holder from the second argument and ignores the first.
            12 -> {
                val holder = scopedVal2 as SaveableStateRegistryHolder
                val savedStates = holder.savedStates
                // Stores each registry's saved state, dropping keys whose state is empty
                holder.registries.forEach { key, registry ->
                    val saved = registry.performSave()
                    if (saved.isEmpty()) {
                        // Removing the key also clears state saved under it by an earlier pass, so
                        // a registry that now saves nothing leaves no stale entry.
                        savedStates.remove(key)
                    } else {
                        savedStates.put(key, saved)
                    }
                }
                // Returns null instead of an empty map when no registry had anything to save,
                // including when there are no registries at all.
                return if (!savedStates.isEmpty()) savedStates else null
            }

            // Returns the second argument unchanged and ignores the first.
            13 -> {
                return scopedVal2
            }

            14 -> {
                val scope = scopedVal as SaverScope
                val string = scopedVal2 as AnnotatedString
                // Position is the only label here: text sits at index 0 and the saved annotations
                // at index 1.
                return arrayListOf(
                    SaversKt.save(string.text),
                    SaversKt.save(string.annotations, SaversKt.b, scope)
                )
            }

            // Cases 15, 18, 20, 24, 25, 26 and 28 each reduce a value to its single underlying
            // field and need no SaverScope.
            15 -> {
                val decoration = scopedVal2 as TextDecoration
                return decoration.mask
            }

            16 -> {
                val transform = scopedVal2 as TextGeometricTransform
                // Stores scaleX first and skewX second.
                return arrayListOf(transform.scaleX, transform.skewX)
            }

            17 -> {
                val scope = scopedVal as SaverScope
                val indent = scopedVal2 as TextIndent
                val companion = TextUnit.Companion
                // Saves firstLine and then restLine, each through the saver obtained from
                // TextUnit.Companion.
                return arrayListOf(
                    SaversKt.save(indent.firstLine, SaversKt.getSaver(companion), scope),
                    SaversKt.save(indent.restLine, SaversKt.getSaver(companion), scope)
                )
            }

            18 -> {
                val weight = scopedVal2 as FontWeight
                return weight.weight
            }

            19 -> {
                val scope = scopedVal as SaverScope
                val url = scopedVal2 as LinkAnnotation.Url
                // Saves the url string at index 0 and its styles at index 1, with the styles
                // passed through SaversKt.j.
                return arrayListOf(
                    SaversKt.save(url.url),
                    SaversKt.save(url.styles, SaversKt.j, scope)
                )
            }

            20 -> {
                val shift = scopedVal2 as BaselineShift
                return shift.multiplier
            }

            21 -> {
                val scope = scopedVal as SaverScope
                val list = scopedVal2 as List<*>
                // Preallocates the exact size. An empty list yields an empty ArrayList, and an
                // element that is not an AnnotatedString.Range throws on the cast.
                val savedRanges = ArrayList<Any?>(list.size)
                val size = list.size
                for (index in 0 until size) {
                    savedRanges.add(SaversKt.save(list[index] as AnnotatedString.Range<*>, SaversKt.c, scope))
                }
                return savedRanges
            }

            22 -> {
                val range = scopedVal2 as TextRange
                // Keeps start before end, so a range from 2 to 5 stores 2 first and 5 second.
                return arrayListOf(SaversKt.save(range.start), SaversKt.save(range.end))
            }

            23 -> {
                val scope = scopedVal as SaverScope
                val shadow = scopedVal2 as Shadow
                // Order is color, offset, blurRadius, and only blurRadius is saved without a
                // dedicated saver.
                return arrayListOf(
                    SaversKt.save(shadow.color, SaversKt.getSaver(Color.Companion), scope),
                    SaversKt.save(shadow.offset, SaversKt.getSaver(Offset.Companion), scope),
                    SaversKt.save(shadow.blurRadius)
                )
            }

            24 -> {
                val align = scopedVal2 as TextAlign
                return align.value
            }

            25 -> {
                val direction = scopedVal2 as TextDirection
                return direction.value
            }

            26 -> {
                val hyphens = scopedVal2 as Hyphens
                return hyphens.value
            }

            27 -> {
                val style = scopedVal2 as FontStyle
                // Unlike the neighbouring cases, the style value passes through SaversKt.save
                // rather than being returned raw.
                return SaversKt.save(style.value)
            }

            28 -> {
                val synthesis = scopedVal2 as FontSynthesis
                return synthesis.value
            }

            else -> {
                // Reached by mode 29 and by any other unmatched value, so every unhandled mode
                // expects a TextUnit.
                val scope = scopedVal as SaverScope
                val unit = scopedVal2 as TextUnit
                // Unspecified is saved as the marker false rather than as a list. Any other unit
                // becomes a two-item list: 16 sp, for example, stores its value 16.0 and then its
                // type.
                return if (unit == TextUnit.Unspecified) {
                    false
                } else {
                    arrayListOf(
                        SaversKt.save(unit.value),
                        SaversKt.save(unit.type, SaversKt.getSaver(TextUnitType.Companion), scope)
                    )
                }
            }
        }
    }
}
