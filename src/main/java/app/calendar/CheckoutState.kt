/*
 * Holds checkout data (frequency scenarios, delivery and scenario items, receipt, payment summary,
 * auto-order period data and delivery date) and carries it through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The
 * nullable scenario list and the payment info each get an int presence flag, lists get a size
 * prefix, and the date is written as Serializable. selectedTimeLabel reads only the delivery
 * items.
 */
package app.calendar

import android.os.Parcel
import android.os.Parcelable
import app.cart3.Receipt
import app.order3.AutoOrderPeriodData
import app.selectitem.SelectionItem
import checkout.model.Payment
import checkout.model.Product
import org.joda.time.DateTime
import ru.teldevex.petshop.network.models.response.FrequencyScenarioResponse

class CheckoutState(
        val frequencyScenarios: List<FrequencyScenarioResponse>?,
        val deliveryItems: List<SelectionItem>,
        val scenarioItems: List<Product>,
        val receipt: Receipt,
        val summary: Payment?,
        val paymentInfo: AutoOrderPeriodData?,
        val deliveryDateTime: DateTime?
) : Parcelable {
    /**
     * Returns the title of the first delivery item whose isSelected is true, or null when the list
     * is empty or no item is selected.
     */
    fun selectedTimeLabel() = deliveryItems.firstOrNull(SelectionItem::isSelected)?.title

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks a null list and 1 a present one, so an empty list (1, then size 0) stays
        // distinct from null (just 0).
        if (frequencyScenarios == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(frequencyScenarios.size)
            val frequencyScenariosWriter = frequencyScenarios.iterator()
            while (frequencyScenariosWriter.hasNext()) {
                dest.writeParcelable(frequencyScenariosWriter.next(), flags)
            }
        }

        // The size prefix tells the reader how many parcelables follow and presizes its ArrayList;
        // for example, two items write 2 and then two parcelables.
        dest.writeInt(deliveryItems.size)
        val deliveryItemsWriter = deliveryItems.iterator()
        while (deliveryItemsWriter.hasNext()) {
            dest.writeParcelable(deliveryItemsWriter.next(), flags)
        }

        dest.writeInt(scenarioItems.size)
        val scenarioItemsWriter = scenarioItems.iterator()
        while (scenarioItemsWriter.hasNext()) {
            dest.writeParcelable(scenarioItemsWriter.next(), flags)
        }

        // writeParcelable also accepts null, so summary needs no flag; receipt is non-null and is
        // read back with !!.
        dest.writeParcelable(receipt, flags)
        dest.writeParcelable(summary, flags)

        // paymentInfo is written inline through its own writeToParcel, so after a 1 flag the
        // reader must call AutoOrderPeriodData.CREATOR directly.
        if (paymentInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentInfo.writeToParcel(dest, flags)
        }
        // Joda DateTime is Serializable, and a null date comes back as null.
        dest.writeSerializable(deliveryDateTime)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutState> = object : Parcelable.Creator<CheckoutState> {

            override fun createFromParcel(parcel: Parcel): CheckoutState {
                // Reads follow exactly the write order, and any mismatch shifts every later field.
                val frequencyScenarios = if (parcel.readInt() == 0) {
                    null
                } else {
                    val frequencyScenariosSize = parcel.readInt()
                    val frequencyScenariosList = ArrayList<FrequencyScenarioResponse>(frequencyScenariosSize)
                    for (index in 0 until frequencyScenariosSize) {
                        frequencyScenariosList.add(
                                parcel.readParcelable<FrequencyScenarioResponse>(CheckoutState::class.java.classLoader)!!)
                    }
                    frequencyScenariosList
                }

                val deliveryItemsSize = parcel.readInt()
                val deliveryItems = ArrayList<SelectionItem>(deliveryItemsSize)
                for (index in 0 until deliveryItemsSize) {
                    // !! turns a null element into a NullPointerException while restoring.
                    deliveryItems.add(parcel.readParcelable<SelectionItem>(CheckoutState::class.java.classLoader)!!)
                }

                val scenarioItemsSize = parcel.readInt()
                val scenarioItems = ArrayList<Product>(scenarioItemsSize)
                for (index in 0 until scenarioItemsSize) {
                    scenarioItems.add(parcel.readParcelable<Product>(CheckoutState::class.java.classLoader)!!)
                }

                // Kotlin evaluates arguments left to right, so receipt, summary, the paymentInfo
                // flag and the date are read in the order writeToParcel wrote them.
                return CheckoutState(
                    frequencyScenarios,
                    deliveryItems,
                    scenarioItems,
                    parcel.readParcelable<Receipt>(CheckoutState::class.java.classLoader)!!,
                    parcel.readParcelable<Payment>(CheckoutState::class.java.classLoader),
                    if (parcel.readInt() != 0) AutoOrderPeriodData.CREATOR.createFromParcel(parcel) else null,
                    parcel.readSerializable() as DateTime?)
            }

            // Array slots start as null, as Parcelable.Creator.newArray expects.
            override fun newArray(size: Int) = arrayOfNulls<CheckoutState>(size)
        }
    }
}
