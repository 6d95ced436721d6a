package app.base

import android.app.Application

/**
 * The application's base: a plain [Application]. The app builds its root component in
 * createComponent() (the component store's hook, crashreport.cache.TypeKeyed).
 */
abstract class BaseApplication : Application()
