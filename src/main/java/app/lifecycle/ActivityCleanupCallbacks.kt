/*
 * Lifecycle hooks that attach fragment watchers to each FragmentActivity as it is created, and
 * evict a keyed activity's cache entry once it finishes.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import crashreport.cache.CacheEvictor
import crashreport.cache.TypeKeyed

internal class ActivityCleanupCallbacks(
    private val callback: CacheEvictor
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            // Passing true also covers nested child fragments, so one registration per activity is
            // enough.
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(FragmentCleanupCallbacks(callback), true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // isFinishing separates a real exit from recreation on a configuration change, so the
        // entry survives rotation.
        if (activity is TypeKeyed<*> && activity.isFinishing) {
            callback.evict((activity as TypeKeyed<*>).key())
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
}
