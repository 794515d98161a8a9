/*
 * Weakly holds a target object but keeps a strong action, so a reference pulled from the queue
 * still yields its action.
 */
package valvovia;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ActionReference extends WeakReference<Object> {
    public final com.squareup.picasso.a_2 action;

    public ActionReference(com.squareup.picasso.a_2 aVar, Object obj, ReferenceQueue referenceQueue) {
        super(obj, referenceQueue);
        this.action = aVar;
    }
}
