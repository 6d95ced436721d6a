package app.transport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The web page TransportCompanyFragment shows (written from TitledScreenRoute): [title] is the page's url (a carrier's tracking page). */
@Parcelize
data class WebPageArgs(val title: String?) : Parcelable
