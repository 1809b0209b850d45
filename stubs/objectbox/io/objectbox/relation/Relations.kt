// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox.relation

import io.objectbox.BoxStore
import java.lang.reflect.Field

/** The fields of [type] and its superclasses that [matches] picks, made accessible. */
internal fun fieldsOf(type: Class<*>, matches: (Field) -> Boolean): List<Field> =
    generateSequence(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
        .filter(matches).onEach { it.isAccessible = true }.toList()

/** The field that keeps an entity's store (the generated Cursors set it). */
internal fun storeFieldOf(entity: Any): Field? = fieldsOf(entity.javaClass) { it.name == "__boxStore" }.firstOrNull()

/** The store that a put, a query or Box.attach gave [entity], or null while it has none. */
internal fun storeOf(entity: Any): BoxStore? = storeFieldOf(entity)?.get(entity) as BoxStore?

/** Forgets what the to-many lists of [entity] loaded, as for an entity read anew. */
internal fun resetRelations(entity: Any) {
    fieldsOf(entity.javaClass) { ToMany::class.java.isAssignableFrom(it.type) }.forEach { (it.get(entity) as ToMany<*>?)?.reset() }
}
