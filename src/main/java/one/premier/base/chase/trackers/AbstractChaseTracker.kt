package one.premier.base.chase.trackers

import okhttp3.OkHttpClient
import one.premier.base.chase.events.ChaseEvent

/**
 * Базовый класс для всех трекеров телеметрии Chase.
 * Он управляет состоянием трекера (включен/выключен),
 * но конкретная логика отправки данных должна быть реализована в дочерних классах.
 */
abstract class AbstractChaseTracker {

    // Флаг, показывающий, активен ли этот трекер. Изначально true.
    private var enabled: Boolean

    // Свойство для проверки состояния трекера.
    val isEnabled: Boolean get() = enabled

    init {
        // Every tracker starts enabled; only disable() changes this flag, and nothing in this
        // class sets it back to true.
        enabled = true
    }

    /**
     * Вызывается для инициализации трекера.
     * Дочерние классы могут переопределить этот метод для выполнения
     * необходимых настроек (например, инициализация SDK).
     */
    open fun initialize() {
    }

    /**
     * Позволяет трекеру настроить HTTP-клиент.
     * @param builder Объект OkHttpClient.Builder из OkHttp.
     */
    open fun listen(builder: OkHttpClient.Builder) {
    }

    /**
     * Вызывается для добавления произвольных ключ-значение пар в данные для отправки.
     * @param key Ключ.
     * @param value Значение.
     */
    open fun put(key: String, value: String?) {
    }

    /**
     * Вызывается для добавления тега к трекеру.
     * @param key Ключ тега.
     * @param value Значение тега.
     */
    open fun tag(key: String, value: String?) {
    }

    /**
     * Непосредственно отправляет событие телеметрии.
     * Дочерние классы переопределяют его для реализации конкретной логики отправки.
     * @param event Событие для отправки.
     */
    open fun send(event: ChaseEvent) {
    }

    /**
     * Вызывается для полного отключения трекера.
     */
    fun disable() {
        // This switch is one-way. The base methods never read isEnabled, so a subclass has to
        // check it to stop sending after this call.
        enabled = false
    }
}
