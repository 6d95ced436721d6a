package host

import androidx.fragment.app.FragmentActivity

/**
 * The activity that hosts the app's fragments (keyboard.KeyboardDetector reads its window).
 */
typealias HostActivity = FragmentActivity
