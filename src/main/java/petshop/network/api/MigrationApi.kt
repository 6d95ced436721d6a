package petshop.network.api

/** The session-migration API that token.MigrationRepository is built with; the app calls none of it. */
interface MigrationApi
