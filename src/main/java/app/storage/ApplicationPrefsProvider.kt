/*
 * Opens the APPLICATION_DATA SharedPreferences file from the provided Context with mode 4. Each
 * get() makes the call again, and module is never read.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Provider

class ApplicationPrefsProvider(val module: AutoOrderHintModule, val contextProvider: Provider<Context>) : Provider<Any?> {

    override fun get(): Any? {
        val context = contextProvider.get()

        val sharedPreferences: SharedPreferences = context.getSharedPreferences("APPLICATION_DATA", 4)

        return sharedPreferences
    }


}
