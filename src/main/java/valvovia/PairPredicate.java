/*
 * Test over a current-time provider and a content item that returns true on a match.
 */
package valvovia;

public interface PairPredicate {

    boolean matches(CurrentTimeProvider currentTimeProvider, ContentBase contentBase);

}
