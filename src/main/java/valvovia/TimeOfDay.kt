package valvovia

/**
 * A wall-clock time within a day.
 */
class TimeOfDay(val hour: Int, val minute: Int, val second: Int = 0)
