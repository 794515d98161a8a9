/*
 * Runs one of two jobs chosen by kind, and the five Object fields hold different types depending
 * on that kind. Kinds 0 and 1 place an optional pair of placeables through the tab helpers of
 * material3 or material; any other kind adds one lazy-grid item per value of a range. The fields
 * are set once by the constructor that matches the kind and are read back with casts in invoke, so
 * kind and constructor must agree or a ClassCastException follows.
 */
package valvovia;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Kinds 0 and 1 place a tab's text and icon (material3 and material), the other kind
 * fills a date picker grid.
 */
public final class TabLayoutLambda implements Function1 {
    public final int kind;
    /**
     * first and second hold the two placeables, or the range and the calendar model. third holds
     * the measure scope or the callback. fourth and fifth hold the two optional integers, or the
     * selectable dates and the colors.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed unchanged to placement in kinds 0 and 1, or to each grid item's content in kind 2.
     */
    public final int firstNumber;
    public final int secondNumber;
    public final Object fourth;
    public final Object fifth;

    /**
     * The kind comes from the last argument. Either placeable may be null, but when both are
     * given, both optional integers must be non-null by the time invoke runs.
     */
    public TabLayoutLambda(Placeable firstPlaceable, Placeable secondPlaceable, MeasureScope measureScope,
            int firstNumber, int secondNumber, Integer firstOptional, Integer secondOptional, int kind) {
        this.kind = kind;
        this.first = firstPlaceable;
        this.second = secondPlaceable;
        this.third = measureScope;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.fourth = firstOptional;
        this.fifth = secondOptional;
    }

    /**
     * Always sets kind 2, so invoke takes its grid branch.
     */
    public TabLayoutLambda(IntRange range, CalendarModel calendarModel, int firstNumber, int secondNumber,
            Function1 callback, SelectableDates selectableDates, DatePickerColors colors) {
        this.kind = 2;
        this.first = range;
        this.second = calendarModel;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.third = callback;
        this.fourth = selectableDates;
        this.fifth = colors;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    Placeable firstPlaceable = (Placeable) this.first;
                    Placeable secondPlaceable = (Placeable) this.second;
                    MeasureScope measureScope = (MeasureScope) this.third;
                    Integer firstOptional = (Integer) this.fourth;
                    Integer secondOptional = (Integer) this.fifth;
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                    int secondNumber = this.secondNumber;
                    // With both placeables present, they are placed together; with only one, that
                    // one is placed using secondNumber; with neither, nothing is placed.
                    if (firstPlaceable != null && secondPlaceable != null) {
                        // Throws NullPointerException if the first optional integer is null while
                        // both placeables exist; the next check does the same for the second.
                        Intrinsics.checkNotNull(firstOptional);
                        int firstValue = firstOptional;
                        Intrinsics.checkNotNull(secondOptional);
                        int secondValue = secondOptional;
                        TabKt._access$placeTextAndIcon(placementScope, measureScope, firstPlaceable, secondPlaceable,
                                firstNumber, secondNumber, firstValue, secondValue);
                    } else if (firstPlaceable != null) {
                        TabKt._access$placeTextOrIcon(placementScope, firstPlaceable, secondNumber);
                    } else if (secondPlaceable != null) {
                        TabKt._access$placeTextOrIcon(placementScope, secondPlaceable, secondNumber);
                    }
                    // Returns Unit whichever placement path ran.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Placeable firstPlaceable = (Placeable) this.first;
                    Placeable secondPlaceable = (Placeable) this.second;
                    MeasureScope measureScope = (MeasureScope) this.third;
                    Integer firstOptional = (Integer) this.fourth;
                    Integer secondOptional = (Integer) this.fifth;
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                    int secondNumber = this.secondNumber;
                    // Same steps as kind 0, but through the material TabKt helpers.
                    if (firstPlaceable != null && secondPlaceable != null) {
                        Intrinsics.checkNotNull(firstOptional);
                        int firstValue = firstOptional;
                        Intrinsics.checkNotNull(secondOptional);
                        int secondValue = secondOptional;
                        androidx.compose.material.TabKt._access$placeTextAndIcon(placementScope, measureScope,
                                firstPlaceable, secondPlaceable, firstNumber, secondNumber, firstValue, secondValue);
                    } else if (firstPlaceable != null) {
                        androidx.compose.material.TabKt._access$placeTextOrIcon(placementScope, firstPlaceable,
                                secondNumber);
                    } else if (secondPlaceable != null) {
                        androidx.compose.material.TabKt._access$placeTextOrIcon(placementScope, secondPlaceable,
                                secondNumber);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    IntRange intRange = (IntRange) this.first;
                    CalendarModel calendarModel = (CalendarModel) this.second;
                    Function1 function1 = (Function1) this.third;
                    SelectableDates selectableDates = (SelectableDates) this.fourth;
                    DatePickerColors datePickerColors = (DatePickerColors) this.fifth;
                    // Adds one grid item per value of the range, so a range of 1..31 gives 31
                    // items, each rendered by DatePickerGridItemContent with the same captured
                    // values.
                    LazyGridScope.items$default((LazyGridScope) obj, CollectionsKt___CollectionsKt.count(intRange),
                            null, null, null,
                            ComposableLambdaKt.composableLambdaInstance(674613074, true,
                            new DatePickerGridItemContent(intRange, calendarModel, firstNumber, this.secondNumber,
                            function1, selectableDates, datePickerColors)), 14, null);
                    return Unit.INSTANCE;
                }
        }
    }
}
