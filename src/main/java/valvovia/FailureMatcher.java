/*
 * Hamcrest matcher over a JUnit PrintableResult whose kind picks the test. Kind 0 expects exactly
 * one failure whose exception satisfies a given matcher. Any other kind expects at least one
 * failure and printed text that contains a given string.
 */
package valvovia;

import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeMatcher;
import org.junit.experimental.results.PrintableResult;

public final class FailureMatcher extends TypeSafeMatcher {
    public final int kind;
    /**
     * Holds a Matcher when kind is 0 and a String otherwise. A mismatched type fails the casts.
     */
    public final Object expectedMatcherOrName;

    public FailureMatcher(Object expected, int kind) {
        super();
        this.kind = kind;
        this.expectedMatcherOrName = expected;
    }

    @Override // org.hamcrest.SelfDescribing
    public final void describeTo(Description description) {
        switch (this.kind) {
            case 0:
                description.appendText("has failure with exception matching ");
                ((Matcher) this.expectedMatcherOrName).describeTo(description);
                return;
            default:
                description.appendText("has failure containing " + ((String) this.expectedMatcherOrName));
                return;
        }
    }

    @Override // org.hamcrest.TypeSafeMatcher
    public final boolean matchesSafely(Object obj) {
        PrintableResult printableResult = (PrintableResult) obj;
        switch (this.kind) {
            case 0:
                // Two or more failures give false even when one of them matches.
                return printableResult.failureCount() == 1 && ((Matcher) this.expectedMatcherOrName).matches(printableResult.failures().get(0).getException());
            default:
                return printableResult.failureCount() > 0 && printableResult.toString().contains((String) this.expectedMatcherOrName);
        }
    }
}
