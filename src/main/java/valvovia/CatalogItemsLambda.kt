/*
 * Renders one cell for a Compose lazy list, lazy grid or row, choosing the body by the branch
 * fixed at construction. Branch 0 draws a filter Tab from an immutable list. Branch 1 draws a
 * catalog result card from paging items. Any other branch draws an optional title followed by a
 * switch. Compose calls invoke with the item scope, an index or focus flag, the composer and a
 * change bitmask, and each branch then either emits its content or skips to the group end.
 */
package valvovia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.collections.immutable.ImmutableList
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.uilib2.typography.H5
import one.premier.composeatomic.tv.widgets.PremierSwitch
import one.premier.features.catalog.businesslayer.ComplexFilterItem
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogResultItemMolecule
import one.premier.ui_mobile.molecules.tab.Tab
import one.premier.ui_mobile.molecules.tab.TabProperties

/**
 * Fields are never reassigned: branch selects the body, data is the list, paging items or title
 * that body casts it to, callback is the click or change handler, and flag feeds tab size, card or
 * switch.
 */
class CatalogItemsLambda private constructor(
    private val branch: Int,
    private val data: Any?,
    private val callback: Function<*>,
    private val flag: Boolean
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Paging constructor; it always selects branch 1, so data is read back as paging items of
     * result card groups.
     */
    constructor(items: LazyPagingItems<*>, callback: Function2<*, *, *>, flag: Boolean) :
        this(1, items, callback, flag)

    /**
     * General constructor taking branch as given: 0 expects an immutable filter list, and any
     * value other than 0 or 1 expects a nullable title; the casts in invoke fail if data has
     * another type.
     */
    constructor(flag: Boolean, callback: Function1<*, *>, branch: Int, data: Any?) :
        this(branch, data, callback, flag)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (branch) {
            0 -> {
                val items = data as ImmutableList<ComplexFilterItem>
                val onItemClick = callback as Function1<ComplexFilterItem, Unit>
                val scope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // Bits 16 and 32 track the index argument; when neither is set the composer is
                // asked, so changed 0 with a new index becomes 32 and with the same index becomes
                // 16.
                if ((changed and 48) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // The body is always run unless changed masked by 145 equals 144 (bits 16 and 128
                // set, bit 1 clear); only then may the composer skip, while changed 16 gives 16
                // and runs.
                if (composer.shouldExecute((changed and 145) != 144, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1139740674,
                            changed,
                            -1,
                            "one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogComplexFiltersOrganism.<anonymous>.<anonymous>.<anonymous> (CatalogComplexFiltersOrganism.kt:39)"
                        )
                    }
                    // The index comes from the lazy list and must lie within items, or the lookup
                    // throws.
                    val item = items[index]
                    val title = item.complexFilters.nameForClient ?: ""
                    val isSelect = item.isSelected
                    // flag picks size M, otherwise S.
                    val size = if (flag) TabProperties.Size.M else TabProperties.Size.S
                    val type = TabProperties.Type.Primary
                    // Filters whose activeValue is false still render, but in the Disabled state.
                    val state = if (item.complexFilters.activeValue) TabProperties.State.Default else TabProperties.State.Disabled
                    // The remembered click lambda is rebuilt only when the item instance or the
                    // callback changes, so recompositions with equal inputs pass Tab the same
                    // lambda instance.
                    val invalid = composer.changedInstance(item) or composer.changed(
                        onItemClick
                    )
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = { onItemClick.invoke(item) }
                        composer.updateRememberedValue(onClick)
                    }
                    Tab(
                        null,
                        title,
                        type,
                        state,
                        size,
                        null,
                        isSelect,
                        0,
                        onClick as Function0<Unit>,
                        composer,
                        384,
                        161
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val items = data as LazyPagingItems<ResultsItemCardgroup>
                val onItemClick = callback as Function2<ResultsItemCardgroup, Int, Unit>
                val scope = p1 as LazyGridItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 48) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((changed and 145) != 144, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1539645404,
                            changed,
                            -1,
                            "one.premier.handheld.presentationlayer.compose.organisms.catalog.catalogList.<anonymous> (CatalogResultsOrganism.kt:185)"
                        )
                    }
                    // Unlike peek, get also signals paging that this index was accessed, and it
                    // yields null for an unloaded placeholder.
                    val item = items.get(index)
                    if (item != null) {
                        // Separate group keys for the loaded and null cases keep the composer from
                        // matching card slots against an empty cell.
                        composer.startReplaceGroup(1620592088)
                        // The lambda captures index, so bit 32 (index changed) also forces a new
                        // one; the same item moving from index 3 to 4 must then report 4.
                        val invalid = composer.changed(onItemClick) or composer.changedInstance(item) or
                            ((changed and 112) == 32)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick == Composer.Empty) {
                            onClick = {
                                onItemClick.invoke(
                                    item,
                                    index
                                )
                            }
                            composer.updateRememberedValue(onClick)
                        }
                        val modifier = Modifier.clickable(onClick = onClick as Function0<Unit>)
                        // Card fields are read null-safely: an item without objectApi yields a
                        // null picture, title and age restriction, while rating and genre come
                        // from the item's own lookups.
                        val objectApi = item.objectApi
                        val picture = objectApi?.picture
                        val objectApiForName = item.objectApi
                        val title = objectApiForName?.name
                        val rating = item.findRating()
                        val ratingValue = rating?.rating
                        val mainGenre = item.findMainGenre()
                        val name = mainGenre?.name
                        val objectApiForAge = item.objectApi
                        val ageRestriction = objectApiForAge?.ageRestriction
                        val labels = item.labels
                        // flag is forwarded to the card unchanged; the false before it is the same
                        // for every cell.
                        CatalogResultItemMolecule(
                            modifier,
                            picture,
                            title,
                            ratingValue,
                            name,
                            ageRestriction,
                            labels,
                            false,
                            flag,
                            composer,
                            0,
                            128
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An empty group is still emitted for a null item, so both cases keep one
                        // group at this position.
                        composer.startReplaceGroup(1620592087)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Here data is an optional title and callback is the Boolean handler handed to the
                // switch.
                val title = data as String?
                val onCheckedChange = callback as Function1<Boolean, Unit>
                val scope = p1 as RowScope
                val isFocused = p2 as Boolean
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                // Two arguments are tracked here: bits 2 and 4 for the row scope, bits 16 and 32
                // for the focus flag, each filled by asking the composer when the caller left them
                // unset.
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or if (composer.changed(
                            isFocused
                        )
                    ) 32 else 16
                }
                // May skip only when dirty masked by 147 equals 146: scope and focus both marked
                // unchanged, bit 128 set and bit 1 clear.
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            762235261,
                            dirty,
                            -1,
                            "one.premier.composeatomic.tv.buttons.ButtonWithSwitch.<anonymous> (PremierButtons.kt:63)"
                        )
                    }
                    // Without a title neither text nor spacer is emitted, leaving the switch alone
                    // in the row.
                    if (title != null) {
                        composer.startReplaceGroup(258603577)
                        // weight(1) makes the title take the row width left after the spacer and
                        // switch, pushing the switch to the end.
                        val weight = with(scope) { Modifier.weight(1.0f) }
                        // Focus swaps the text to the contrast color; each choice sits in its own
                        // group, so toggling focus replaces slots instead of mismatching them.
                        val colorTextContrast = if (isFocused) {
                            composer.startReplaceGroup(-424329008)
                            val contrast =
                                PremierTheme.getColors(composer, PremierTheme.`$stable`).getColorTextContrast()
                            composer.endReplaceGroup()
                            contrast
                        } else {
                            composer.startReplaceGroup(-424327640)
                            val text = PremierTheme.getColors(composer, PremierTheme.`$stable`).getColorText()
                            composer.endReplaceGroup()
                            text
                        }
                        H5(title, weight, colorTextContrast, null, 0, 0, composer, 0, 56)
                        AtomSpace(0.0f, Dp(5.0f), composer, 48, 1)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(258603576)
                        composer.endReplaceGroup()
                    }
                    // The switch uses the focus control color while focused and the primary
                    // control color otherwise.
                    val colorControlFocus = if (isFocused) {
                        composer.startReplaceGroup(258964448)
                        val focus = PremierTheme.getColors(composer, PremierTheme.`$stable`).getColorControlFocus()
                        composer.endReplaceGroup()
                        focus
                    } else {
                        composer.startReplaceGroup(259038910)
                        val primary = PremierTheme.getColors(composer, PremierTheme.`$stable`).getColorControlPrimary()
                        composer.endReplaceGroup()
                        primary
                    }
                    // Only flag, the chosen color and the callback vary here; every other argument
                    // is a constant.
                    PremierSwitch(
                        null,
                        flag,
                        0.0f,
                        0.0f,
                        0.0f,
                        colorControlFocus,
                        0L,
                        0L,
                        null,
                        onCheckedChange,
                        composer,
                        0,
                        477
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
