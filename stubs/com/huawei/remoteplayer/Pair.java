// Stand-in for the outside Huawei player SDK (com.huawei.remoteplayer, not served by Maven
// Central): two values kept together, read through the fields a and b.
package com.huawei.remoteplayer;

public class Pair<A, B> {
    public final A a;
    public final B b;

    public Pair(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
