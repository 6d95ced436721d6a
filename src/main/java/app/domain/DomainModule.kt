package app.domain

/** The fast-payment sheet's domain module, as TelteVelBottomSheet builds its component; it gives nothing of its own (the root does). */
class DomainModule
