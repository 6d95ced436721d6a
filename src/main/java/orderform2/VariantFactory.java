/*
 * Builds one of two use-case bundles from the same thirteen providers, chosen by the variant
 * number. Variant 0 yields OrderFormUseCases from order-data, pickup-point, profile,
 * order-creation, purchase, cart, schedule, router, queue and order-form dependency providers; any
 * other value yields CatalogUseCases from sorting, location, authorization, filter, product,
 * cart-editing, favorites, express and suggestion providers. Each slot's meaning therefore depends
 * on the variant, and a provider of the wrong type only shows up as a ClassCastException when get
 * runs.
 */
package orderform2;

import app.cart.usecases.GetOrderFormDataUseCase;
import app.cart.usecases.GetExpressOrderFormDataUseCase;
import app.cart.usecases.CreateOrderUseCase;
import app.cart.usecases.CreateExpressOrderUseCase;
import app.cart.usecases.GetPreviouslyScheduleUseCase;
import pickup2.GetOrderPickupPointsUseCase;
import app.domain.profile.GetProfileRecipientsUseCase;
import app.domain.profile.GetProfileAddressesUseCase;
import app.domain.profile.IsUserAuthorizedInteractor;
import purchase.RegisterPurchaseUseCase;
import app.cart5.ProductsInCartHolder;
import app.cart5.AddToCartUseCase;
import app.cart5.EditCartUseCase;
import app.cart5.DeleteFromCartUseCase;
import app.cart5.ExpressCartFacade;
import app.cart5.GetCachedProductsFlowUseCase;
import app.queue.ActionQueue;
import app.di.providers.GetSortingAndCategoriesUseCase;
import app.di.providers.GetCatalogProductsUseCase;
import app.di.inject.GetLocationInteractor;
import domain.product.usecase.GetCatalogFiltersUseCase;
import app.favorite.SetFavoritesStateInteractor;
import domain.express.ExpressManager;
import app.suggestions.GetSuggestProductsByTypeUseCase;
import app.catalog.injection.CatalogUseCases;
import orderdeps.OrderFormDependency;

public final class VariantFactory implements z7.b_2 {
    /**
     * Only 0 is tested; 1, -1 or any other value all take the catalog branch.
     */
    public final int variant;

    /**
     * Slot roles pair by position: B is order-form data for variant 0 and sorting-and-categories
     * otherwise, and the same pairing holds for every slot down to N.
     */
    public final z7.b_2 providerB;

    public final z7.b_2 providerC;

    public final z7.b_2 providerD;

    public final z7.b_2 providerE;

    public final z7.b_2 providerF;

    public final z7.b_2 providerG;

    public final z7.b_2 providerH;

    public final z7.b_2 providerI;

    public final z7.b_2 providerJ;

    public final z7.b_2 providerK;

    public final z7.b_2 providerL;

    public final z7.b_2 providerM;

    /**
     * OrderFormDependency for variant 0; GetCachedProductsFlowUseCase otherwise.
     */
    public final z7.b_2 providerN;

    /**
     * variant comes last in the argument list but is stored first, which has no effect since the
     * constructor only assigns fields; for example, new VariantFactory(b, c, d, e, f, g, h, i, j,
     * k, l, m, n, 0) builds order-form use cases.
     */
    public VariantFactory(final z7.b_2 providerB, final z7.b_2 providerC, final z7.b_2 providerD, final z7.b_2 providerE, final z7.b_2 providerF, final z7.b_2 providerG, final z7.b_2 providerH, final z7.b_2 providerI, final z7.b_2 providerJ, final z7.b_2 providerK, final z7.b_2 providerL, final z7.b_2 providerM, final z7.b_2 providerN, final int variant) {
        super();
        this.variant = variant;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
        this.providerJ = providerJ;
        this.providerK = providerK;
        this.providerL = providerL;
        this.providerM = providerM;
        this.providerN = providerN;
    }

    @Override
    public Object get() {
        Object local;
        switch (this.variant) {
            // Casts in slot order: order data, express order data, pickup points, recipients,
            // addresses, create order, create express order, register purchase, products in cart,
            // previous schedule, RouterHolder, ActionQueue, OrderFormDependency.
            case 0: {
                Object localB = this.providerB.get();
                GetOrderFormDataUseCase localC = (GetOrderFormDataUseCase) localB;
                Object localD = this.providerC.get();
                GetExpressOrderFormDataUseCase localE = (GetExpressOrderFormDataUseCase) localD;
                Object localF = this.providerD.get();
                GetOrderPickupPointsUseCase localG = (GetOrderPickupPointsUseCase) localF;
                Object localH = this.providerE.get();
                GetProfileRecipientsUseCase localI = (GetProfileRecipientsUseCase) localH;
                Object localJ = this.providerF.get();
                GetProfileAddressesUseCase localK = (GetProfileAddressesUseCase) localJ;
                Object localL = this.providerG.get();
                CreateOrderUseCase localM = (CreateOrderUseCase) localL;
                Object localN = this.providerH.get();
                CreateExpressOrderUseCase localO = (CreateExpressOrderUseCase) localN;
                Object localP = this.providerI.get();
                RegisterPurchaseUseCase localQ = (RegisterPurchaseUseCase) localP;
                Object localR = this.providerJ.get();
                ProductsInCartHolder localS = (ProductsInCartHolder) localR;
                Object localT = this.providerK.get();
                GetPreviouslyScheduleUseCase localU = (GetPreviouslyScheduleUseCase) localT;
                Object localV = this.providerL.get();
                RouterHolder localW = (RouterHolder) localV;
                Object localX = this.providerM.get();
                ActionQueue localY = (ActionQueue) localX;
                Object localZ = this.providerN.get();
                OrderFormDependency localAA = (OrderFormDependency) localZ;
                // Constructor arguments follow the slot order B to N.
                local = new OrderFormUseCases(localC, localE, localG, localI, localK, localM, localO, localQ, localS, localU, localW, localY, localAA);
                break;
            }
            // Catalog bundle: sorting and categories, location, authorization check, filters,
            // products, add, edit and delete cart items, favorites, express cart facade,
            // ExpressManager, suggestions, cached products flow.
            default: {
                Object localBB = this.providerB.get();
                GetSortingAndCategoriesUseCase localCC = (GetSortingAndCategoriesUseCase) localBB;
                Object localDD = this.providerC.get();
                GetLocationInteractor localEE = (GetLocationInteractor) localDD;
                Object localFF = this.providerD.get();
                IsUserAuthorizedInteractor localGG = (IsUserAuthorizedInteractor) localFF;
                Object localHH = this.providerE.get();
                GetCatalogFiltersUseCase localII = (GetCatalogFiltersUseCase) localHH;
                Object localJJ = this.providerF.get();
                GetCatalogProductsUseCase localKK = (GetCatalogProductsUseCase) localJJ;
                // Slot G shows the shift: variant 0 casts it to CreateOrderUseCase, while here,
                // say for variant 7, it must be an AddToCartUseCase.
                Object localLL = this.providerG.get();
                AddToCartUseCase localMM = (AddToCartUseCase) localLL;
                Object localNN = this.providerH.get();
                EditCartUseCase localOO = (EditCartUseCase) localNN;
                Object localPP = this.providerI.get();
                DeleteFromCartUseCase localQQ = (DeleteFromCartUseCase) localPP;
                Object localRR = this.providerJ.get();
                SetFavoritesStateInteractor localSS = (SetFavoritesStateInteractor) localRR;
                Object localTT = this.providerK.get();
                ExpressCartFacade localUU = (ExpressCartFacade) localTT;
                Object localVV = this.providerL.get();
                ExpressManager localWW = (ExpressManager) localVV;
                Object localXX = this.providerM.get();
                GetSuggestProductsByTypeUseCase localYY = (GetSuggestProductsByTypeUseCase) localXX;
                Object localZZ = this.providerN.get();
                GetCachedProductsFlowUseCase localAAA = (GetCachedProductsFlowUseCase) localZZ;
                local = new CatalogUseCases(localCC, localEE, localGG, localII, localKK, localMM, localOO, localQQ, localSS, localUU, localWW, localYY, localAAA);
                break;
            }
        }
        return local;
    }
}
