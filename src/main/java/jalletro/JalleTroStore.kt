package jalletro

/** The bonuses sheet's store that jalletro.SimpleProvider creates; nothing in the sources names a member of it. */
class JalleTroStore
