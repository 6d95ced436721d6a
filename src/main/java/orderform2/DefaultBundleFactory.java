/*
 * Produces OrderFormDialogManagers by drawing one launcher or manager from each of eleven
 * providers. The no-argument constructor binds every field to a static holder instance, so all
 * DefaultBundleFactory objects read from the same provider objects. Each get call asks every
 * provider once, in field order, and passes the results positionally to a new
 * OrderFormDialogManagers.
 */
package orderform2;

import app.citydialog.DraviFenDialogLauncher;
import app.citydialog.SharedInstanceProvider;
import app.di.factory.ObjectFactory;
import app.di.factory.ObjectProvider;
import cart.sheet.BottomSheetLauncher;
import cart.sheet.BottomSheetLauncherFactory;
import bonuses.BonusesLauncher;
import bonuses.BonusesLauncherFactory;
import ralvefen.RalveFenLauncher;
import ralvefen.RalveFenLauncherFactory;
import ordercomponents.CalendarLauncher;
import ordercomponents.CalendarLauncherFactory;
import app.di.providers3.DefaultFactoryProvider;
import app.di.providers3.DialogLauncher;
import app.network2.NetworkProviderFactory;
import app.network2.BrimeZoDialogManager;
import app.tallaren.StateFactoryProvider;
import app.tallaren.PaymentTypeBottomSheetLauncher;
import notifications.NotificationLauncher;
import notifications.NotificationLauncherFactory;
import app.pickup3.PickupDialogs;
import app.pickup3.PickupDialogsFactory;

public final class DefaultBundleFactory implements z7.b_2 {
    /**
     * One z7.b_2 per dialog or launcher type; each is fixed at construction and only read in get.
     */
    public final z7.b_2<DraviFenDialogLauncher> draviFenDialogLauncherProvider;

    public final z7.b_2<ObjectFactory> objectFactoryProvider;

    public final z7.b_2<BottomSheetLauncher> bottomSheetLauncherProvider;

    public final z7.b_2<BonusesLauncher> bonusesProvider;

    public final z7.b_2<RalveFenLauncher> ralveFenProvider;

    public final z7.b_2<CalendarLauncher> calendarProvider;

    /**
     * Typed as DialogLauncher but filled from DefaultFactoryProvider's holder.
     */
    public final z7.b_2<DialogLauncher> dialogLauncherProvider;

    /**
     * Typed as BrimeZoDialogManager but filled from NetworkProviderFactory's holder.
     */
    public final z7.b_2<BrimeZoDialogManager> brimeZoDialogManagerProvider;

    public final z7.b_2<PaymentTypeBottomSheetLauncher> paymentTypeBottomSheetLauncherProvider;

    public final z7.b_2<NotificationLauncher> notificationProvider;

    public final z7.b_2<PickupDialogs> pickupDialogsProvider;

    public DefaultBundleFactory() {
        super();
        // Each holder's static field is read once here, when this factory is created.
        this.draviFenDialogLauncherProvider = SharedInstanceProvider.SingletonHolder.INSTANCE;
        this.objectFactoryProvider = ObjectProvider.InstanceHolder.INSTANCE;
        this.bottomSheetLauncherProvider = BottomSheetLauncherFactory.InstanceHolder.INSTANCE;
        this.bonusesProvider = BonusesLauncherFactory.InstanceHolder.INSTANCE;
        this.ralveFenProvider = RalveFenLauncherFactory.InstanceHolder.INSTANCE;
        this.calendarProvider = CalendarLauncherFactory.InstanceHolder.INSTANCE;
        this.dialogLauncherProvider = DefaultFactoryProvider.Holder.INSTANCE;
        this.brimeZoDialogManagerProvider = NetworkProviderFactory.Holder.INSTANCE;
        // StateFactoryProvider's holder names its field instance, unlike the INSTANCE fields used
        // by the others.
        this.paymentTypeBottomSheetLauncherProvider = StateFactoryProvider.SingletonHolder.instance;
        this.notificationProvider = NotificationLauncherFactory.InstanceHolder.INSTANCE;
        this.pickupDialogsProvider = PickupDialogsFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public Object get() {
        DraviFenDialogLauncher localA = this.draviFenDialogLauncherProvider.get();
        ObjectFactory localB = this.objectFactoryProvider.get();
        BottomSheetLauncher localC = this.bottomSheetLauncherProvider.get();
        BonusesLauncher localD = this.bonusesProvider.get();
        RalveFenLauncher localE = this.ralveFenProvider.get();
        CalendarLauncher localF = this.calendarProvider.get();
        DialogLauncher localG = this.dialogLauncherProvider.get();
        BrimeZoDialogManager localH = this.brimeZoDialogManagerProvider.get();
        PaymentTypeBottomSheetLauncher localI = this.paymentTypeBottomSheetLauncherProvider.get();
        NotificationLauncher localJ = this.notificationProvider.get();
        PickupDialogs localK = this.pickupDialogsProvider.get();
        // Each successful call returns a new OrderFormDialogManagers.
        return new OrderFormDialogManagers(localA, localB, localC, localD, localE, localF, localG, localH, localI, localJ, localK);
    }
}
