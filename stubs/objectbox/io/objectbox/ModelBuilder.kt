// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
// The model's ids matter to the native database only, so the builder keeps nothing.
package io.objectbox

class ModelBuilder {
    fun lastEntityId(id: Int, uid: Long) = this
    fun lastIndexId(id: Int, uid: Long) = this
    fun lastRelationId(id: Int, uid: Long) = this
    fun entity(name: String) = EntityBuilder()
    fun build() = ByteArray(0)

    inner class EntityBuilder {
        fun id(id: Int, uid: Long) = this
        fun lastPropertyId(id: Int, uid: Long) = this
        fun flags(flags: Int) = this
        fun property(name: String, type: Int) = PropertyBuilder()
        fun property(name: String, targetEntityName: String?, virtualTarget: String?, type: Int) = PropertyBuilder()
        fun entityDone() = this@ModelBuilder
    }

    inner class PropertyBuilder {
        fun id(id: Int, uid: Long) = this
        fun flags(flags: Int) = this
        fun indexId(indexId: Int, uid: Long) = this
    }
}
