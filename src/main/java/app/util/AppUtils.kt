/*
 * Gathers stateless helpers: StringBuilder-based string joins, OTLogger calls that attach an
 * exception to a message, SharedPreferences reads and writes, Apollo GraphQL field, type and
 * adapter helpers, view inflation and a Compose scope canceller. Nothing is kept between calls.
 * The only side effects land on the builders, editors, preferences, writers and composer the
 * caller passes in. Helpers that take a StringBuilder append to it in place, so the caller's
 * builder also holds the final text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util

import a.a.a.a.a.c.u
import a.a.a.a.a.g.d_2

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger

import java.util.Locale

import kotlinx.coroutines.internal.ContextScope

import org.json.JSONException
import org.json.JSONObject

object AppUtils {
    fun concatThree(a: String, b: String, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    /**
     * Mutates the caller's builder; DispatchHandler uses it to end its DELETE text with the row
     * count and closing parenthesis.
     */
    fun appendIntChar(builder: StringBuilder, value: Int, char: Char): String {
        builder.append(value)
        builder.append(char)
        return builder.toString()
    }

    fun appendBoolString(builder: StringBuilder, value: Boolean, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Appends only the exception's message, which becomes "null" when absent, whereas
     * logJsonErrorString appends toString with the class name.
     */
    fun logJsonError(exception: JSONException, message: StringBuilder, priority: Int, tag: String) {
        message.append(exception.message)
        OTLogger.a(priority, tag, message.toString())
    }

    fun getPreferences(context: Context, mode: Int): SharedPreferences
        = d_2(context, mode).a()

    /**
     * Subtracts end from start, scales, then offsets: start 10, end 4, scale 0.5 and offset 1 give
     * 4.
     */
    fun scaleAndOffset(start: Float, end: Float, scale: Float, offset: Float): Float {
        return (start - end).times(scale) + offset
    }

    /**
     * Inflates with the RecyclerView's own context; when shouldAttach is true, inflate returns
     * parent rather than the new layout's root.
     */
    fun inflateView(context: RecyclerView, tag: String, id: Int, parent: RecyclerView, shouldAttach: Boolean): View {
        return LayoutInflater.from(context.context).inflate(id, parent, shouldAttach)
    }


    /**
     * The canceller is handed to composer.updateRememberedValue before it is returned to the caller.
     */
    fun createScopeCanceller(scope: ContextScope, composer: ComposerImpl): CompositionScopedCoroutineScopeCanceller {
        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(canceller)
        return canceller
    }

    fun buildCompiledField(name: String, type: CompiledType): CompiledField {
        return CompiledField.Builder(name, type).build()
    }

    fun buildObjectType(name: String): ObjectType {
        return ObjectType.Builder(name).build()
    }

    /**
     * Returns the exception instead of throwing it, so the caller must throw it.
     */
    fun unexpectedStateError(reader: JsonReader, name: String, context: CustomScalarAdapters, field: String, message: String): IllegalStateException {
        return IllegalStateException(message)
    }

    fun concatWithInt(prefix: String, value: Int): String
        = StringBuilder(prefix).append(value).toString()

    fun concatPair(a: String, b: String): String
        = a + b

    fun concatTriple(a: String, b: String, c: String): String
        = a + b + c

    fun concatQuad(a: String, b: String, c: String, d: String): String
        = StringBuilder(a).append(b).append(c).append(d).toString()

    fun concatQuint(a: String, b: String, c: String, d: String, e: String): String
        = StringBuilder(a).append(b).append(c).append(d).append(e).toString()

    fun appendLongString(builder: StringBuilder, value: Long, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun logError(exception: Exception, message: StringBuilder, priority: Int, tag: String) {
        message.append(exception.message)
        OTLogger.a(priority, tag, message.toString())
    }

    /**
     * append(Object) uses the exception's toString, so the line is text followed by the class name
     * and message.
     */
    fun logJsonErrorWithPrefix(text: String, jsonException: JSONException, priority: Int, tag: String) {
        OTLogger.a(priority, tag, StringBuilder(text).append(jsonException).toString())
    }

    fun logJsonErrorString(exception: JSONException, message: StringBuilder, priority: Int, tag: String) {
        message.append(exception.toString())
        OTLogger.a(priority, tag, message.toString())
    }

    fun concatTwo(a: String, b: String): String
        = StringBuilder(a).append(b).toString()

    /**
     * The JSON is stored as its string form under key. apply() writes asynchronously, so a read
     * straight after may not see it on disk.
     */
    fun putJsonPref(json: JSONObject, editor: SharedPreferences.Editor, key: String) {
        editor.putString(key, json.toString()).apply()
    }

    /**
     * Lowercases with targetLocale, so the result follows that locale's case rules, not the device
     * default.
     */
    fun toLowerLocale(locale: Locale, tag: String, str: String, targetLocale: Locale, message: String): String {
        return str.lowercase(targetLocale)
    }

    fun writeBooleanAdapter(value: Boolean, adapter: Adapter<Boolean>, writer: JsonWriter, adapters: CustomScalarAdapters, field: String) {
        adapter.toJson(writer, adapters, value)
        writer.name(field)
    }

    fun writeIntAdapter(value: Int, adapter: Adapter<Int>, writer: JsonWriter, adapters: CustomScalarAdapters, field: String) {
        adapter.toJson(writer, adapters, value)
        writer.name(field)
    }

    /**
     * Reads the flag as a string, defaulting to defVal's "true" or "false" text when key is
     * absent, and returns whatever u.s makes of it.
     */
    fun getBooleanPref(defVal: Boolean, preferences: SharedPreferences, key: String): Boolean
        = u.s(preferences?.getString(key, defVal.toString()))

    fun putBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) {
        // Writes through a fresh editor and commits with apply, so the value reaches disk
        // asynchronously.
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    /**
     * Returns the builder itself, not a String, so callers can keep appending before toString.
     */
    fun createBuilderWithStrings(type: String, name: String, context: String): StringBuilder
        = StringBuilder(type).append(name).append(context)


    fun createBuilderWithInt(prefix: String, value: Int, suffix: String): StringBuilder
        = StringBuilder(prefix).append(value).append(suffix)

    fun putStringPref(preferences: SharedPreferences, key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }
}
