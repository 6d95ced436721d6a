package tabcontainer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tabholder.Tab

/**
 * The tab host's arguments (under "INIT_ARGS"): the tab selected when it opens; the catalog tab by
 * default. Callers name it also TabControllerArgs.
 */
@Parcelize
class TabControllerNavArgs(val selectedTab: Tab = TabType.CATALOG) : Parcelable

typealias TabControllerArgs = TabControllerNavArgs
