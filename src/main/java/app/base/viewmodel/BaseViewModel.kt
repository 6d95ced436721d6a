package app.base.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.keys.ScreenName
import app.screen.ScreenDependencies
import coroutines.id.CoroutineId
import coroutines.id.JobPolicy
import sideeffects.SideEffectFlow
import flows.StateFlowDelegate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

abstract class BaseViewModel<out NavArgs : Parcelable, Action : ViewAction, State : ViewState, Effect : ru.teldevex.roboswag.mvi_arch.marker.Effect>(
    protected val initialState: State,
    protected val savedStateHandle: SavedStateHandle,
    val dependencies: ScreenDependencies,
) : ViewModel() {

    inner class JobRegistry {
        val jobs = ConcurrentHashMap<CoroutineId, Job>()
        fun register(key: String, job: Job) {
            jobs[CoroutineId(key)] = job
            // Each completion removes the entry only while it still maps to this job, so a newer
            // job registered under the same key stays registered.
            job.invokeOnCompletion { jobs.remove(CoroutineId(key), job) }
        }
    }

    private val jobRegistry = JobRegistry()

    private val namedJobs = ConcurrentHashMap<String, Job>()

    private val authFailed = AtomicBoolean(false)

    constructor(initialState: State, dependencies: ScreenDependencies) : this(initialState, SavedStateHandle(), dependencies)

    private val _stateFlow = MutableStateFlow(initialState)
    val stateFlow: StateFlow<State> = _stateFlow.asStateFlow()
    @get:JvmName("currentStateValue") @set:JvmName("currentStateValue")
    var currentState by StateFlowDelegate(_stateFlow)

    // The call forms the view models and their continuations use for the state and for launchJob.
    fun getCurrentState(): State = currentState

    fun setCurrentState(state: State) {
        currentState = state
    }

    fun setCurrentState(reducer: State.() -> State) {
        currentState = currentState.reducer()
    }

    @JvmName("launchJobIn")
    fun launchJob(scope: CoroutineScope, id: String, policy: JobPolicy, block: suspend CoroutineScope.() -> Unit) =
        scope.launchJob(id, policy, block)

    @JvmName("launchJobIn")
    fun launchJob(scope: CoroutineScope, id: String, policy: JobPolicy, block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit) =
        scope.launchJob(id, policy, block, onError)

    /** [launchJob] with the key and action named, as the auto-order screen calls it: a job already running under the key keeps running. */
    fun launchJob(scope: CoroutineScope, key: String, action: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = { throwable -> logE("[${this::class.java.simpleName}] $throwable") }) =
        scope.launchJob(key, JobPolicy.SKIP, action, onError)

    /** Shows the error through the app's error handler. */
    open fun handleError(error: Throwable) = dependencies.exceptionHandler.showError(error)

    private val stateSnapshot by lazy { currentState }

    open val category: ScreenName = ScreenName.Others

    val effectChannel = SideEffectFlow<Effect>()

    abstract fun handleAction(action: Action)

    open fun getPendingAction(): Action? = null

    protected fun CoroutineScope.launchJob(
        key: String,
        jobPolicy: JobPolicy = JobPolicy.SKIP,
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = { throwable ->
            logE("[${this@BaseViewModel::class.java.simpleName}] $throwable")
        }) {
        val exceptionHandler = CoroutineErrorHandler(onError)
        when (jobPolicy) {
            JobPolicy.SKIP -> {
                // a job already registered under this key keeps running and nothing new starts
                if (jobRegistry.jobs[CoroutineId(key)] == null) {
                    val job = launch(exceptionHandler, block = block)
                    jobRegistry.register(key, job)
                }
            }

            JobPolicy.RESTART -> {
                // the job registered under this key is cancelled and replaced
                jobRegistry.jobs[CoroutineId(key)]?.cancel()
                jobRegistry.register(key, launch(exceptionHandler, block = block))
            }
        }
    }

    fun <T> CoroutineScope.runCatchingAsync(
        onError: (Throwable) -> Unit,
        block: suspend CoroutineScope.() -> T,
    ): Deferred<T?> = async {
        // runCatching also catches CancellationException, so it is rethrown here to propagate
        // cancellation; other failures go to onError and complete with null.
        runCatching { block() }
            .onFailure { if (it is CancellationException) throw it else onError(it) }
            .getOrNull()
    }

    /** [runCatchingAsync] with the scope as the first argument, as the screens' continuations call it. */
    fun <T> launchCatching(scope: CoroutineScope, onError: (Throwable) -> Unit, block: suspend CoroutineScope.() -> T) = scope.runCatchingAsync(onError, block)

    fun CoroutineScope.launchTracked(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = { throwable -> logE("[${this@BaseViewModel::class.java.simpleName}] $throwable") },
        key: String? = null,
        context: CoroutineContext = EmptyCoroutineContext,
    ) {
        // While auth has failed, nothing is launched; the receiving scope and its other jobs keep running.
        if (authFailed.get()) {
            return
        }
        // The handler is added after context, so it replaces any exception handler the caller
        // passed in context.
        val exceptionHandler = context + AuthErrorHandler(onError)
        val job = launch(exceptionHandler, block = block)
        if (key != null) {
            // A second launch with the same key overwrites the entry without cancelling the
            // earlier job.
            namedJobs[key] = job
            // 완료 시 자동 제거
            job.invokeOnCompletion { namedJobs.remove(key, job) }
        }
    }

    /** [launchTracked] with the scope as the first argument, as the screens' view models call it. */
    fun launchTracked(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = { throwable -> logE("[${this::class.java.simpleName}] $throwable") }, key: String? = null) =
        scope.launchTracked(block, onError, key)

    /** The running jobs that [launchTracked] started under a key. */
    protected val jobs: Map<String, Job> get() = namedJobs

    protected fun track(event: app.analytics.AnalyticsEvent) = dependencies.analytics.track(event)

    /**
     * Both registries are cancelled and emptied here, in addition to viewModelScope being
     * cancelled by the framework.
     */
    override fun onCleared() {
        jobRegistry.jobs.values.forEach { it.cancel() }
        jobRegistry.jobs.clear()
        namedJobs.values.forEach { it.cancel() }
        namedJobs.clear()
    }

    private inner class AuthSuccessFilterFlow(
        private val source: Flow<Boolean>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(AuthSuccessFilterCollector(collector))
        }

        private inner class AuthSuccessFilterCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<Boolean> {
            /**
             * Values arriving while getPendingAction() returns null are dropped, not held for
             * later, so a false also reaches awaitAuthRecovery only while an action is pending.
             */
            override suspend fun emit(value: Boolean) {
                if (getPendingAction() != null) {
                    collector.emit(value)
                }
            }
        }
    }

    protected open fun Flow<Boolean>.filterAuthSuccessfulAction() : Flow<Boolean> {
        return AuthSuccessFilterFlow(this)
    }

    /**
     * This runs during construction, before subclass initializers, so overrides of
     * getPendingAction or filterAuthSuccessfulAction called from the first emission may see
     * uninitialized subclass state.
     */
    init {
        observeAuthSuccessfulAction()
    }

    private fun observeAuthSuccessfulAction() {
        dependencies.authSuccessfulActionProducer.subscribe()
            .filterAuthSuccessfulAction()
            .onEach { authSuccess ->
                when (authSuccess) {
                    true -> getPendingAction()?.let { action ->
                        handleAction(action)
                    }

                    false -> awaitAuthRecovery()
                }
            }
            .launchIn(viewModelScope)
    }

    protected open suspend fun awaitAuthRecovery() {
        // The flag holds while the failure is handled, so launchTracked starts nothing meanwhile.
        authFailed.set(true)
        dependencies.authFailureHandler.handle()
        authFailed.set(false)
    }

    fun sendEffect(effect: Effect) {
        // Each effect is sent from its own coroutine, so send suspending does not block the
        // caller, and the order of several quick effects is not guaranteed.
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }

}
