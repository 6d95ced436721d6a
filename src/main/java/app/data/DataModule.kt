package app.data

/** The fast-payment sheet's data module, as TelteVelBottomSheet builds its component; it gives nothing of its own (the root does). */
class DataModule
