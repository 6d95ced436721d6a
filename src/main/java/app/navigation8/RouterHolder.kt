package app.navigation8

import app.messaging.MessageSender
import app.messaging.ValueHolder

/**
 * Хранит роутеры по ключу экрана и создаёт их при первом запросе.
 */
class RouterHolder {
    /**
     * getOrPut creates a holder on the first request for a key, and later requests return that
     * same holder, so keys need stable equals and hashCode.
     */
    private val routers: HashMap<ScreenKey, ValueHolder<MessageSender>> = HashMap()

    fun getHolder(key: ScreenKey): ValueHolder<MessageSender> {
        return routers.getOrPut(key) {
            ValueHolder<MessageSender>(0).apply { instance = MessageSender() }
        }
    }

}
