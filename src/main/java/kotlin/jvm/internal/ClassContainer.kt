package kotlin.jvm.internal

import h8.KClassifier

internal interface ClassContainer : KClassifier {
    /**
     * Returns a Java [Class] instance corresponding to this class.
     */
    val jClass: Class<*>
}
