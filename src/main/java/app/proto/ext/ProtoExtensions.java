/*
 * Declares extension descriptors that attach extra fields to several message types, and registers
 * them in an extension registry. Each constant pairs the containing message's default instance
 * with a field number, a field type and the Java class of the value. Repeated extensions carry
 * Item messages, and singular ones carry a single value. registerAll has to be run on a registry
 * before that registry can resolve any of these fields.
 */
package app.proto.ext;

import app.proto.model.BannerMessage;
import app.proto.model.FilterMessage;
import app.proto.model.Item;
import app.proto.model.ListMessage;
import app.proto.model.Page;
import app.proto.model.ProductMessage;
import app.proto.model.PromoMessage;
import app.proto.model.RouteMessage;
import app.proto.model.SectionMessage;
import app.proto.model.TagMessage;

import app.proto.runtime.ExtensionRegistry;
import app.proto.runtime.FieldType;
import app.proto.runtime.GeneratedMessage;

import java.util.List;

public final class ProtoExtensions {

    /**
     * Singular int32 extension on Page at field number 151, with 0 as its default value. The third
     * argument is null here, while STYLE_ENTRY passes a message default instance in that slot; an
     * int32 field has no message type to supply there.
     */
    public static final GeneratedMessage.Extension<Page, Integer> FIELD_151_ID =
            GeneratedMessage.newSingularExtension(
                    Page.DEFAULT_INSTANCE,
                    0,
                    null,
                    151,
                    FieldType.INT32,
                    Integer.class);

    /**
     * Repeated Item-message extension. Most constants below also use field number 150, because an
     * extension number only has to be unique within its containing message type.
     */
    public static final GeneratedMessage.Extension<RouteMessage, List<Item>> ROUTE_ITEMS =
            GeneratedMessage.newRepeatedExtension(RouteMessage.DEFAULT_INSTANCE,
                    Item.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, Item.class);


    public static final GeneratedMessage.Extension<SectionMessage, List<Item>> SECTION_ITEMS =
            GeneratedMessage.newRepeatedExtension(SectionMessage.DEFAULT_INSTANCE,
                    Item.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, Item.class);


    public static final GeneratedMessage.Extension<BannerMessage, List<Item>> BANNER_ITEMS =
            GeneratedMessage.newRepeatedExtension(BannerMessage.DEFAULT_INSTANCE,
                    Item.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, Item.class);


    public static final GeneratedMessage.Extension<ListMessage, List<Item>> LIST_ITEMS =
            GeneratedMessage.newRepeatedExtension(ListMessage.DEFAULT_INSTANCE,
                    Item.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, Item.class);


    /**
     * ListMessage carries four extensions, numbered 150, 151 (STYLE_ENTRY), 152 and 153, so any
     * new extension on ListMessage must avoid those numbers.
     */
    public static final GeneratedMessage.Extension<ListMessage, List<Item>> LIST_ITEMS_EXT =
            GeneratedMessage.newRepeatedExtension(ListMessage.DEFAULT_INSTANCE,
                    Item.DEFAULT_INSTANCE, 152, FieldType.MESSAGE, Item.class);


    public static final GeneratedMessage.Extension<ListMessage, List<Item>> LIST_ITEMS_EXT_153 =
            GeneratedMessage.newRepeatedExtension(ListMessage.DEFAULT_INSTANCE,
                    Item.DEFAULT_INSTANCE, 153, FieldType.MESSAGE, Item.class);


    /**
     * Singular message extension on ListMessage at 151. The Style default instance is passed both
     * as the default value and as the message prototype for the field's type.
     */
    public static final GeneratedMessage.Extension<ListMessage, Item.Layout.Style> STYLE_ENTRY =
            GeneratedMessage.newSingularExtension(ListMessage.DEFAULT_INSTANCE,
                    Item.Layout.Style.DEFAULT_INSTANCE, Item.Layout.Style.DEFAULT_INSTANCE,
                    151, FieldType.MESSAGE, Item.Layout.Style.class);


    public static final GeneratedMessage.Extension<FilterMessage, List<Item>> FILTER_ITEMS =
            GeneratedMessage.newRepeatedExtension(FilterMessage.DEFAULT_INSTANCE,
                    Item.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, Item.class);


    public static final GeneratedMessage.Extension<TagMessage, List<Item>> TAG_ITEMS =
            GeneratedMessage.newRepeatedExtension(TagMessage.DEFAULT_INSTANCE,
                    Item.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, Item.class);


    public static final GeneratedMessage.Extension<ProductMessage, List<Item>> PRODUCT_ITEMS =
            GeneratedMessage.newRepeatedExtension(ProductMessage.DEFAULT_INSTANCE,
                    Item.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, Item.class);


    public static final GeneratedMessage.Extension<PromoMessage, List<Item>> PROMO_ITEMS =
            GeneratedMessage.newRepeatedExtension(PromoMessage.DEFAULT_INSTANCE,
                    Item.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, Item.class);

    /**
     * Adds all twelve descriptors declared above. A new extension constant must also be added
     * here, or a registry filled by this method will not include it.
     */
    public static void registerAll(ExtensionRegistry registry) {
        registry.add(FIELD_151_ID);
        registry.add(ROUTE_ITEMS);
        registry.add(SECTION_ITEMS);
        registry.add(BANNER_ITEMS);
        registry.add(LIST_ITEMS);
        registry.add(LIST_ITEMS_EXT);
        registry.add(LIST_ITEMS_EXT_153);
        registry.add(STYLE_ENTRY);
        registry.add(FILTER_ITEMS);
        registry.add(TAG_ITEMS);
        registry.add(PRODUCT_ITEMS);
        registry.add(PROMO_ITEMS);
    }
}
