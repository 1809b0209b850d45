// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox.relation

import io.objectbox.EntityInfo
import io.objectbox.Property
import io.objectbox.internal.ToManyGetter
import io.objectbox.internal.ToOneGetter

class RelationInfo<SOURCE, TARGET> private constructor(
    @JvmField val sourceInfo: EntityInfo<SOURCE>,
    @JvmField val targetInfo: EntityInfo<TARGET>,
    @JvmField val targetIdProperty: Property<*>,
    @JvmField val toOneGetter: ToOneGetter<SOURCE>?,
    @JvmField val toManyGetter: ToManyGetter<SOURCE>?,
    @JvmField val backlinkToOneGetter: ToOneGetter<TARGET>?,
) : java.io.Serializable {

    /** A to-one relation: [targetIdProperty] of the source holds the target's id. */
    constructor(source: EntityInfo<SOURCE>, target: EntityInfo<TARGET>, targetIdProperty: Property<SOURCE>, toOneGetter: ToOneGetter<SOURCE>) :
        this(source, target, targetIdProperty, toOneGetter, null, null)

    /** A to-many backlink: the targets whose to-one (through [backlinkToOneGetter]) points at the source. */
    constructor(
        source: EntityInfo<SOURCE>, target: EntityInfo<TARGET>, toManyGetter: ToManyGetter<SOURCE>,
        targetIdProperty: Property<TARGET>, backlinkToOneGetter: ToOneGetter<TARGET>,
    ) : this(source, target, targetIdProperty, null, toManyGetter, backlinkToOneGetter)

    /** Loads the relation of [entity] now (QueryBuilder.eager). */
    @Suppress("UNCHECKED_CAST")
    internal fun load(source: Any) {
        val entity = source as SOURCE
        toManyGetter?.getToMany<TARGET>(entity)?.size
        toOneGetter?.getToOne<TARGET>(entity)?.target
    }
}
