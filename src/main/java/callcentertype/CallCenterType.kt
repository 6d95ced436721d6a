package callcentertype

/** The ways to reach support that the call-center sheet lists, in this order. */
enum class CallCenterType { PHONE, CHAT, WHATSAPP, TELEGRAM }
