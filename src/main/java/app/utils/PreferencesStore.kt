package app.utils

import app.edgetoedge.EdgeToEdgeRepositoryImpl

/** The debug settings source the panel stores its edge-to-edge flag through. */
class PreferencesStore(val repository: EdgeToEdgeRepositoryImpl)
