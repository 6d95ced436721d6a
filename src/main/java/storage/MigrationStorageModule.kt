package storage

/** The Dagger module of the MIGRATION_RESULT storable (PurchaseRepositoryProvider's kind 1 keeps it; get() never reads it). */
class MigrationStorageModule
