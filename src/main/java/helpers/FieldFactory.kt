package helpers

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType

/**
 * Shorthand for a leaf field of the compiled selections: a field with a name and a type, no
 * arguments and no sub-selections.
 */
object FieldFactory {
    fun buildField(name: String, type: CompiledType): CompiledField {
        return CompiledField.Builder(name, type).build()
    }
}
