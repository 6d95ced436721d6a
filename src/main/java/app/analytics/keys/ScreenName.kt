/*
 * Screen identifiers, each carrying a string key made of the scr prefix followed by the constant's
 * name, for example Cart gives scrCart.
 */
package app.analytics.keys

enum class ScreenName(val key: String) {
    /**
     * The key is stored apart from the name, so renaming a constant leaves its key unchanged, and
     * a new constant needs its key written out by hand.
     */
    Others("scrOthers"),
    Auth("scrAuth"),
    DeleteUser("scrDeleteUser"),
    Main("scrMain"),
    City("scrCity"),
    More("scrMore"),
    Payment("scrPayment"),
    Stores("scrStores"),
    ProductList("scrProductList"),
    ProductSmartList("scrProductSmartList"),
    OrderingDeliveryList("scrOrderingDeliveryList"),
    Favorite("scrFavorite"),
    CatalogCard("scrCatalogCard"),
    CatalogSearchCard("scrCatalogSearchCard"),
    Card("scrCard"),
    Cart("scrCart"),
    Link("scrLink"),
    Push("scrPush"),
    Profile("scrProfile"),
    MyData("scrMyData"),
    OrderReg("scrOrderReg"),
    AutoOrders("scrAutoOrders"),
    AutoOrder("scrAutoOrder"),
    Orders("scrOrders"),
    Order("scrOrder"),
    DeactivateAutoOrder("scrDeactivateAutoOrder"),
    DeleteAutoOrder("scrDeleteAutoOrder"),
    SaveAutoOrderChanges("scrSaveAutoOrderChanges"),
    CatalogCategory("scrCatalogCategory")
}
