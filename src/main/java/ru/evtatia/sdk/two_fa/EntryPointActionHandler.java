/*
 * No-argument callback for EntryPointActivity whose id picks between two actions: 0 delegates to
 * EntryPointActivity.runAction, and any other id ends the activity with a result.
 */
package ru.evtatia.sdk.two_fa;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntryPointActionHandler implements Function0 {
    public final int id;
    public final EntryPointActivity activity;

    public EntryPointActionHandler(EntryPointActivity entryPointActivity, int i) {
        this.id = i;
        this.activity = entryPointActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return EntryPointActivity.runAction(this.activity);
            default:
                Activity entryPointActivity = this.activity;
                // -1 is Activity.RESULT_OK, and it must be set before finish() for the caller to
                // receive it.
                entryPointActivity.setResult(-1);
                entryPointActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
