// Kodein 6 binding types under the short names that the decompiled files use (GAPS.md).
package h.a.a.l0

typealias i = org.kodein.di.DKodein
typealias j = org.kodein.di.bindings.NoScope
typealias q_2<C, T> = org.kodein.di.bindings.Singleton<C, T>
typealias p_2 = org.kodein.di.bindings.ScopeRegistry
typealias f = org.kodein.di.bindings.StandardScopeRegistry
