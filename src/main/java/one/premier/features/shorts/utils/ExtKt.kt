package one.premier.features.shorts.utils

import android.content.Context
import java.io.File

/**
 * Возвращает поддиректорию 'shorts' внутри стандартной директории кэша приложения
 * ([Context.getCacheDir]), пытаясь создать её через [File.mkdirs].
 *
 * Если [File.mkdirs] вернул false, в консоль выводится сообщение.
 *
 * @return [File] объект, представляющий директорию кэша для шортсов.
 */
internal fun Context.getShortsCacheDir(): File {
    return File(cacheDir, "shorts").also {
        // mkdirs() also returns false when the directory already exists, so this message prints on
        // repeat calls.
        if (it.mkdirs().not()) println("File ${it} dir not created")
    }
}
