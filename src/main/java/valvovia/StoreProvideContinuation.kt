package valvovia

// Store.provide suspends through a continuation that the Kotlin compiler generates.
