package valvovia

// Re-enters the suspending collectWhile-based collection
suspend fun CollectWhileContinuation(): Any? = CollectWhileFlows.collectWhile(null, null)
