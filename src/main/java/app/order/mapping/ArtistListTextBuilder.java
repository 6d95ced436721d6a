/*
 * Builds styled product text from a variants list, a colour and a state holding product details.
 * With exactly one variant it combines the title and variant title. It joins them with a comma and
 * colours the variant title only when both are non-empty; with zero or several variants it shows
 * the title alone. The state is read at invoke time, so each call reflects the current details.
 */
package app.order.mapping;

import app.product5.ProductDetails;
import app.product5.ProductVariants;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.ValueState;

import text.StyledText;
import text.TextSpanStyle;

public final class ArtistListTextBuilder implements Function0 {
    public final ProductVariants productVariants;
    /**
     * A packed colour value, passed as the first argument of the span style applied to the variant
     * title.
     */
    public final long color;
    public final ValueState details;

    public ArtistListTextBuilder(ProductVariants productVariants, long j, ValueState valueState) {
        this.productVariants = productVariants;
        this.color = j;
        this.details = valueState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StyledText.Builder buildAnnotatedString = new StyledText.Builder();
        if (this.productVariants.variants.size() == 1) {
            ValueState valueState = this.details;
            // If either string is empty, plain concatenation gives just the other one, or an empty
            // text. For example, title "A" with variant "" becomes "A".
            if (((ProductDetails) valueState.getValue()).title.length() == 0 || ((ProductDetails) valueState.getValue()).variantTitle.length() == 0) {
                buildAnnotatedString.append(((ProductDetails) valueState.getValue()).title + ((ProductDetails) valueState.getValue()).variantTitle);
            } else {
                // With both strings present, title "A" and variant "B" become "A, B", with only
                // "B" in the coloured span.
                buildAnnotatedString.append(((ProductDetails) valueState.getValue()).title);
                buildAnnotatedString.append(", ");
                int h = buildAnnotatedString.pushStyle(new TextSpanStyle(this.color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    buildAnnotatedString.append(((ProductDetails) valueState.getValue()).variantTitle);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    // The pop runs in finally, so the pushed style is closed even if the append
                    // throws, and the builder's style stack stays balanced.
                    buildAnnotatedString.pop(h);
                }
            }
        } else {
            // Several variants, or none, show the product title only, with no variant title and no
            // colour.
            buildAnnotatedString.append(((ProductDetails) this.details.getValue()).title);
        }
        return buildAnnotatedString.build();
    }
}
