package com.welvozo.squishedpea.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The base of the app's screens. Each subclass passes its binding's inflate function (`XBinding::inflate`);
 * the binding is made in onCreateView and dropped in onDestroyView, so `_binding` is null
 * outside the view's lifetime and `binding` is only valid inside it.
 */
abstract class BaseFragment<T : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment() {

    /** The binding while the view exists, else null. */
    var _binding: T? = null
        @JvmName("bindingOrNull") get
        @JvmName("replaceBinding") set

    /** The same, in the call form some screens use. */
    fun get_binding(): T? = _binding

    fun set_binding(value: T?) {
        _binding = value
    }

    /** The binding; only valid between onCreateView and onDestroyView. */
    val binding: T
        get() = _binding ?: throw IllegalStateException("binding is only valid while the view exists")

    /** The screen's name, as analytics and fragment-manager tags use it: its class's simple name. */
    val fragmentName: String
        @JvmName("fragmentNameValue") get() = javaClass.simpleName

    /** The same name, in the call form some screens use. */
    fun getFragmentName(): String = fragmentName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // home additions
    /** Shows [message] in an alert dialog while the fragment is attached. */
    fun showAlertDialog(message: String?) {
        context?.let { com.welvozo.squishedpea.utils.AlertDialogHelper.showAlertDialog(it, message.orEmpty()) }
    }

    /** Tells the user something failed, with [errorTitle] as the message. */
    fun showErrorState(errorTitle: String?) {
        showAlertDialog(errorTitle)
    }
}
