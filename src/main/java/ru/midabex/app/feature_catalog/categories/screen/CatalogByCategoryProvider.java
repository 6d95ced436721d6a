package ru.midabex.app.feature_catalog.categories.screen;

import app.ui.handlers.ScreenHandler;
import catalog2.CategoryInfo;

/**
 * The category screen's assisted factory (decompiled-Dagger CatalogByCategoryViewModel_Factory_Impl): create(args)
 * hands on to the view-model factory. Written from its caller (CatalogCategoriesComponent).
 */
public final class CatalogByCategoryProvider implements CatalogByCategoryViewModel.Factory {
    public final ScreenHandler delegateFactory;

    public CatalogByCategoryProvider(ScreenHandler delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public CatalogByCategoryViewModel create(CategoryInfo args) {
        return delegateFactory.get(args);
    }
}
