/*
 * Prints one fixed message to standard output twenty times and returns the constant 1. It reads no
 * input and keeps no state, so every call behaves identically.
 */
package gpm.tnt_premier

class JacocoTestDeleteMe {
    /**
     * Runs the twenty println calls in order on each invocation, so output grows by twenty lines
     * per call. The return value never varies.
     */
    fun testFunction(): Int {
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        println("I am test function, let's see if my coverage counts")
        // Constant result of 1, independent of anything printed above.
        return 1
    }
}
