/*
 * Converts Kotlin type objects into JVM type values, builds slash-separated internal class names,
 * changes ASCII letter case, claims a reusable cancellable continuation from a delegate, and
 * copies between an android Matrix's 3x3 values and a 4x4 float array. mapType is the centre: it
 * first tries a direct primitive or known-class mapping, then works through array element types,
 * expanded types and type-parameter upper bounds. Each of these steps calls mapType again until a
 * class or error type comes out. internalClassName recurses outward through containing classes.
 * The matrix helpers work on the caller's array in place.
 */
package app.ui.util

// Library code that R8 merged into DateFormatter / DateFormatterKt (kotlin-reflect's type mapping, class
// names and ASCII-only case helpers, kotlinx-coroutines' reusable cancellable continuation, compose-ui's
// 4x4 matrix conversions), moved aside, out of the build: the real libraries do this work.

import I8.B_2
import I8.p_2
import P8.h_2
import android.graphics.Matrix
import g9.A_2
import g9.C_2
import g9.Y_2
import g9.o0_2
import app.intent.l_2
import q8.V_2
import q8.W_2
import kotlin.Function3

// The second constructor of DateFormatter (the merged library class's; it keeps no state):
class DateFormatter() {

    constructor(storageManager: l_2) : this() {
        storageManager.c()
    }
}

/**
 * Upper-cases the first character only when it is ASCII a–z, e.g. "apple" gives "Apple", while
 * "éclair" and the empty string come back unchanged.
 */
fun String.capitalize(): String {
    if (isEmpty()) {
        return this
    }
    val c = this[0]
    return if (c in 'a'..'z') {
        val firstCapitalChar = c.uppercaseChar()
        firstCapitalChar + substring(1)
    } else {
        this
    }
}

/**
 * Recursion climbs through enclosing q8.e_2 containers, joining names with $, until a q8.D_2
 * supplies a dotted prefix with its dots turned into slashes; e.g. Inner inside Outer inside a
 * q8.D_2 reading "a.b" gives "a/b/Outer$Inner".
 */
fun internalClassName(klass: q8.e_2, typeMappingConfiguration: B_2): String {
    typeMappingConfiguration.b(klass)

    val container = klass.d_5()
    val name = klass.getName()
    val baseClassName =
        (if (name == null || name.b) h_2.c else name).h()

    return when (container) {
        is q8.D_2 -> {
            val fqName = container.c()
            // When d() is true no prefix is added, so the bare class name is returned.
            if (fqName.d()) {
                baseClassName
            } else {
                "${fqName.b().replace('.', '/')}/$baseClassName"
            }
        }

        is q8.e_2 -> {
            typeMappingConfiguration.c(container)

            val containerClassName = internalClassName(container, typeMappingConfiguration)
            "$containerClassName$$baseClassName"
        }

        else -> throw IllegalArgumentException("Unexpected container: $container for $klass")
    }
}

fun mapType(
    kotlinType: C_2, typeMappingConfiguration: I8.C_2,
    writeGenericType: Function3<C_2, Any, I8.C_2, Unit>
): Any {
    val typeFactory = p_2.a
    val configuration = B_2.a

    if (n8.f_2.i(kotlinType)) {
        // suspend-функция отображается как обычная функция с дополнительным последним параметром
        n8.f_2.i(kotlinType)
        val builtIns = D8.c_2.k(kotlinType)
        val annotations = kotlinType.getAnnotations()
        val receiverType = n8.f_2.f(kotlinType)
        val contextReceiverTypes = n8.f_2.d(kotlinType)
        val parameterTypes = n8.f_2.g(kotlinType).map { it.getType() }
        val attributes = Y_2.c
        val continuationConstructor = n8.o_2.a.j()
        n8.f_2.h(kotlinType)
        val returnType = kotlinType.J0().last().getType()
        // The appended parameter type is built from returnType, the type of the last entry in
        // J0(). The rebuilt function type is then passed back through mapType.
        val allParameterTypes = parameterTypes + g9.D_2.e(
            attributes,
            continuationConstructor,
            listOf(D8.c_2.b(returnType)),
            false,
            null
        )
        val nullableAnyType = D8.c_2.k(kotlinType).o()
        return mapType(
            n8.f_2.b(
                builtIns,
                annotations,
                receiverType,
                contextReceiverTypes,
                allParameterTypes,
                nullableAnyType,
                false
            ).S0_3(kotlinType.M0()),
            typeMappingConfiguration,
            writeGenericType
        )
    }

    val simpleType = h9.b_2.a_2.i(kotlinType)
        ?: h9.b_2.a_2.g(kotlinType)?.let { h9.b_2.a_2.W(it) }
        ?: h9.b_2.a_2.i(kotlinType)!!
    val typeConstructor = h9.b_2.a_2.f0(simpleType)

    // jvmType stays null unless G accepts the constructor. A non-null value here is a direct
    // mapping and skips every descriptor-based step below.
    var jvmType: I8.o_2? = if (!h9.b_2.a_2.G(typeConstructor)) {
        null
    } else {
        val primitiveType = h9.b_2.a_2.t(typeConstructor)
        if (primitiveType != null) {
            val primitiveJvmType = typeFactory.c(primitiveType)
            var result: I8.o_2 = primitiveJvmType
            val isNullable = h9.b_2.a_2.P(kotlinType) || h9.b_2.a_2.C(kotlinType, z8.C_2.p)
            if (isNullable) {
                // примитив, допускающий null, заменяется типом-обёрткой
                val jvmPrimitiveType = primitiveJvmType.i
                // If primitiveJvmType has no i, the primitive form is kept even for a nullable
                // type.
                if (jvmPrimitiveType != null) {
                    result = I8.o_2.b_2(X8.c_2.c(jvmPrimitiveType.j()).e())
                }
            }
            result
        } else {
            val arrayType = h9.b_2.a_2.s(typeConstructor)
            if (arrayType != null) {
                // Primitive arrays become "[" followed by the element's h() text. An array type
                // with no entry in X8.d_2.o throws NullPointerException after X8.d_2.a(4).
                val jvmPrimitiveType = X8.d_2.o.get(arrayType) as X8.d_2?
                if (jvmPrimitiveType == null) {
                    X8.d_2.a(4)
                    throw NullPointerException()
                }
                p_2.a("[" + jvmPrimitiveType.h())
            } else if (h9.b_2.a_2.V(typeConstructor)) {
                val classId = p8.c_2.f(h9.b_2.a_2.p(typeConstructor))
                if (classId == null) {
                    null
                } else if (!typeMappingConfiguration.g && p8.c_2.n.any { it.a == classId }) {
                    null
                } else {
                    typeFactory.b(X8.c_2.b(classId).e())
                }
            } else {
                null
            }
        }
    }

    if (jvmType != null) {
        // With a set, a primitive result is replaced the same way as a nullable one, even for a
        // non-null type.
        if (typeMappingConfiguration.a && jvmType is I8.o_2.c_2) {
            val jvmPrimitiveType = jvmType.i
            if (jvmPrimitiveType != null) {
                jvmType = I8.o_2.b_2(X8.c_2.c(jvmPrimitiveType.j()).e())
            }
        }
        // Direct mappings are reported to writeGenericType before they are returned.
        writeGenericType(kotlinType, jvmType, typeMappingConfiguration)
        return jvmType
    }

    val constructor = kotlinType.L0()
    if (constructor is A_2) {
        // An A_2 constructor maps through its a type. When a is null, the call ends in
        // NullPointerException after configuration.a(constructor.b).
        val alternativeType = constructor.a ?: run {
            configuration.a(constructor.b)
            throw NullPointerException()
        }
        return mapType(D8.c_2.H(alternativeType), typeMappingConfiguration, writeGenericType)
    }

    // From here on the type must have a descriptor, or UnsupportedOperationException is thrown.
    val descriptor = constructor.o()
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")

    if (i9.j_2.f(descriptor)) {
        // When i9.j_2.f accepts the descriptor, the fixed name error/NonExistentClass is returned
        // and writeGenericType is not called.
        val errorType = typeFactory.b("error/NonExistentClass")
        descriptor as q8.e_2
        return errorType
    }

    val isClass = descriptor is q8.e_2
    val isAnnotationMode = typeMappingConfiguration.c

    if (isClass && n8.k_2.y(kotlinType)) {
        // Arrays need exactly one type argument. A projection whose a() is 2 maps to
        // java/lang/Object; any other is mapped recursively, and the result gets a "[" prefix.
        if (kotlinType.J0().size != 1) {
            throw UnsupportedOperationException("arrays must have one type argument")
        }
        val memberProjection = kotlinType.J0()[0]
        val memberType = memberProjection.getType()
        val elementType: Any = if (memberProjection.a() == 2) {
            typeFactory.b("java/lang/Object")
        } else {
            val projectionKind = memberProjection.a()
            val elementMode = if (!isAnnotationMode) {
                // Outside annotation mode each projection kind uses the configuration's i, h or f
                // override when present, and the current configuration otherwise.
                when (M.Q_2.a(projectionKind)) {
                    0 -> typeMappingConfiguration.i ?: typeMappingConfiguration
                    1 -> typeMappingConfiguration.h ?: typeMappingConfiguration
                    else -> typeMappingConfiguration.f ?: typeMappingConfiguration
                }
            } else {
                typeMappingConfiguration
            }
            mapType(memberType, elementMode, writeGenericType)
        }
        return p_2.a("[" + p_2.e(elementType as I8.o_2))
    }

    if (isClass) {
        if (S8.k_2.b(descriptor) && !typeMappingConfiguration.b) {
            val expandedType = H.H_2.e(kotlinType, HashSet()) as C_2?
            if (expandedType != null) {
                // The copy keeps a and c through i, passes true as the second argument and false
                // as the tenth, and the expanded type is mapped with it.
                val wrappingMode = I8.C_2(
                    typeMappingConfiguration.a,
                    true,
                    typeMappingConfiguration.c,
                    typeMappingConfiguration.d,
                    typeMappingConfiguration.e,
                    typeMappingConfiguration.f,
                    typeMappingConfiguration.g,
                    typeMappingConfiguration.h,
                    typeMappingConfiguration.i,
                    false,
                    512
                )
                return mapType(expandedType, wrappingMode, writeGenericType)
            }
        }
        // In annotation mode, a descriptor that passes n8.k_2.b with n8.n_2.a_2.P maps to
        // typeFactory.d() instead of to a class name.
        val objectType = if (isAnnotationMode && n8.k_2.b(descriptor as q8.e_2, n8.n_2.a_2.P)) {
            typeFactory.d()
        } else {
            var classDescriptor = descriptor as q8.e_2
            classDescriptor.a()
            // элемент перечисления отображается в класс самого перечисления
            if (classDescriptor.i() == q8.f_2.ENUM_ENTRY) {
                classDescriptor = classDescriptor.d_5() as q8.e_2
            }
            // The name is built with B_2.a, not with the caller's configuration.
            typeFactory.b(internalClassName(classDescriptor.a(), configuration))
        }
        writeGenericType(kotlinType, objectType, typeMappingConfiguration)
        return objectType
    }

    if (descriptor is W_2) {
        val upperBound = D8.c_2.l(descriptor)
        // A W_2 descriptor maps through its upper bound, first passed through o0_2.j(…, true) when
        // M0() is true. p9.b_2.b_5 replaces the caller's writeGenericType for this step.
        return mapType(
            if (kotlinType.M0()) o0_2.j(upperBound, true) else upperBound,
            typeMappingConfiguration,
            p9.b_2.b_5
        )
    }

    // The last case needs a V_2 descriptor and flag j; anything else is reported as an unknown
    // type.
    if (descriptor !is V_2 || !typeMappingConfiguration.j) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    val expandedType = descriptor.S()
    try {
        return mapType(expandedType, typeMappingConfiguration, writeGenericType)
    } catch (e: Throwable) {
        throw e
    }
}

fun isUpperCaseAt(index: Int, lowerCase: String): Boolean {
    // Only ASCII A–Z count, e.g. 'É' at the index gives false. An index outside the string throws.
    return lowerCase[index] in 'A'..'Z'
}

/**
 * Забирает переиспользуемое продолжение у y9.e_2, если оно есть, иначе создаёт новое
 */
@Suppress("UNCHECKED_CAST")
fun cancellableOf(
    delegate: R7.e_2<Any?>
): t9.i_2<Any?> {
    // A delegate of any other type gets a new t9.i_2 built with 1.
    if (delegate !is y9.e_2<*>) {
        return t9.i_2(1, delegate)
    }
    var reusable: t9.i_2<Any?>? = null
    // The loop claims the slot read through y9.e_2.h. An empty slot is set to the marker and the
    // loop ends with nothing to reuse. A t9.i_2 in the slot is swapped for the marker by
    // compareAndSet and kept.
    claim@ while (true) {
        val updater = y9.e_2.h
        val state = updater.get(delegate)
        val claimedMarker = y9.f_2.b
        if (state == null) {
            updater.set(delegate, claimedMarker)
            break
        }
        if (state is t9.i_2<*>) {
            do {
                if (updater.compareAndSet(delegate, state, claimedMarker)) {
                    reusable = state as t9.i_2<Any?>
                    break@claim
                }
            } while (updater.get(delegate) === state)
            continue
        }
        // A marker or a Throwable in the slot makes the loop read again. Any other value fails
        // with IllegalStateException.
        check(state === claimedMarker || state is Throwable) { "Inconsistent state $state" }
    }
    if (reusable != null) {
        val stateUpdater = t9.i_2.g
        val reusableState = stateUpdater.get(reusable)
        var result: t9.i_2<Any?>? = null
        // A claimed continuation whose state is t9.r_2 with a non-null d is not reused: l() is
        // called on it and a new t9.i_2 built with 2 is returned.
        if (reusableState is t9.r_2 && reusableState.d != null) {
            reusable.l()
        } else {
            // Otherwise the f and g fields are reset and the same object is returned.
            t9.i_2.f.set(reusable, 536870911)
            stateUpdater.set(reusable, t9.b_2.a)
            result = reusable
        }
        if (result != null) {
            return result
        }
    }
    return t9.i_2(2, delegate)
}

fun t9.h_2<*>.setCancellationHandler(handler: t9.g_2) {
    // Any receiver other than t9.i_2 gets UnsupportedOperationException. A t9.i_2 passes the
    // handler to v.
    if (this !is t9.i_2<*>) {
        throw UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported")
    }
    v(handler)
}

/**
 * Заполняет [matrix] значениями 3x3 из матрицы 4x4 в [values]; содержимое [values] после вызова прежнее
 */
fun setFrom4x4(matrix: Matrix, values: FloatArray) {
    // values must hold at least 16 floats. Indices 0, 1, 3, 4, 5, 7, 12, 13 and 15 feed the
    // matrix; 2, 6 and 8 are read only so they can be restored.
    val v0 = values[0]
    val v1 = values[1]
    val v2 = values[2]
    val v3 = values[3]
    val v4 = values[4]
    val v5 = values[5]
    val v6 = values[6]
    val v7 = values[7]
    val v8 = values[8]
    val v12 = values[12]
    val v13 = values[13]
    val v15 = values[15]
    // values[0..8] is rebuilt in place row by row from 4x4 indices (0, 4, 12), (1, 5, 13) and (3,
    // 7, 15). For example, the value at 4x4 index 12 becomes the third entry of the first 3x3 row.
    values[0] = v0
    values[1] = v4
    values[2] = v12
    values[3] = v1
    values[4] = v5
    values[5] = v13
    values[6] = v3
    values[7] = v7
    values[8] = v15
    matrix.setValues(values)
    // Restoring from the saved locals undoes the scratch use of the first nine entries after
    // setValues has read them.
    values[0] = v0
    values[1] = v1
    values[2] = v2
    values[3] = v3
    values[4] = v4
    values[5] = v5
    values[6] = v6
    values[7] = v7
    values[8] = v8
}

/**
 * Записывает в [values] матрицу 4x4, построенную из значений 3x3 [matrix]
 */
fun copyTo4x4(matrix: Matrix, values: FloatArray) {
    // getValues fills values[0..8] first, so values needs 16 slots. The nine entries are then
    // spread back out in the reverse of setFrom4x4's layout.
    matrix.getValues(values)
    val v0 = values[0]
    val v1 = values[1]
    val v2 = values[2]
    val v3 = values[3]
    val v4 = values[4]
    val v5 = values[5]
    val v6 = values[6]
    val v7 = values[7]
    val v8 = values[8]
    values[0] = v0
    values[1] = v3
    // Every slot outside the mapped nine is 0 except index 10, which is 1; e.g. a 3x3 identity
    // gives the 4x4 identity.
    values[2] = 0.0f
    values[3] = v6
    values[4] = v1
    values[5] = v4
    values[6] = 0.0f
    values[7] = v7
    values[8] = 0.0f
    values[9] = 0.0f
    values[10] = 1.0f
    values[11] = 0.0f
    values[12] = v2
    values[13] = v5
    values[14] = 0.0f
    values[15] = v8
}

/**
 * Переводит в нижний регистр только латинские буквы A–Z
 */
fun String.toLowerCaseLatin(): String {
    // e.g. "ÄBc" becomes "Äbc": letters outside ASCII keep their case, and the length never
    // changes.
    val builder = StringBuilder(length)
    for (index in 0 until length) {
        var c = this[index]
        if (c in 'A'..'Z') {
            c = c.lowercaseChar()
        }
        builder.append(c)
    }
    return builder.toString()
}
