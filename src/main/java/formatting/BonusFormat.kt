package formatting

import android.content.Context
import ru.teldevex.petshop.R

/** "N бонусов" in the plural the count takes (NotificationInfoFactory.buildBonusTitle's badge). */
fun Context.numberOfBonuses(bonus: Int): String = resources.getQuantityString(R.plurals.bonus_card_bonuses, bonus, bonus)
