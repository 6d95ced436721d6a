package destinations

import androidx.fragment.app.Fragment
import app.profile.mydata.MyDataFragment
import navigation.FragmentScreen

/** The profile's "my data" screen: a new MyDataFragment each time it is opened. */
class ProfileDataDestination : FragmentScreen() {
    override fun createFragment(): Fragment = MyDataFragment()
}
