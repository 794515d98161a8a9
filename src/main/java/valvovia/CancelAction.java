/*
 * Function1 whose kind, fixed at construction, picks one action on the stored target: kind 0
 * cancels a handle, kind 1 builds a read-only snapshot, kind 2 cancels a future, and any other
 * kind resumes a continuation.
 */
package valvovia;

import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.snapshots.ReadonlySnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancelAction implements Function1 {
    public final int kind;
    public final Object target;

    public CancelAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((CancellationHandle) this.target).cancel();
                return Unit.INSTANCE;
            case 1:
                SnapshotIdSet invalid = (SnapshotIdSet) obj;
                long snapshotId;
                // The field is read and advanced by one inside the same lock, so two threads
                // cannot take the same value as a snapshot id.
                synchronized (SnapshotKt.getLock()) {
                    snapshotId = SnapshotKt.e;
                    SnapshotKt.e = SnapshotKt.e + 1;
                }
                return new ReadonlySnapshot(snapshotId, invalid, (Function1) this.target);
            case 2:
                ((ListenableFuture) this.target).cancel(false);
                return Unit.INSTANCE;
            default:
                Continuation continuation = (CancellableContinuationImpl) this.target;
                Result.Companion companion = Result.Companion;
                Unit unit = Unit.INSTANCE;
                // Resumes the suspended caller with Unit as a successful result.
                continuation.resumeWith(Result.constructor_impl(unit));
                return unit;
        }
    }
}
