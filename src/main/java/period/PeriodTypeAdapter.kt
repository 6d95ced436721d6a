/*
 * List adapter for period-type rows; its behaviour comes from DelegateListAdapter and the supplied
 * diff callback.
 */
package period

import androidx.recyclerview.widget.DiffUtil
import adapters.DelegateListAdapter

internal class PeriodTypeAdapter(diffCallback: DiffUtil.ItemCallback<PeriodTypeItem>) :
    DelegateListAdapter<PeriodTypeItem>(diffCallback)
