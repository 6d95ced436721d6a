package ru.teldevex.petshop

import E0.DefaultUseCaseExecutorModule
import app.lifecycle.ScopeStoreImpl
import crashreport.cache.TypeKeyed
import app.lifecycle.Scopes
import Ka.ServiceRegistry
import M5.LoadMoreParameterModule
import Ml.AppModule
import Th.ApplicationComponentImpl
import Uh.ServiceModule
import Yl.LogcatTree
import Yl.Logger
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
import fm.BaseApplication
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject
import o6.ApplicationModule
import app.storage.AutoOrderBonusHintModule

/**
 * Основной класс приложения.
 *
 * Предоставляет фабрику для генерации [ImageLoader] и реализует основные интерфейсы приложения.
 * */
class App : BaseApplication(), TypeKeyed, ImageLoaderFactory, ServiceRegistry {

    @Inject
    override lateinit var dependencies: Map<Class<Any>, Any>

    /**
     * The application itself is passed to the component as the last argument.
     */
    override fun createComponent(): Any = ApplicationComponentImpl(
        AutoOrderBonusHintModule(),
        ApplicationModule(),
        AppModule(),
        DefaultUseCaseExecutorModule(),
        LoadMoreParameterModule(),
        ServiceModule(),
        Ja.k_2(),
        this
    )

    /**
     * Registers the scope store for lifecycle callbacks before injection, then injects so that
     * `dependencies` is filled. Anything in onCreate that reads injected fields must come after
     * the injection line.
     */
    override fun onCreate() {
        super.onCreate()
        // Подключение хранилища компонентов к приложению
        (Scopes.store.impl as ScopeStoreImpl).apply {
            lifecycleCallbacks.register(this@App, this)
        }
        Scopes.appComponent(this).injectApp(this)
        // Firebase is initialised before any Crashlytics lookup, because
        // FirebaseCrashlytics.getInstance depends on the default FirebaseApp.
        FirebaseApp.initializeApp(applicationContext)
        // Логирование через Crashlytics, при его отсутствии — запасной логгер
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.a()
            val tree = CrashReportingTree(crashlytics)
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
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
        val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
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
            // Images fade in over 100 ms.
            crossfade(100)
            val componentRegistry = ComponentRegistry.Builder().apply {
                add(K2.S_2.a_2(0))
                // ImageDecoder exists only from API 28 (P), so older devices get GifDecoder.
                // Exactly one of the two decoders is ever registered.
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
