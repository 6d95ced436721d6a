package soltatro

import ru.teldevex.petshop.notifications.PetshopNotificationService

/** The component that fills the push service's members (the application component). */
interface NotificationServiceComponent {
    fun inject(service: PetshopNotificationService)
}
