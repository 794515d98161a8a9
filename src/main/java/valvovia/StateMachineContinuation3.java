/*
 * Resumes StateMachine3.run. invokeSuspend stores the resumed value, flags state, and calls run
 * again with this continuation as its only argument.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation3 extends ContinuationImpl {
    /**
     * Keeps a StateMachine3 reference across a suspension, separate from the final stateMachine
     * that run is called on.
     */
    public StateMachine3 pendingOwner;
    public Object result;
    public int state;
    public final StateMachine3 stateMachine;

    public StateMachineContinuation3(StateMachine3 stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the state machine that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return this.stateMachine.run(this);
    }
}
