/*
 * Analytics event fixed to the name refund.terms.take, without params.
 */
package analytics2

import app.analytics.AnalyticsEvent

class RefundTermsTakeEvent : AnalyticsEvent(name = "refund.terms.take")
