/*
 * Tests one character; each implementation decides which characters count as a match.
 */
package valvovia;

public interface CharPredicate {
    boolean matches(char c);
}
