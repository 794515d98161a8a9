/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package tech.jalveno.sdk.videoplatform.obfuscated;

public abstract class Placeholder {
}
