package scheduling

/** Runs delayed tasks for EventBatcher; HandlerTimer is the implementation it requires. */
interface TimerScheduler
