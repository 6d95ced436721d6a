/*
 * Builds the dependency component from its modules and wires the scope store into the app
 * lifecycle. In onCreate it then injects its own dependency map and sets up crash logging, maps
 * and analytics. It also serves as Coil's ImageLoaderFactory, so image requests across the app use
 * the loader from newImageLoader, with crossfade and decoders that depend on the Android version.
 */
package ru.teldevex.petshop

import app.di5.DefaultUseCaseExecutorModule
import app.lifecycle.ScopeStoreImpl
import crashreport.cache.TypeKeyed
import app.lifecycle.Scopes
import app.screen.ServiceRegistry
import app.di5.LoadMoreParameterModule
import app.di4.AppModule
import app.di5.ApplicationComponentImpl
import app.di5.ServiceModule
import app.log.LogcatTree
import app.log.Logger
import android.os.Build
import app.logging.CrashReportingTree
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.mapkit.MapKitFactory
import app.base.BaseApplication
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject
import app.di5.ApplicationModule
import app.storage.AutoOrderBonusHintModule
import app.di5.FlowModule

/**
 * Основной класс приложения.
 *
 * Предоставляет фабрику для генерации [ImageLoader] и реализует основные интерфейсы приложения.
 * */
class App : BaseApplication(), TypeKeyed<Any>, ImageLoaderFactory, ServiceRegistry {

    /**
     * Filled by injectApp in onCreate and keyed by class for the TypeKeyed contract; as a lateinit
     * property, reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var dependencies: Map<Class<Any>, Any>

    /**
     * Seven modules plus this application instance are passed in ApplicationComponentImpl's
     * constructor order, so adding or reordering a module means matching that signature.
     */
    override fun createComponent(): Any = ApplicationComponentImpl(
        AutoOrderBonusHintModule(),
        ApplicationModule(),
        AppModule(),
        DefaultUseCaseExecutorModule(),
        LoadMoreParameterModule(),
        ServiceModule(),
        FlowModule(),
        this
    )

    override fun onCreate() {
        super.onCreate()
        // Подключение хранилища компонентов к приложению
        (Scopes.store.impl as ScopeStoreImpl).apply {
            // The store is hooked up with this application before injectApp runs, so it is in
            // place before any activity asks Scopes.store for a component; the cast throws
            // ClassCastException if the store's impl is another type.
            lifecycleCallbacks.register(this@App, this)
        }
        // Relies on the component from createComponent and fills dependencies, so it must come
        // after super.onCreate and the store registration above.
        Scopes.appComponent(this).injectApp(this)
        FirebaseApp.initializeApp(applicationContext)
        // Логирование через Crashlytics, при его отсутствии — запасной логгер
        try {
            // Only NoClassDefFoundError is caught, which the runtime raises when Crashlytics
            // classes are absent from the build; in that case logs go to a LogcatTree instead.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCrashlyticsCollectionEnabled(true)
            val tree = CrashReportingTree(crashlytics)
            // Logger is enabled in both branches before its tree is replaced, so logging works
            // whichever path ran.
            Logger.isDisabled = false
            Logger.tree = tree
        } catch (e: NoClassDefFoundError) {
            val tree = LogcatTree(3)
            Logger.isDisabled = false
            Logger.tree = tree
            Logger.selfLogger.log(
                5,
                "Crashlytics initialization error! Did you forget to add\ncom.google.firebase:firebase-crashlytics\nto your build.gradle?",
                null,
                e
            )
        }
        // The MapKit key has to be set before any map is created, which is why it sits in
        // application startup.
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
        // AppMetrica is activated last, after Firebase and logging are ready.
        val config = AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        AppMetrica.activate(this, config)
    }

    /**
     * Фабрика загрузчика изображений.
     *
     * Включает плавное появление изображений и подключает декодеры:
     * на API 28+ — [ImageDecoderDecoder], иначе — [GifDecoder].
     *
     * @return [ImageLoader]
     * */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(applicationContext).apply {
            // Coil's crossfade takes its duration in milliseconds, here 100.
            crossfade(100)
            val componentRegistry = ComponentRegistry.Builder().apply {
                add(coil.decode.BitmapFactoryDecoder.Factory())
                // The platform ImageDecoder exists only from API 28 (P), so older devices fall
                // back to GifDecoder for GIFs; BitmapFactoryDecoder is registered on every
                // version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
            components(componentRegistry)
        }.build()
    }
}
