// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox

class BoxStoreBuilder(@Suppress("UNUSED_PARAMETER") model: ByteArray) {
    private val entityInfos = mutableListOf<EntityInfo<*>>()

    fun entity(entityInfo: EntityInfo<*>): BoxStoreBuilder = apply { entityInfos.add(entityInfo) }

    /** The data is kept in memory, so the context gives no folder. */
    fun androidContext(context: Any?): BoxStoreBuilder = this

    fun build(): BoxStore = BoxStore(entityInfos)
}
