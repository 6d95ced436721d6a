/*
 * Matching is by annotation type alone. None of these has members, so every use of one marker is
 * equal. A binding and the point that asks for it must carry the very same annotation class. Near
 * names, prefixes and suffixes link nothing. They only make separate markers easy to mix up, so
 * check the exact name when adding or moving one.
 */
package actionhandler

// Qualifier markers of the event buses (EventBroadcaster / EventSource / EventSink) and schedulers that the
// components hand out: one annotation a bus, kept at runtime like the RetainedMarker annotations.

@Retention(AnnotationRetention.RUNTIME)
annotation class AddressActionQualifier

/**
 * AddressActionQualifier, AddressEvents, AddressSelectionActionQualifier and AddressUpdate are
 * four distinct types. A value bound under one of them is not found by asking for another.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AddressEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class AddressSelectionActionQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class AddressUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class AuthEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class AuthSuccessfulAction

@Retention(AnnotationRetention.RUNTIME)
annotation class AuthorizationQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class AutoOrderActionQualifier

/**
 * BackgroundScheduler, ComputationScheduler, IoScheduler, NetworkScheduler and UiScheduler are
 * five separate markers. Each injection point gets only the binding made under the marker it
 * names.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class BackgroundScheduler

/**
 * This is a different type from SecureBiometricPromptMarker further down. Swapping the two at an
 * injection point selects the other binding, or none if only one is bound.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class BiometricPromptMarker

@Retention(AnnotationRetention.RUNTIME)
annotation class BlockersDataUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class BlockersEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class BlockersUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class CartEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class CartUpdating

@Retention(AnnotationRetention.RUNTIME)
annotation class CatalogEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class CategoriesSourceQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class CheckoutEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class CheckoutInputUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class CitySelectionActionQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class CitySelectionConsumerQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class CitySelectionEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class CitySelectionQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class CityUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class CloseCallCenterQualifier

/**
 * This is not the same type as ComputationScheduler declared next. UiQualifier is likewise not
 * UiScheduler, so each of the four needs its own binding.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ComputationQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class ComputationScheduler

@Retention(AnnotationRetention.RUNTIME)
annotation class CreditAppliedSuccess

@Retention(AnnotationRetention.RUNTIME)
annotation class DeliveryDataUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class DeliveryDateEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class DeliveryDateUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class DeliveryIdEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class DeliveryIdUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class DetailsSourceQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class EventQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class FavoriteEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class FavoriteProductProducer

/**
 * FilterProducer, FiltersProducerQualifier, FiltersUpdating and FiltersUpdatingQualifier are four
 * separate markers. A one-letter slip between them picks a different binding or none at all.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FilterProducer

@Retention(AnnotationRetention.RUNTIME)
annotation class FiltersProducerQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class FiltersUpdating

@Retention(AnnotationRetention.RUNTIME)
annotation class FiltersUpdatingQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class IoScheduler

@Retention(AnnotationRetention.RUNTIME)
annotation class LoginResultQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class MainEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class MainQualifier

/**
 * MainSuccessAction, MainSuccessActionQualifier and MainSuccessQualifier are three unrelated
 * types. The actions.MainSuccess annotation in another package is a fourth.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MainSuccessAction

@Retention(AnnotationRetention.RUNTIME)
annotation class MainSuccessActionQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class MainSuccessQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkScheduler

@Retention(AnnotationRetention.RUNTIME)
annotation class NotificationTypeUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class OrderEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class OrderPickupUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class OrderUpdateEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentTypeEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentTypeUpdate

/**
 * PeriodUpdate and PeriodUpdateQualifier, declared next, are distinct. A binding under one does
 * not satisfy a request for the other.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PeriodUpdate

@Retention(AnnotationRetention.RUNTIME)
annotation class PeriodUpdateQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class PickupEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class PickupRefresh

@Retention(AnnotationRetention.RUNTIME)
annotation class PreferenceEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class PreferencesSourceQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class PriceEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class RecipientUpdate

/**
 * RetainedEvent, RetainedMarker and RetainedPaymentTypeActionProducer share only a prefix. Each is
 * matched on its own.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class RetainedEvent

/**
 * Every marker in this file has the same runtime retention as this one. A marker given a shorter
 * retention would not be visible to reflection at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class RetainedMarker

@Retention(AnnotationRetention.RUNTIME)
annotation class RetainedPaymentTypeActionProducer

@Retention(AnnotationRetention.RUNTIME)
annotation class SearchFiltersQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class SearchingUpdating

@Retention(AnnotationRetention.RUNTIME)
annotation class SecureBiometricPromptMarker

/**
 * SelectItemQualifier, SelectionActionQualifier, SelectionEvents, SelectionProducerQualifier and
 * SelectionTime are separate types. Any two of them may name different buses of the same type.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SelectItemQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class SelectedPickup

@Retention(AnnotationRetention.RUNTIME)
annotation class SelectionActionQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class SelectionEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class SelectionProducerQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class SelectionTime

@Retention(AnnotationRetention.RUNTIME)
annotation class SessionBroadcastEvents

@Retention(AnnotationRetention.RUNTIME)
annotation class SortingProducer

/**
 * SuccessAction and SuccessActionQualifier are distinct. Neither is related to the MainSuccess
 * markers above.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SuccessAction

@Retention(AnnotationRetention.RUNTIME)
annotation class SuccessActionQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class UiQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class UiScheduler

/**
 * UpdateFavoriteState, UpdateProductFavoriteStateProducerQualifier and
 * UpdateProductFavoriteStateQualifier are three markers, each matched only by its exact name.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class UpdateFavoriteState

@Retention(AnnotationRetention.RUNTIME)
annotation class UpdateProductFavoriteStateProducerQualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class UpdateProductFavoriteStateQualifier

/**
 * To add a marker, declare a new annotation class with the same runtime retention. Then name it at
 * the binding and at every injection point.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelFlow

