/*
 * Saved coroutine state for BookmarkManager.addBookmark_gIAlu_s: resuming it stores the incoming
 * result, flags the label and calls that method again with this object as its continuation.
 */
package valvovia;

import gpm.tnt_premier.features.video.businesslayer.managers.BookmarkManager;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending BookmarkManager add-bookmark call.
public final class BookmarkAddContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final BookmarkManager this$0;

    public BookmarkAddContinuation(BookmarkManager bookmarkManager, Continuation continuation) {
        super(continuation);
        this.this$0 = bookmarkManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before the re-entry, so label carries that flag on top of
        // whatever step number it already held.
        this.label |= Integer.MIN_VALUE;
        Object addBookmark = this.this$0.addBookmark_gIAlu_s(null, this);
        // A repeat suspension hands the COROUTINE_SUSPENDED marker up unchanged; only a finished
        // value gets wrapped by Result.box_impl.
        if (addBookmark == SuspendIntrinsics.getCOROUTINE_SUSPENDED()) {
            return addBookmark;
        }
        return Result.box_impl(addBookmark);
    }
}
