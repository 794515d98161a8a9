/*
 * Callback contract with one method, run, taking no arguments and returning nothing.
 */
package valvovia;

public interface Action2 {
    void run();
}
