/*
 * Pairs an Intent with a TaskCompletionSource created per holder, whose task can later be
 * completed for that intent.
 */
package valvovia;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskIntentHolder {
    public final Intent intent;
    public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

    public TaskIntentHolder(Intent intent) {
        this.intent = intent;
    }
}
