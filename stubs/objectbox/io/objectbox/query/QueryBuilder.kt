// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
// Conditions hold together with AND; or() joins the one before and the one after. Strings compare
// without case, as ObjectBox 2.x does by default.
package io.objectbox.query

import io.objectbox.Box
import io.objectbox.Property
import io.objectbox.relation.RelationInfo

class QueryBuilder<T> internal constructor(private val box: Box<T>) {
    private val clauses = mutableListOf<MutableList<(T) -> Boolean>>()
    private val eagerRelations = mutableListOf<RelationInfo<*, *>>()
    private var orNext = false

    private fun add(condition: (T) -> Boolean) = apply {
        if (orNext && clauses.isNotEmpty()) clauses.last().add(condition) else clauses.add(mutableListOf(condition))
        orNext = false
    }

    fun equal(property: Property<T>, value: String?) =
        add { (property.valueOf(it!!) as? String).equals(value, ignoreCase = true) }

    fun equal(property: Property<T>, value: Boolean) = add { property.valueOf(it!!) == value }

    fun equal(property: Property<T>, value: Long) = add { (property.valueOf(it!!) as? Number)?.toLong() == value }

    fun contains(property: Property<T>, value: String?) =
        add { (property.valueOf(it!!) as? String)?.contains(value ?: "", ignoreCase = true) == true }

    fun or() = apply { orNext = true }

    fun and() = apply { orNext = false }

    fun eager(vararg relations: RelationInfo<*, *>) = apply { eagerRelations.addAll(relations) }

    fun build(): Query<T> {
        val conditions = clauses.map { it.toList() }
        return Query(box, { entity -> conditions.all { group -> group.any { it(entity) } } }, eagerRelations.toList())
    }
}
