/*
 * Lets one Kotlin function act as an Rx Function, Consumer or Predicate, or as a Play Services
 * success or cancel listener. The kind fixed at construction picks, in each callback, whether the
 * function is invoked directly or passed with the argument to a helper, and a given kind maps to
 * different branches in each method.
 */
package R

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnSuccessListener
import com.radiusnetworks.flybuy.sdk.pickup.b_2
import com.raltetia.roktsdk.internal.util.FontManager
import com.raltetia.roktsdk.internal.util.a
import com.raltetia.roktsdk.internal.util.c
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Adapts a Kotlin function to Rx and Play Services callbacks; kind selects the behaviour per callback
class Function1Adapter(val kind: Int, val callback: Function1<Any?, Any?>) : Function<Any, Any>, Consumer<Any>, Predicate<Any>, OnSuccessListener<Any>, OnCanceledListener {
    override fun apply(t: Any): Any? {
        // Kind 0 goes through FontManager.a, and every other kind, including 1, goes through
        // FontManager.b.
        return when (kind) {
            0 -> FontManager.a(callback, t)
            else -> FontManager.b(callback, t)
        }
    }

    override fun accept(t: Any) {
        when (kind) {
            1 -> callback.invoke(t)
            5 -> FontManager.d(callback, t)
            8 -> FontManager.e(callback, t)
            9 -> FontManager.f(callback, t)
            10 -> a(callback, t)
            else -> c(callback, t)
        }
    }

    override fun test(t: Any): Boolean {
        return when (kind) {
            // The cast throws if the function returns null or anything other than a Boolean.
            0 -> callback.invoke(t) as Boolean
            6 -> FontManager.g(callback, t)
            else -> FontManager.h(callback, t)
        }
    }

    override fun onSuccess(result: Any) {
        when (kind) {
            // Every branch, else included, invokes the function with the result, so kind has no
            // effect on success handling.
            0 -> callback.invoke(result)
            1 -> callback.invoke(result)
            2 -> callback.invoke(result)
            3 -> callback.invoke(result)
            4 -> callback.invoke(result)
            5 -> callback.invoke(result)
            6 -> callback.invoke(result)
            else -> callback.invoke(result)
        }
    }

    override fun onCanceled() {
        b_2.a(callback)
    }
}
