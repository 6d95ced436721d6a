package app.autoorder6

/** The page of the auto-orders tab an auto order is shown on: active ones, or stopped/cancelled ones. */
enum class AutoOrderViewStatus {
    Active,
    NotActive,
}
