package crashreport.cache

interface TypeKeyed<T> {

    /**
     * The default key is the implementing class, so every instance of one class shares a single
     * cache slot.
     */
    fun key(): String = javaClass.toString()
    fun compute(): T = createComponent()

    // Implementers override compute() or createComponent(); each one defaults to the other.
    fun createComponent(): T = compute()
}
