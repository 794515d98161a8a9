/*
 * Function0 that captures an initial hour, an initial minute and a 24-hour flag and, on each
 * invoke, builds a new androidx.compose.material3.A from them in that order.
 */
package valvovia;

import androidx.compose.material3.TimePickerKt;

import kotlin.jvm.functions.Function0;

public final class TimePickerStateFactory implements Function0 {
    public final int initialHour;
    public final int initialMinute;
    public final boolean is24Hour;

    public TimePickerStateFactory(int initialHour, int initialMinute, boolean is24Hour) {
        this.initialHour = initialHour;
        this.initialMinute = initialMinute;
        this.is24Hour = is24Hour;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float timePickerValue = TimePickerKt.a;
        // A new instance is made on every call; nothing is cached.
        return new androidx.compose.material3.A(this.initialHour, this.initialMinute, this.is24Hour);
    }
}
