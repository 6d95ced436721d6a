/*
 * Checks that each checkout model's parcel code reads back exactly what it wrote, through one
 * generic round trip. Each test builds values that stress a layout rule: nullable blocks set and
 * unset, an empty list kept apart from a null one, a zero id kept apart from a missing one, and a
 * single boolean flag. Equality after the round trip is the check, so any field written and read
 * in a different order shows up as a mismatch.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable
import app.calendar.CalendarField
import app.order3.AutoOrderPeriodData
import app.parcel.PaymentTypeNavArgs
import app.product5.ProductBase
import calendar.CalendarItem
import calendar.RoundType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.toTimeOfDay
import java.time.LocalDate

/** The checkout models cross screens in Bundles: each one's hand-written parcel layout must read back what it wrote. */
@RunWith(RobolectricTestRunner::class)
class CheckoutModelsParcelTest {

    /**
     * Writes with flags 0, then rewinds to position 0 so that the creator reads from the start;
     * without the rewind, reading would begin past the written data. The parcel is recycled once
     * it has been read.
     */
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun aCourierDeliveryKeepsItsNullableBlocksInOrder() {
        // full sets four blocks and leaves the last one null, while bare leaves them all null, so
        // each null marker is checked in both states.
        val full = TypeCourier(CourierInformation("Иван", "+79990000000"), "TRACK-1", DeliveryDate(LocalDate.of(2026, 12, 15)),
            TimeInterval(3, "18:00".toTimeOfDay(), "22:00".toTimeOfDay()), null)
        val bare = TypeCourier(null, null, null, null, null)

        assertEquals(full, roundTrip(full, TypeCourier.CREATOR))
        assertEquals(bare, roundTrip(bare, TypeCourier.CREATOR))
        assertEquals(TimeInterval(1, "10:00".toTimeOfDay(), "14:00".toTimeOfDay()), TimeInterval.DEFAULT)
    }

    @Test
    fun aPaymentTypeKeepsAnEmptyBlockerListApartFromNoneAndIsFoundByItsPaymentId() {
        // The blocker carries a dated action, so a nested DeliveryDate is parcelled too.
        val blocker = OrderBlocker.DEFAULT.copy(actions = OrderBlockerAction.EMPTY.copy(date = DeliveryDate(LocalDate.of(2026, 12, 20))))
        // card has one blocker, cash an empty list and sbp a null one; after the round trip the
        // empty list must stay empty and the null must stay null.
        val card = OrderPaymentType(Payment.DEFAULT, 7, listOf(blocker), true)
        val cash = OrderPaymentType(Payment(2, "cash", "Наличными", null, 4, emptyList(), false), null, emptyList(), false)
        val sbp = OrderPaymentType(Payment(8, "Sbp", "СБП", null, 2, emptyList(), true), 7, null, true)

        assertEquals(card, roundTrip(card, OrderPaymentType.CREATOR))
        assertEquals(emptyList<OrderBlocker>(), roundTrip(cash, OrderPaymentType.CREATOR).blockers)
        assertNull(roundTrip(sbp, OrderPaymentType.CREATOR).blockers)
        // A payment type's value is its payment's id.
        assertEquals(Payment.DEFAULT.id, card.value)

        val args = PaymentTypeNavArgs(listOf(cash, sbp), 7, 8, cartType = null, totalPrice = 1000)
        // sbp's payment id is 8, so it is the one found.
        assertEquals(sbp, args.findSelectedPayment())
        assertNull(args.copy(selectedPaymentId = 99).findSelectedPayment())
    }

    @Test
    fun anAutoOrderPeriodKeepsARepeatIdOfZeroApartFromNoneAndItsDeliveryDates() {
        val days = listOf(CalendarItem(1, "Пн", true, RoundType.BEGINNING), CalendarItem(3, "Ср", false, RoundType.END))
        // The repeat id is 0 here and null in monthly, so the two must not read back as the same
        // value.
        val period = AutoOrderPeriodData(CalendarField.DAY_OF_WEEK, days, "каждую неделю", 0,
            listOf(DeliveryDate(LocalDate.of(2026, 12, 21)), DeliveryDate(LocalDate.of(2026, 12, 23))))
        // monthly changes the period type and also empties the delivery dates.
        val monthly = period.copy(selectedPeriodType = CalendarField.DAYS_IN_MONTH, selectedRepeatItemId = null, deliveryDates = emptyList())

        assertEquals(period, roundTrip(period, AutoOrderPeriodData.CREATOR))
        assertEquals(monthly, roundTrip(monthly, AutoOrderPeriodData.CREATOR))
    }

    @Test
    fun aProductVariantKeepsItsBulkAccrualFlag() {
        val variant = ProductBase.DEFAULT.copy(bulkAccrualData = true)

        assertEquals(variant, roundTrip(variant, ProductBase.CREATOR))
    }
}
