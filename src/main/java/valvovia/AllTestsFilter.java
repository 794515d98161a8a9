/*
 * JUnit filter that lets every test through: shouldRun is always true and apply leaves the runner
 * untouched.
 */
package valvovia;

import org.junit.runner.Description;
import org.junit.runner.manipulation.Filter;

public final class AllTestsFilter extends Filter {
    @Override // org.junit.runner.manipulation.Filter
    public final void apply(Object child) {
    }

    @Override // org.junit.runner.manipulation.Filter
    public final String describe() {
        return "all tests";
    }

    @Override // org.junit.runner.manipulation.Filter
    public final Filter intersect(Filter second) {
        // Intersecting with an accept-all filter yields the other filter, so it is returned as is.
        return second;
    }

    @Override // org.junit.runner.manipulation.Filter
    public final boolean shouldRun(Description description) {
        return true;
    }
}
