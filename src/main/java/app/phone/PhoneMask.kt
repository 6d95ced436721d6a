package app.phone

import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

/** The phone mask's slots (declared nowhere; the app's masks are decoro's): a phone is complete at this many characters. */
val PHONE_MASK: Array<Slot> = PredefinedSlots.RUS_PHONE_NUMBER
