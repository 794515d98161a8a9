/*
 * Runs one DataStore read as a resumable two-argument suspend function keyed by a lock flag, with
 * variant 0 and variant 1 sharing the same fields and resume points. Variant 0 reads state through
 * readDataOrHandleCorruption and turns any failure into a ReadException, returning it paired with
 * the flag. Variant 1 reads data from file or default and wraps it in Data with its hash code.
 * When the flag is set, both variants ask the store's InterProcessCoordinator for the version
 * after reading; otherwise they use fallbackVersion. invoke builds a fresh instance through create
 * and starts it, so each call gets its own copy of the flag and state.
 */
package valvovia;

import androidx.datastore.core.Data;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.InterProcessCoordinator;
import androidx.datastore.core.ReadException;
import androidx.datastore.core.State;

import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda taking the lock flag. Variant 0 reads the state (or a read failure) and pairs it
 * with the flag; the other variant reads the stored data or its default.
 */
public final class DataStoreReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carries across the label-2 suspension the value needed after resume: the caught read error
     * in variant 0, or the read data in variant 1.
     */
    public Object savedValue;
    /**
     * Resume point: 0 before the read, 1 after the read suspended, and 2 after the version lookup
     * suspended; any other value throws IllegalStateException.
     */
    public int label;
    /**
     * The flag given to invoke; it is stored again before each suspension so the resumed step can
     * read it back.
     */
    public boolean locked;
    public final int variant;
    public final DataStoreImpl dataStore;
    /**
     * Version put into the result when the flag is false, in which case no coordinator lookup
     * happens.
     */
    public final int fallbackVersion;

    public DataStoreReadCoroutine(DataStoreImpl dataStore, int fallbackVersion, Continuation continuation,
            int variant) {
        super(2, continuation);
        this.variant = variant;
        this.dataStore = dataStore;
        this.fallbackVersion = fallbackVersion;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any variant other than 0 yields a variant-1 copy; the Boolean cast throws on an argument
        // that is not a Boolean.
        switch (this.variant) {
            case 0:
                {
                    DataStoreReadCoroutine coroutine = new DataStoreReadCoroutine(dataStore, fallbackVersion,
                            continuation, 0);
                    coroutine.locked = (Boolean) obj;
                    return coroutine;
                }
            default:
                {
                    DataStoreReadCoroutine coroutine = new DataStoreReadCoroutine(dataStore, fallbackVersion,
                            continuation, 1);
                    coroutine.locked = (Boolean) obj;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        int variant = this.variant;
        Boolean flag = (Boolean) obj;
        // Unboxing here throws NullPointerException for a null flag before any instance is
        // created.
        flag.booleanValue();
        Continuation continuation = (Continuation) obj1;
        switch (variant) {
            case 0:
                // Each call starts a new instance at label 0, leaving this instance's fields
                // untouched.
                return ((DataStoreReadCoroutine) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DataStoreReadCoroutine) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    DataStoreImpl dataStore = this.dataStore;
                    boolean locked;
                    State state;
                    stateRead: {
                        Throwable error;
                        int version;
                        versionRead: {
                            Throwable caught;
                            readFailed: {
                                // Resumes at the step recorded in label; the first entry, at label
                                // 0, starts the read.
                                if (label != 0) {
                                    if (label != 1) {
                                        if (label != 2) {
                                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                                        }
                                        locked = this.locked;
                                        error = (Throwable) savedValue;
                                        // A failed version lookup is rethrown here, outside any
                                        // catch, so it propagates instead of becoming a
                                        // ReadException.
                                        ResultKt.throwOnFailure(obj);
                                        version = ((Number) obj).intValue();
                                        break versionRead;
                                    }
                                    locked = this.locked;
                                    try {
                                        // Rethrows the read failure carried in the resume result,
                                        // so the catch below turns it into the caught error.
                                        ResultKt.throwOnFailure(obj);
                                    } catch (Throwable t) {
                                        caught = t;
                                        break readFailed;
                                    }
                                } else {
                                    ResultKt.throwOnFailure(obj);
                                    locked = this.locked;
                                    try {
                                        this.locked = locked;
                                        this.label = 1;
                                        // label is set to 1 before the call so that, if the call
                                        // suspends, resumption lands in the label-1 branch with
                                        // the result in obj.
                                        obj = DataStoreImpl._access$readDataOrHandleCorruption(dataStore, locked, this);
                                        if (obj == suspended) {
                                            return suspended;
                                        }
                                    } catch (Throwable t) {
                                        caught = t;
                                        break readFailed;
                                    }
                                }
                                try {
                                    // A result that is not a State throws ClassCastException here,
                                    // which is handled like a read failure.
                                    state = (State) obj;
                                    break stateRead;
                                } catch (Throwable t) {
                                    caught = t;
                                }
                            }
                            // Example: with the flag false, a read that throws an IOException, and
                            // fallbackVersion 5, the result is the pair
                            // (ReadException(IOException, 5), false).
                            if (!locked) {
                                version = fallbackVersion;
                                error = caught;
                            } else {
                                InterProcessCoordinator coordinator = dataStore.a();
                                // The error is kept in savedValue because the local variable is
                                // lost if getVersion suspends.
                                savedValue = caught;
                                this.locked = locked;
                                this.label = 2;
                                Object result = coordinator.getVersion(this);
                                if (result == suspended) {
                                    return suspended;
                                }
                                error = caught;
                                obj = result;
                                version = ((Number) obj).intValue();
                            }
                        }
                        // Reached from both the unlocked path and the coordinator path, carrying
                        // the original error and the chosen version.
                        state = new ReadException<>(error, version);
                    }
                    // The flag is returned alongside the state, so the caller can see which mode
                    // produced it.
                    return TuplesKt.to(state, Boxing.boxBoolean(locked));
                }
            default:
                {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    DataStoreImpl dataStore = this.dataStore;
                    Object value;
                    int version;
                    versionRead: {
                        boolean locked;
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                                }
                                value = savedValue;
                                // Unlike variant 0, this variant catches neither read failures nor
                                // version-lookup failures, so both propagate to the caller.
                                ResultKt.throwOnFailure(obj);
                                version = ((Number) obj).intValue();
                                break versionRead;
                            }
                            locked = this.locked;
                            ResultKt.throwOnFailure(obj);
                        } else {
                            ResultKt.throwOnFailure(obj);
                            locked = this.locked;
                            this.locked = locked;
                            this.label = 1;
                            // label is set to 1 first, so a suspended read resumes in the label-1
                            // branch with the data in obj.
                            obj = DataStoreImpl._access$readDataFromFileOrDefault(dataStore, this);
                            if (obj == suspended) {
                                return suspended;
                            }
                        }
                        if (!locked) {
                            version = fallbackVersion;
                            value = obj;
                        } else {
                            InterProcessCoordinator coordinator = dataStore.a();
                            // Saved so the read value survives a suspension in getVersion; locked
                            // is not stored here because it is not needed after resume.
                            savedValue = obj;
                            this.label = 2;
                            Object result = coordinator.getVersion(this);
                            if (result == suspended) {
                                return suspended;
                            }
                            value = obj;
                            obj = result;
                            version = ((Number) obj).intValue();
                        }
                    }
                    // A null value gets hash 0. Example: the string "abc" read unlocked with
                    // fallbackVersion 3 gives Data("abc", 96354, 3).
                    return new Data<>(value, value != null ? value.hashCode() : 0, version);
                }
        }
    }
}
