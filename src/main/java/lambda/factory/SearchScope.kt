/*
 * Three fixed constants, in ordinal order BRAND, PRODUCT, AUTH.
 */
package lambda.factory

enum class SearchScope {
    BRAND,
    PRODUCT,
    AUTH
}
