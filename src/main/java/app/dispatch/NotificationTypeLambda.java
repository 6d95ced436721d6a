/*
 * Holds a NotificationType and an int. On invoke it passes the type, the Composer and the int with
 * bit 0 set to AutoOrderScreen.showNotificationType, then returns Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.teldevex.petshop.network.models.type.NotificationType;

public final class NotificationTypeLambda implements Function2 {

    public final NotificationType type;
    public final int flags;

    public NotificationTypeLambda(NotificationType type, int flags) {
        this.type = type;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer notificationTypeLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        // For a stored flags of 0, the value handed to D0.J_2.g is 1.
        int flagsValue = D0.J_2.g(flags | 1);
        AutoOrderScreen.showNotificationType(type, notificationTypeLambda, flagsValue);
        return Unit.INSTANCE;
    }
}
