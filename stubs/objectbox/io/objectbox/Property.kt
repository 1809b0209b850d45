// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox

import io.objectbox.relation.ToOne
import io.objectbox.relation.fieldsOf

class Property<ENTITY> private constructor(
    @JvmField val entity: EntityInfo<ENTITY>,
    @JvmField val ordinal: Int,
    @JvmField val id: Int,
    @JvmField val type: Class<*>,
    @JvmField val name: String,
    @JvmField val isId: Boolean,
    @JvmField val isVirtual: Boolean,
    @JvmField val dbName: String?,
) : java.io.Serializable {

    constructor(entity: EntityInfo<ENTITY>, ordinal: Int, id: Int, type: Class<*>, name: String) :
        this(entity, ordinal, id, type, name, false, false, null)

    constructor(entity: EntityInfo<ENTITY>, ordinal: Int, id: Int, type: Class<*>, name: String, isVirtual: Boolean) :
        this(entity, ordinal, id, type, name, false, isVirtual, null)

    constructor(entity: EntityInfo<ENTITY>, ordinal: Int, id: Int, type: Class<*>, name: String, isId: Boolean, dbName: String) :
        this(entity, ordinal, id, type, name, isId, false, dbName)

    /** The value of this property in [entity]; a virtual one is the target id of its ToOne. */
    internal fun valueOf(entity: Any): Any? {
        fieldsOf(entity.javaClass) { it.name == name }.firstOrNull()?.let { return it.get(entity) }
        val toOne = fieldsOf(entity.javaClass) { it.name == name.removeSuffix("Id") }.firstOrNull()?.get(entity) as? ToOne<*>
        return toOne?.targetId
    }
}
