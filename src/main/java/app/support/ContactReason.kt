/*
 * Lists the two contact reasons, CallCenter and Refund.
 */
package app.support

enum class ContactReason {

    CallCenter,
    Refund,

}
