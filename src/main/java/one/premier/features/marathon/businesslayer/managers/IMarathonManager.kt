/*
 * Declares the calls that start the marathon manager and request a sync.
 */
package one.premier.features.marathon.businesslayer.managers

interface IMarathonManager {
    fun start()

    /**
     * Запросить обновление марафона.
     */
    fun sync()
}
