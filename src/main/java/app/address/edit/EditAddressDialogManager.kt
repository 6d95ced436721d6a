package app.address.edit

/** The order form's address editor launcher (written where OrderFormDialogManagers names it; nothing calls a member of it). */
class EditAddressDialogManager
