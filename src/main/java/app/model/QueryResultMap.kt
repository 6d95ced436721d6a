/*
 * Holds a fixed set of read-only lookup tables that are all passed in at construction, each keyed
 * by its own key type. Most of them map to lists of entries, but byOptionalRef maps to a single
 * nested value. The second constructor argument is accepted and then dropped. The four lookups
 * declared in the body are vals initialised to null, so they are always null.
 */
package app.model

import K8.b_2
import K8.c_2
import K8.f_2
import K8.h_2
import K8.m_2
import K8.p_2
import K8.r_2
import K8.t_2
import Q8.e_2
import Q8.g_2

open class QueryResultMap(
    val source: e_2,
    // Accepted but not stored.
    ignored: g_2.e_2<*, *>,
    val byKey: g_2.e_2<c_2, List<K8.a_2>>,
    val byType: g_2.e_2<b_2, List<K8.a_2>>,
    val firstGroupLookup: g_2.e_2<h_2, List<K8.a_2>>,
    val firstMemberLookup: g_2.e_2<m_2, List<K8.a_2>>,
    val secondMemberLookup: g_2.e_2<m_2, List<K8.a_2>>,
    val thirdMemberLookup: g_2.e_2<m_2, List<K8.a_2>>,
    val entryLookup: g_2.e_2<f_2, List<K8.a_2>>,
    val byOptionalRef: g_2.e_2<m_2, K8.a_2.b_2.c_2>,
    val extraLookup: g_2.e_2<t_2, List<K8.a_2>>,
    val nestedLookup: g_2.e_2<p_2, List<K8.a_2>>,
    val trailingLookup: g_2.e_2<r_2, List<K8.a_2>>
) {
    val secondGroupLookup: g_2.e_2<h_2, List<K8.a_2>>? = null
    val fourthMemberLookup: g_2.e_2<m_2, List<K8.a_2>>? = null
    val fifthMemberLookup: g_2.e_2<m_2, List<K8.a_2>>? = null
    val sixthMemberLookup: g_2.e_2<m_2, List<K8.a_2>>? = null
}
