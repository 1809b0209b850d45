// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox.relation

import io.objectbox.BoxStore

/** The store that a put, a query or Box.attach gave [entity], or null while it has none. */
internal fun storeOf(entity: Any): BoxStore? {
    var c: Class<*>? = entity.javaClass
    while (c != null) {
        c.declaredFields.firstOrNull { it.name == "__boxStore" }?.let {
            it.isAccessible = true
            return it.get(entity) as BoxStore?
        }
        c = c.superclass
    }
    return null
}

/** Forgets what the to-many lists of [entity] loaded, as for an entity read anew. */
internal fun resetRelations(entity: Any) {
    var c: Class<*>? = entity.javaClass
    while (c != null) {
        c.declaredFields.filter { ToMany::class.java.isAssignableFrom(it.type) }.forEach {
            it.isAccessible = true
            (it.get(entity) as ToMany<*>?)?.reset()
        }
        c = c.superclass
    }
}
