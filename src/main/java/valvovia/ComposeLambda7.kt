/*
 * Renders one of five small composable bodies around a single string, chosen by classId when
 * invoke runs with a layout scope, the Composer and an Int of changed flags. Branches 0, 1, 3 and
 * the default first ask the composer whether to execute and otherwise skip to the group end, while
 * branch 2 always runs. Branches 0 and 2 draw an atom component, then compare each argument they
 * passed against a remembered DataDiffHolder and build change text for every key whose holder
 * reports a difference, using a builder tied to a remembered recompose logger. Trace sections open
 * and close only while tracing is in progress.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.SnackbarKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.vk.compose.test.tag.applier.TestTagModifierKt
import com.vk.recompose.logger.DataDiffHolder
import com.vk.recompose.logger.RecomposeLoggerConfig
import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.atomicdesign.atoms.images.ImageAtomKt
import one.premier.composeatomic.atomicdesign.atoms.texts.AtomTextKt
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.player.AttentionStubRecomposeLogger
import one.premier.features.player.ui.header.HeaderPlayerRecomposeLogger
import one.premier.handheld.presentationlayer.compose.organisms.search.SearchResultOrganismKt

/**
 * text is the only instance data every branch hands to its content; classId is matched against 0
 * to 3, and any other value takes the snackbar branch, which casts p0 to RowScope.
 */
class ComposeLambda7(@JvmField val text: String, @JvmField val classId: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p0 must be the scope type the chosen branch casts to, p1 the Composer and p2 the Int flags;
     * a mismatched argument fails with ClassCastException before anything is drawn. Every branch
     * returns Unit.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (this.classId) {
            0 -> {
                val scope = p0 as RowScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                // shouldExecute receives the result of a bit test on the flags plus their lowest
                // bit; when it returns false nothing is composed and the else path skips to the
                // group end, keeping the earlier output.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        // The trace section is opened only while tracing is active and is closed
                        // by the matching guarded traceEventEnd after the content, so an untraced
                        // run costs just the two checks.
                        traceEventStart(1636757091, intValue, -1,
                                "one.premier.features.player.OutlineButton.<anonymous> (AttentionStub.kt:206)")
                    }
                    val style = R.style.TextAppearance_Kit_H5
                    val theme = PremierTheme
                    val stable = PremierTheme.`$stable`
                    // The control color is read from the theme inside composition, so it follows
                    // whatever PremierTheme is current.
                    val color = theme.getColors(composer, stable).colorControlPrimary
                    val clip = TextOverflow.Clip
                    // AtomText receives the text, the H5 text appearance, that color and Clip
                    // overflow; the remaining nulls and zeros carry no values of their own.
                    AtomTextKt.AtomText_MyzqoZM(this.text, style, null, color, 0, clip, null, null, null, composer,
                            196608, 468)
                    // The map repeats the four arguments given to AtomText under their parameter
                    // names and serves only the change logging below; the color is fetched from
                    // the theme a second time rather than reused.
                    val map = mapOf(
                            "text" to this.text,
                            "style" to R.style.TextAppearance_Kit_H5,
                            "color" to theme.getColors(composer, stable).colorControlPrimary,
                            "overflow" to TextOverflow.Clip
                    )
                    // The Ref is remembered across recompositions; only when nothing is stored yet
                    // does a_2.d supply a new one.
                    val rememberedRef = ComposerGroups.rememberedValue(-182171574, composer, 1849434622)
                    val ref = (if (rememberedRef === Composer.Empty) a_2.d(composer, 0) else rememberedRef) as Ref
                    val refChanged = a_2.p(composer, 5004770, ref)
                    // The logger is rebuilt whenever a_2.p reports the Ref as changed or no value
                    // is remembered, and the new AttentionStubRecomposeLogger is written back with
                    // updateRememberedValue so later recompositions reuse it.
                    var logger = composer.rememberedValue()
                    if (refChanged || logger === Composer.Empty) {
                        logger = AttentionStubRecomposeLogger(ref)
                        composer.updateRememberedValue(logger)
                    }
                    val builder = a_2.h(composer, logger as Function0<*>, composer, 0)
                    // Each map entry opens a replaceable group and keeps its own DataDiffHolder in
                    // that slot, created by a_2.c from the current value on first composition, so
                    // later comparisons are made per key.
                    for (entry in map.entries) {
                        val key = entry.key
                        val value = entry.value
                        composer.startReplaceableGroup(1849434622)
                        var remembered = composer.rememberedValue()
                        if (remembered === Composer.Empty) {
                            remembered = a_2.c(composer, value)
                        }
                        val holder = remembered as DataDiffHolder
                        // Only when a_2.q reports a difference for the holder is a line built from
                        // the holder's previous and current values and their hash codes; a null
                        // value counts as hash 0, so a parameter going from null to a string logs
                        // 0 as its previous hash.
                        if (a_2.q(composer, holder, value)) {
                            val previous = holder.previous
                            val current = holder.current
                            val previousHash = previous?.hashCode() ?: 0
                            val currentHash = current?.hashCode() ?: 0
                            val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                            LogLines.appendHashcode(line, currentHash, "]", builder)
                        }
                    }
                    val enabled = RecomposeLoggerConfig.isEnabled
                    if (builder.length > 0 && enabled) {
                        ref.count
                    }
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = p0 as LazyItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-379509595, intValue, -1,
                                "one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DownloadDeviceSettingsPageContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DownloadDeviceSettingsPageContent.kt:51)")
                    }
                    // The subtitle fills the item's width and is inset by the theme's horizontal
                    // and vertical device-subtitle paddings, both read from PremierTheme
                    // dimensions during composition.
                    val modifier = Modifier.fillMaxWidth()
                    val theme = PremierTheme
                    val stable = PremierTheme.`$stable`
                    val paddedModifier = modifier.padding(
                            horizontal = theme.getDimensions(composer, stable).settings.deviceSubtitlePaddingHorizontal,
                            vertical = theme.getDimensions(composer, stable).settings.deviceSubtitlePaddingVertical)
                    val textItemRegularSubtitleDark: TextStyle = theme.getTypography(composer, stable)
                            .textItemRegularSubtitleDark
                    // Only the text, the padded modifier and the textItemRegularSubtitleDark style
                    // carry values here; the other positional nulls and zeros are placeholders.
                    TextKt.Text__4IGK_g(this.text, paddedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, textItemRegularSubtitleDark, composer, 0, 0, 65532)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Unlike the other branches this one has no shouldExecute check, so the image and
                // the change logging run on every invocation.
                val scope = p0 as AnimatedVisibilityScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-432703112, intValue, -1,
                            "one.premier.features.player.ui.header.HeaderPlayerOrganism.<anonymous>.<anonymous> (HeaderPlayerOrganism.kt:71)")
                }
                // The image fills its parent, and the fixed test tag string is chained after
                // fillMaxSize.
                val modifier = Modifier.fillMaxSize()
                        .then(TestTagModifierKt.applyTestTag(Modifier,
                                "HeaderPlayerOrganism-HeaderPlayerOrganism(1159)-AtomImage(2691)"))
                val crop = ContentScale.Crop
                // text serves as the image model and Crop as the content scale.
                ImageAtomKt.AtomImage(modifier, this.text, crop, null, false, null, null, false, null, null,
                        composer, 384, 1016)
                // The logged map holds the same modifier, model and contentScale objects that were
                // passed to AtomImage.
                val map = mapOf(
                        "modifier" to modifier,
                        "model" to this.text,
                        "contentScale" to crop
                )
                val rememberedRef = ComposerGroups.rememberedValue(-182171574, composer, 1849434622)
                val ref = (if (rememberedRef === Composer.Empty) a_2.d(composer, 0) else rememberedRef) as Ref
                val refChanged = a_2.p(composer, 5004770, ref)
                var logger = composer.rememberedValue()
                if (refChanged || logger === Composer.Empty) {
                    // This branch attaches a HeaderPlayerRecomposeLogger, otherwise following the
                    // same remember-or-rebuild rule as branch 0.
                    logger = HeaderPlayerRecomposeLogger(ref)
                    composer.updateRememberedValue(logger)
                }
                val builder = a_2.h(composer, logger as Function0<*>, composer, 0)
                for (entry in map.entries) {
                    val key = entry.key
                    val value = entry.value
                    composer.startReplaceableGroup(1849434622)
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = a_2.c(composer, value)
                    }
                    val holder = remembered as DataDiffHolder
                    if (a_2.q(composer, holder, value)) {
                        val previous = holder.previous
                        val current = holder.current
                        val previousHash = previous?.hashCode() ?: 0
                        val currentHash = current?.hashCode() ?: 0
                        val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                        a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                        LogLines.appendHashcode(line, currentHash, "]", builder)
                    }
                }
                val enabled = RecomposeLoggerConfig.isEnabled
                if (builder.length > 0 && enabled) {
                    ref.count
                }
                composer.endReplaceableGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            3 -> {
                val scope = p0 as LazyGridItemScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1542660387, intValue, -1,
                                "one.premier.handheld.presentationlayer.compose.organisms.search.searchResultOrganism.<anonymous> (SearchResultOrganism.kt:125)")
                    }
                    // The whole grid item is SearchResultOrganism given this text, with 0 as its
                    // Int argument.
                    SearchResultOrganismKt.SearchResultOrganism(composer, 0, this.text)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = p0 as RowScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                SnackbarKt.a
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-929149933, intValue, -1,
                                "androidx.compose.material.Snackbar.<anonymous>.<anonymous> (Snackbar.kt:173)")
                    }
                    // The snackbar body is a Text with only the string set, so style, color and
                    // layout come from Text's own defaults.
                    TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
