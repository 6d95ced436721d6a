/*
 * Unrelated top-level helpers that share no state and need no call order. Each works only on its
 * receiver or arguments, with two exceptions: the dependency lookup reaches the application object
 * through the context chain, and the thread check reads the main looper.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import app.content.ContentInfo
import app.screen.ServiceRegistry as ComponentDependenciesContainer
import app.autoorder.state.QuestionState
import common.CartItemList
import java.time.LocalTime
import java.util.ArrayList
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible

// Packs two floats into one long, the receiver in the high 32 bits.
fun Float.packFloats(other: Float): Long {
    val v1 = toRawBits().toLong() shl 32
    // Masks to the low 32 bits so the sign extension of a negative bit pattern does not overwrite
    // the receiver's high half.
    val v2 = other.toRawBits().toLong() and 4294967295L
    return v1 or v2
}

/**
 * Resolves the container in three cases. The context may be the container itself, an Activity
 * whose application context is cast, or a wrapper unwrapped until an Activity is found. A chain
 * with no Activity, or an application that is not the container, throws IllegalStateException.
 */
fun Context.getComponentDependencies(): Map<*, *> {
    val container: ComponentDependenciesContainer
    if (this is ComponentDependenciesContainer) {
        container = this
    } else if (this !is Activity) {
        // Walks the wrapper chain up to the hosting activity.
        var current: Context? = this
        var activity: Activity? = null
        while (current is ContextWrapper) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        container = activity?.applicationContext as? ComponentDependenciesContainer
            ?: throw IllegalStateException("Can not find dagger component dependencies provider for $this")
    } else {
        // Unchecked cast: an application that is not the container throws ClassCastException here,
        // not the IllegalStateException above.
        container = applicationContext as ComponentDependenciesContainer
    }
    return container.dependencies
}

// Runs the blocking block so that cancelling the coroutine interrupts it.
suspend fun <T> changeWorkerDispatcher(place: () -> T): T =
    runInterruptible(EmptyCoroutineContext, place)

// Shows 23:59 as the end of the day.
fun LocalTime.formatLocalTime(): String =
    if (hour == 23 && minute == 59) "24:00" else toString()

/**
 * Null titles or contents become empty strings, and only items with both non-empty are kept, in
 * order. For example, ("A","x") and (null,"y") yield one entry.
 */
fun CartItemList<ContentInfo>.buildNonEmptyEntries(): ArrayList<QuestionState> {
    val questions = map { content ->
        QuestionState(title = content.title.orEmpty(), content = content.content.orEmpty(), isOpen = false, isClickable = true)
    }

    val result = ArrayList<QuestionState>()
    questions.forEach { question ->
        if (question.content.isNotEmpty() && question.title.isNotEmpty()) {
            result.add(question)
        }
    }
    return result
}


/**
 * Returns without effect on the main thread and throws everywhere else.
 */
fun ensureMainThread() {
    if (Looper.getMainLooper() != Looper.myLooper()) {
        throw IllegalStateException("Must be called from the main thread.")
    }
}
