// Kodein 6 under the short names that the decompiled files use (GAPS.md: h.a.a.* is Kodein).
package h.a.a

typealias b0<T> = org.kodein.di.TypeReference<T>
typealias j = org.kodein.di.Kodein
typealias l = org.kodein.di.KodeinAware
typealias p_2<C> = org.kodein.di.KodeinContext<C>
typealias u = org.kodein.di.KodeinTrigger
