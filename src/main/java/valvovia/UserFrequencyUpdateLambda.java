/*
 * Suspend bodies for three jobs that share one class: recording a date as active for a
 * UserFrequencyManagerImpl, counting an ad watched on a date, and panning a TransformScope. invoke
 * calls create to copy the captured value and target into a new instance, then runs invokeSuspend
 * on it. Both database kinds write inside a transaction and afterwards call the manager's three
 * update helpers for the cohort, watched-day and ad counts, so those helpers see the committed
 * rows.
 */
package valvovia;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import androidx.compose.foundation.gestures.TransformScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManagerImpl;

public final class UserFrequencyUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds a UserFrequencyManagerImpl for kinds 0 and 1. For the pan kind it stays null until
     * create stores the TransformScope receiver in it.
     */
    public Object target;
    /**
     * The long handed to transformDate in kinds 0 and 1, and the Offset argument to
     * transformBy_d_4ec7I in the pan kind.
     */
    public final long value;
    // 0: record an active date, 1: count a watched ad, otherwise: pan a TransformScope by value
    public final int kind;

    /**
     * Only used for the pan kind, so target is left for create to fill in.
     */
    public UserFrequencyUpdateLambda(long j, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.value = j;
    }

    public UserFrequencyUpdateLambda(UserFrequencyManagerImpl userFrequencyManagerImpl, long j, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = userFrequencyManagerImpl;
        this.value = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                long j = this.value;
                UserFrequencyManagerImpl userFrequencyManagerImpl = (UserFrequencyManagerImpl) this.target;
                return new UserFrequencyUpdateLambda(userFrequencyManagerImpl, j, continuation, 0);
            case 1:
                long j2 = this.value;
                UserFrequencyManagerImpl userFrequencyManagerImpl2 = (UserFrequencyManagerImpl) this.target;
                return new UserFrequencyUpdateLambda(userFrequencyManagerImpl2, j2, continuation, 1);
            default:
                UserFrequencyUpdateLambda userFrequencyUpdateLambda3 = new UserFrequencyUpdateLambda(this.value, continuation);
                userFrequencyUpdateLambda3.target = obj;
                return userFrequencyUpdateLambda3;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts only document the expected receiver type, a CoroutineScope or a
        // TransformScope; create treats both kinds of receiver as plain objects.
        switch (this.kind) {
            case 0:
                return ((UserFrequencyUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((UserFrequencyUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UserFrequencyUpdateLambda) create((TransformScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                long j = this.value;
                UserFrequencyManagerImpl userFrequencyManagerImpl = (UserFrequencyManagerImpl) this.target;
                SQLiteDatabase database = userFrequencyManagerImpl.a();
                // endTransaction in the finally block rolls the insert back unless
                // setTransactionSuccessful was reached, so either the date row is committed or
                // nothing is.
                database.beginTransaction();
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("date", UserFrequencyManagerImpl.access$transformDate(userFrequencyManagerImpl, j));
                    // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE, so inserting a row
                    // that breaks a constraint leaves the existing row and adds none.
                    userFrequencyManagerImpl.a().insertWithOnConflict("active_dates", null, contentValues, 4);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // These updates run after endTransaction, so they read the table as committed.
                UserFrequencyManagerImpl._access$updateCurrentCohortValue(userFrequencyManagerImpl);
                UserFrequencyManagerImpl._access$updateWatchedDaysCount(userFrequencyManagerImpl);
                UserFrequencyManagerImpl._access$updateAdsWatchedCount(userFrequencyManagerImpl);
                break;
            case 1:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                long j2 = this.value;
                UserFrequencyManagerImpl userFrequencyManagerImpl2 = (UserFrequencyManagerImpl) this.target;
                SQLiteDatabase database2 = userFrequencyManagerImpl2.a();
                database2.beginTransaction();
                try {
                    try {
                        // The upsert creates a date row with count 1 and adds 1 on each later call
                        // for the same date; three calls on one day leave count 3. ON
                        // CONFLICT(date) requires a uniqueness constraint on date in SQLite.
                        database2.execSQL("\n                            INSERT INTO ads_watched(date, count)\n                            VALUES (" + UserFrequencyManagerImpl.access$transformDate(userFrequencyManagerImpl2, j2) + ", 1)\n                            ON CONFLICT(date)\n                            DO UPDATE SET count = count + 1\n                        ");
                        // The same long is also recorded as an active date through addActiveDate.
                        userFrequencyManagerImpl2.addActiveDate(j2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                // Run after the transaction ends, as in kind 0, so the counts reflect the new ad
                // row.
                UserFrequencyManagerImpl._access$updateCurrentCohortValue(userFrequencyManagerImpl2);
                UserFrequencyManagerImpl._access$updateWatchedDaysCount(userFrequencyManagerImpl2);
                UserFrequencyManagerImpl._access$updateAdsWatchedCount(userFrequencyManagerImpl2);
                break;
            default:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                // transformBy with zoom 1.0 and rotation 0 applies a pure translation by value in
                // one step.
                ResultKt.throwOnFailure(result);
                ((TransformScope) this.target).transformBy_d_4ec7I(1.0f, this.value, 0.0f);
                break;
        }
        return Unit.INSTANCE;
    }
}
