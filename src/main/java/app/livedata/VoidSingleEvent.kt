package app.livedata

/**
 * Однократное событие без передаваемого значения (тип Void).
 */
class VoidSingleEvent : SingleLiveEvent<Void>()
