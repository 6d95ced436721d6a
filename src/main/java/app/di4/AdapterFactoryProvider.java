/*
 * Builds a Moshi instance that can read and write the app's network type classes by registering
 * one nested JsonAdapter for each of the 31 imported types, then returning the built instance. A
 * new builder and a fresh set of adapter objects are made on every get() call, so two calls give
 * two distinct Moshi instances.
 */
package app.di4;

import com.squareup.moshi.Moshi;

import ru.teldevex.petshop.network.models.type.AutoOrderStatus;
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType;
import ru.teldevex.petshop.network.models.type.BannerEntityType;
import ru.teldevex.petshop.network.models.type.CartProductType;
import ru.teldevex.petshop.network.models.type.CategoryCardSizeType;
import ru.teldevex.petshop.network.models.type.CodeConfirmationType;
import ru.teldevex.petshop.network.models.type.CommunicationType;
import ru.teldevex.petshop.network.models.type.ContentBlockType;
import ru.teldevex.petshop.network.models.type.DeliveryType;
import ru.teldevex.petshop.network.models.type.FrequencyType;
import ru.teldevex.petshop.network.models.type.InformerType;
import ru.teldevex.petshop.network.models.type.InvoiceStatusType;
import ru.teldevex.petshop.network.models.type.LegacyOrderType;
import ru.teldevex.petshop.network.models.type.LinkType;
import ru.teldevex.petshop.network.models.type.MessagingServiceType;
import ru.teldevex.petshop.network.models.type.NotificationType;
import ru.teldevex.petshop.network.models.type.OrderActionFieldType;
import ru.teldevex.petshop.network.models.type.OrderEditActionType;
import ru.teldevex.petshop.network.models.type.OrderRatingReasonType;
import ru.teldevex.petshop.network.models.type.OrderStatusCode;
import ru.teldevex.petshop.network.models.type.OrderType;
import ru.teldevex.petshop.network.models.type.PayResultType;
import ru.teldevex.petshop.network.models.type.PetshopPickupPointType;
import ru.teldevex.petshop.network.models.type.ProductVariantType;
import ru.teldevex.petshop.network.models.type.ReducePriceReasonType;
import ru.teldevex.petshop.network.models.type.ResultExpressType;
import ru.teldevex.petshop.network.models.type.SliderEntityType;
import ru.teldevex.petshop.network.models.type.SuggestProductsBlockType;
import ru.teldevex.petshop.network.models.type.SuggestionsSort;
import ru.teldevex.petshop.network.models.type.TaskResultType;
import ru.teldevex.petshop.network.models.type.TerminalType;

// Modèle de délégation de type Provider<T> (Supplier en Java)

public final class AdapterFactoryProvider implements dagger.internal.Provider<Object> {
  public final AppModule builder;

  /**
   * Only stores the module; no adapters are created until get() runs.
   */
  public AdapterFactoryProvider(AppModule builder) {
    this.builder = builder;
  }

  @Override
  public Object get() {
    // Moshi consults added adapters in the order they were added, ahead of its built-in ones. An
    // adapter placed earlier wins if two of them handle the same type, so keep that in mind when
    // inserting a new line.
    Moshi.Builder moshiBuilder = new Moshi.Builder();
    // Each type class supplies its own nested JsonAdapter. A new wire type needs one more add()
    // call in this list, or this Moshi will not use that type's own adapter.
    moshiBuilder.add(new DeliveryType.JsonAdapter());
    moshiBuilder.add(new NotificationType.JsonAdapter());
    moshiBuilder.add(new OrderStatusCode.JsonAdapter());
    moshiBuilder.add(new LegacyOrderType.JsonAdapter());
    moshiBuilder.add(new SuggestionsSort.JsonAdapter());
    moshiBuilder.add(new TerminalType.JsonAdapter());
    moshiBuilder.add(new PetshopPickupPointType.JsonAdapter());
    moshiBuilder.add(new CommunicationType.JsonAdapter());
    moshiBuilder.add(new ProductVariantType.JsonAdapter());
    moshiBuilder.add(new ReducePriceReasonType.JsonAdapter());
    moshiBuilder.add(new CartProductType.JsonAdapter());
    moshiBuilder.add(new AutoOrderStatusType.JsonAdapter());
    moshiBuilder.add(new OrderEditActionType.JsonAdapter());
    moshiBuilder.add(new OrderRatingReasonType.JsonAdapter());
    // AutoOrderStatus and AutoOrderStatusType are separate classes, and each gets its own adapter
    // here.
    moshiBuilder.add(new AutoOrderStatus.JsonAdapter());
    moshiBuilder.add(new ContentBlockType.JsonAdapter());
    moshiBuilder.add(new FrequencyType.JsonAdapter());
    moshiBuilder.add(new OrderActionFieldType.JsonAdapter());
    moshiBuilder.add(new BannerEntityType.JsonAdapter());
    moshiBuilder.add(new PayResultType.JsonAdapter());
    moshiBuilder.add(new TaskResultType.JsonAdapter());
    moshiBuilder.add(new InformerType.JsonAdapter());
    moshiBuilder.add(new CategoryCardSizeType.JsonAdapter());
    moshiBuilder.add(new InvoiceStatusType.JsonAdapter());
    moshiBuilder.add(new SliderEntityType.JsonAdapter());
    moshiBuilder.add(new LinkType.JsonAdapter());
    moshiBuilder.add(new ResultExpressType.JsonAdapter());
    moshiBuilder.add(new OrderType.JsonAdapter());
    moshiBuilder.add(new MessagingServiceType.JsonAdapter());
    moshiBuilder.add(new CodeConfirmationType.JsonAdapter());
    moshiBuilder.add(new SuggestProductsBlockType.JsonAdapter());
    // The returned Moshi is built from exactly the adapters registered above.
    return moshiBuilder.build();
  }
}
