// Stand-in for the outside Huawei player SDK (com.huawei.dmpbase, not served by Maven Central):
// the SDK's player log: the same calls as DmpLog, whose static methods it inherits.
package com.huawei.dmpbase;

public final class PlayerLog extends DmpLog {
    private PlayerLog() {
    }
}
