package gpm.premier.component

import android.annotation.SuppressLint
import android.content.Context

interface Config {
    fun value(id: Int): String?

    companion object {
        const val NAME = "Config"

        // The config is registered as a system service of the application context
        @SuppressLint("WrongConstant")
        fun fromContext(context: Context): Config {
            // Throws if nothing is registered under NAME, because the cast does not accept null.
            return context.applicationContext.getSystemService(NAME) as Config
        }
    }
}
