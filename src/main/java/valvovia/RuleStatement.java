/*
 * Puts several JUnit 4 and Mockito rule behaviours behind a single Statement: kind picks the
 * behaviour, owner is the rule or runner that supplies it, and argument is usually the wrapped
 * statement to evaluate. Each evaluate call runs the wrapped work once, with that kind's setup,
 * checks or cleanup around it.
 */
package valvovia;

import java.util.ArrayList;

import org.hamcrest.StringDescription;
import org.junit.Assert;
import org.junit.rules.ExpectedException;
import org.junit.rules.ExternalResource;
import org.junit.rules.Verifier;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.ParentRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.MultipleFailureException;
import org.junit.runners.model.RunnerScheduler;
import org.junit.runners.model.Statement;
import org.mockito.internal.junit.VerificationCollectorImpl;
import org.mockito.internal.progress.MockingProgressImpl;
import org.mockito.internal.progress.ThreadSafeMockingProgress;

public final class RuleStatement extends Statement {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public RuleStatement(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Shortcut for the expected-exception kind, 1.
     */
    public RuleStatement(ExpectedException expectedException, Statement statement) {
        this.kind = 1;
        this.owner = expectedException;
        this.argument = statement;
    }

    @Override // org.junit.runners.model.Statement
    public final void evaluate() throws Throwable {
        switch (this.kind) {
            case 0:
                ((BlockJUnit4ClassRunner) this.owner).methodBlock((FrameworkMethod) this.argument).evaluate();
                return;
            case 1:
                ExpectedException expectedException = (ExpectedException) this.owner;
                try {
                    ((Statement) this.argument).evaluate();
                } catch (Throwable th) {
                    // A throw passes on untouched unless the rule expects an exception; when it
                    // does, the throwable must match the built matcher, and the test then ends
                    // normally.
                    if (!expectedException.isAnyExceptionExpected()) {
                        throw th;
                    }
                    Assert.assertThat(th, expectedException.matcherBuilder.build());
                    return;
                }
                // Reached only when nothing was thrown; if an exception was expected, the test
                // fails with missingExceptionMessage formatted with the matcher's description.
                if (expectedException.isAnyExceptionExpected()) {
                    Object[] formatArgs = {StringDescription.toString(expectedException.matcherBuilder.build())};
                    Assert.fail(String.format(expectedException.missingExceptionMessage, formatArgs));
                }
                return;
            case 2:
                ExternalResource externalResource = (ExternalResource) this.owner;
                // before() runs outside the try, so if it throws, the statement never runs and
                // after() is skipped.
                externalResource.before();
                ArrayList<Throwable> errors = new ArrayList<>();
                try {
                    ((Statement) this.argument).evaluate();
                } catch (Throwable th) {
                    errors.add(th);
                } finally {
                    try {
                        // after() runs whether or not the statement failed, and its own failure is
                        // collected instead of hiding the statement's.
                        externalResource.after();
                    } catch (Throwable th) {
                        errors.add(th);
                    }
                }
                // Throws nothing when both steps succeeded, the single error when one failed, and
                // a MultipleFailureException when both did.
                MultipleFailureException.assertEmpty(errors);
                return;
            case 3:
                ParentRunner parentRunner = (ParentRunner) this.owner;
                RunNotifier runNotifier = (RunNotifier) this.argument;
                RunnerScheduler runnerScheduler = parentRunner.scheduler;
                try {
                    for (Object child : parentRunner.getFilteredChildren()) {
                        // Each filtered child is wrapped in a RunnerTask of kind 6 with the
                        // notifier and handed to the scheduler.
                        runnerScheduler.schedule(new RunnerTask(parentRunner, child, runNotifier, 6));
                    }
                    return;
                } finally {
                    // finished() is called even if getFilteredChildren or schedule throws.
                    runnerScheduler.finished();
                }
            case 4:
                VerificationCollectorImpl verificationCollectorImpl = (VerificationCollectorImpl) this.owner;
                try {
                    // Lazy mode gathers failed verifications during the test, and collectAndReport
                    // reports them together after the statement finishes.
                    verificationCollectorImpl.assertLazily();
                    ((Statement) this.argument).evaluate();
                    verificationCollectorImpl.collectAndReport();
                    return;
                } finally {
                    // The default verification strategy is restored even when the test or the
                    // report throws, so lazy mode does not carry over to later tests on the same
                    // thread.
                    ThreadSafeMockingProgress.mockingProgress().setVerificationStrategy(MockingProgressImpl.getDefaultVerificationStrategy());
                }
            default:
                ((Statement) this.argument).evaluate();
                ((Verifier) this.owner).verify();
                return;
        }
    }
}
