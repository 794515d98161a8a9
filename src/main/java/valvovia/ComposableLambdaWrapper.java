/*
 * Holds every argument of one of three composable calls so the call can be replayed later as a
 * Function2 taking a Composer and an Integer, the shape Compose uses for restart lambdas. Each
 * constructor packs its arguments into the shared Object fields and fixes variant. invoke switches
 * on variant, casts the fields back to the types that constructor stored, and calls InputChip,
 * SearchBarDefaults.InputField or ItemVectorTagLargeInverseView_diWTTeU with the Composer it
 * receives. All fields are final, so one wrapper replays the same arguments each time it is
 * invoked.
 */
package valvovia;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.listItems.tag.TagLargeItemsKt;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;

// The three variants share these fields; each name lists the roles the field holds.
public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Picks the branch in invoke: 0 for the input chip, 1 for the search input field, and every
     * other value for the tag item, whose constructor stores 2. Only the constructors assign it,
     * and each assigns the value whose branch casts the fields to the types that constructor
     * stored.
     */
    public final int variant;
    /**
     * In variant 2 this is the tag item's click callback.
     */
    public final Object onClickOrDefaults;
    /**
     * In variant 2 this is the tag text String.
     */
    public final Object trailingIconOrQuery;
    /**
     * In variant 2 this is the first Painter.
     */
    public final Object shapeOrOnQueryChange;
    /**
     * In variant 2 this is the second Painter.
     */
    public final Object colorsOrOnSearch;
    /**
     * In variant 2 this is the checked flag.
     */
    public final boolean selectedOrExpanded;
    /**
     * In variant 2 this is the TagButtonType.
     */
    public final Object elevationOrOnExpandedChange;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * In variant 2 this is the primary text String.
     */
    public final Object labelOrPlaceholder;
    /**
     * A Function2 icon slot in variants 0 and 1, but the secondary text String in variant 2.
     */
    public final Object leadingIcon;
    /**
     * In variant 2 this is the TextType.
     */
    public final Object avatarOrTrailingIcon;
    /**
     * In variant 2 this is the Dp value.
     */
    public final Object borderOrColors;
    public final Object interactionSourceOrIconShape;
    /**
     * changed and changed1 are the Compose changed-flag words of the captured call, and
     * defaultFlags is its bitmask of defaulted parameters; invoke hands all three back to the
     * callee.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * Input-chip constructor; sets variant 0 and stores each chip argument in the field whose name
     * begins with that argument's role.
     */
    public ComposableLambdaWrapper(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 avatar, Function2 trailingIcon, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int defaultFlags) {
        this.variant = 0;
        this.selectedOrExpanded = selected;
        this.onClickOrDefaults = onClick;
        this.labelOrPlaceholder = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.avatarOrTrailingIcon = avatar;
        this.trailingIconOrQuery = trailingIcon;
        this.shapeOrOnQueryChange = shape;
        this.colorsOrOnSearch = selectableChipColors;
        this.elevationOrOnExpandedChange = selectableChipElevation;
        this.borderOrColors = borderStroke;
        this.interactionSourceOrIconShape = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Tag-item constructor; sets variant 2, which invoke reaches through its default branch
     * because there is no case 2.
     */
    public ComposableLambdaWrapper(String text, String secondaryText, Modifier modifier, TextType textType, String tagText, Painter painter, Painter secondPainter, boolean checked, TagButtonType tagButtonType, boolean enabled, Dp dp, IconShapeType iconShapeType, Function0 onClick, int changed, int changed1, int defaultFlags) {
        this.variant = 2;
        this.labelOrPlaceholder = text;
        this.leadingIcon = secondaryText;
        this.modifier = modifier;
        this.avatarOrTrailingIcon = textType;
        this.trailingIconOrQuery = tagText;
        this.shapeOrOnQueryChange = painter;
        this.colorsOrOnSearch = secondPainter;
        this.selectedOrExpanded = checked;
        this.elevationOrOnExpandedChange = tagButtonType;
        this.enabled = enabled;
        this.borderOrColors = dp;
        this.interactionSourceOrIconShape = iconShapeType;
        this.onClickOrDefaults = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Search-field constructor; sets variant 1. The SearchBarDefaults instance is stored because
     * InputField is an instance method, and invoke calls it on this object. The search trailing
     * icon goes into avatarOrTrailingIcon, while trailingIconOrQuery holds the query.
     */
    public ComposableLambdaWrapper(SearchBarDefaults searchBarDefaults, String query, Function1 onQueryChange, Function1 onSearch, boolean expanded, Function1 onExpandedChange, Modifier modifier, boolean enabled, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int defaultFlags) {
        this.variant = 1;
        this.onClickOrDefaults = searchBarDefaults;
        this.trailingIconOrQuery = query;
        this.shapeOrOnQueryChange = onQueryChange;
        this.colorsOrOnSearch = onSearch;
        this.selectedOrExpanded = expanded;
        this.elevationOrOnExpandedChange = onExpandedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.labelOrPlaceholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.avatarOrTrailingIcon = trailingIcon;
        this.borderOrColors = textFieldColors;
        this.interactionSourceOrIconShape = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each branch casts exactly the fields its constructor filled, back to the types they were
        // stored as.
        switch (this.variant) {
            case 0:
                Function0 onClick = (Function0) this.onClickOrDefaults;
                Function2 label = (Function2) this.labelOrPlaceholder;
                Function2 leadingIcon = (Function2) this.leadingIcon;
                Function2 avatar = (Function2) this.avatarOrTrailingIcon;
                Function2 trailingIcon = (Function2) this.trailingIconOrQuery;
                Shape shape = (Shape) this.shapeOrOnQueryChange;
                SelectableChipColors selectableChipColors = (SelectableChipColors) this.colorsOrOnSearch;
                SelectableChipElevation selectableChipElevation = (SelectableChipElevation) this.elevationOrOnExpandedChange;
                BorderStroke borderStroke = (BorderStroke) this.borderOrColors;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.interactionSourceOrIconShape;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                float f = ChipKt.a;
                // Replays the chip with the given Composer. The first changed word gets its lowest
                // bit (value 1) set before updateChangedFlags, as Compose-generated restart code
                // does. The second word goes through updateChangedFlags as is, and defaultFlags is
                // passed unchanged.
                ChipKt.InputChip(this.selectedOrExpanded, onClick, label, this.modifier, this.enabled, leadingIcon, avatar, trailingIcon, shape, selectableChipColors, selectableChipElevation, borderStroke, mutableInteractionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                SearchBarDefaults searchBarDefaults = (SearchBarDefaults) this.onClickOrDefaults;
                String query = (String) this.trailingIconOrQuery;
                Function1 onQueryChange = (Function1) this.shapeOrOnQueryChange;
                Function1 onSearch = (Function1) this.colorsOrOnSearch;
                Function1 onExpandedChange = (Function1) this.elevationOrOnExpandedChange;
                Function2 placeholder = (Function2) this.labelOrPlaceholder;
                Function2 searchLeadingIcon = (Function2) this.leadingIcon;
                Function2 searchTrailingIcon = (Function2) this.avatarOrTrailingIcon;
                TextFieldColors textFieldColors = (TextFieldColors) this.borderOrColors;
                MutableInteractionSource mutableInteractionSource2 = (MutableInteractionSource) this.interactionSourceOrIconShape;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                SearchBarDefaults searchBarDefaults2 = SearchBarDefaults.INSTANCE;
                // Same flag handling as the chip branch, with the expanded flag taken from
                // selectedOrExpanded.
                searchBarDefaults.InputField(query, onQueryChange, onSearch, this.selectedOrExpanded, onExpandedChange, this.modifier, this.enabled, placeholder, searchLeadingIcon, searchTrailingIcon, textFieldColors, mutableInteractionSource2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                String text = (String) this.labelOrPlaceholder;
                String secondaryText = (String) this.leadingIcon;
                TextType textType = (TextType) this.avatarOrTrailingIcon;
                String tagText = (String) this.trailingIconOrQuery;
                Painter painter = (Painter) this.shapeOrOnQueryChange;
                Painter secondPainter = (Painter) this.colorsOrOnSearch;
                TagButtonType tagButtonType = (TagButtonType) this.elevationOrOnExpandedChange;
                Dp dp = (Dp) this.borderOrColors;
                IconShapeType iconShapeType = (IconShapeType) this.interactionSourceOrIconShape;
                Function0 tagOnClick = (Function0) this.onClickOrDefaults;
                Composer composer3 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Same flag handling; checked comes from selectedOrExpanded, and the callback from
                // onClickOrDefaults is passed last before the Composer.
                TagLargeItemsKt.ItemVectorTagLargeInverseView_diWTTeU(text, secondaryText, this.modifier, textType, tagText, painter, secondPainter, this.selectedOrExpanded, tagButtonType, this.enabled, dp, iconShapeType, tagOnClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
