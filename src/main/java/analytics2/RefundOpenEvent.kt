/*
 * Analytics event fixed to the name refund.open, without params.
 */
package analytics2

import app.analytics.AnalyticsEvent

class RefundOpenEvent : AnalyticsEvent(name = "refund.open")
