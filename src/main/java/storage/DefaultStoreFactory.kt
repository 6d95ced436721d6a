package storage

/** The factory handed to the component store's evictor; the store keeps its components in a LinkedHashMap. */
class DefaultStoreFactory
