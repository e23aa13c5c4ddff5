/*
 * Builds the delivery-address screen's view binding by inflating its layout, attaching it to the
 * parent only if asked, and then finding each required child view by id in a fixed order. Each
 * lookup is nested inside the success of the one before it. The single id variable holds the id
 * most recently looked up, so the first null result drops control out of every nested block to the
 * one throw at the end, which names that id. The toolbar and progress bar children are each
 * wrapped in their own binding before use. The full binding is built and returned only when every
 * lookup succeeds.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText
import com.welvozo.squishedpea.databinding.FragmentDeliveryAddressBinding
import com.welvozo.squishedpea.databinding.ProgressBarBinding
import com.welvozo.squishedpea.databinding.ToolbarBasicBinding

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The object is a three-argument function value, (LayoutInflater, ViewGroup?, Boolean) ->
 * FragmentDeliveryAddressBinding, that can be passed wherever such a function is expected. The
 * arity, owner class, name and JVM signature given to FunctionReferenceImpl describe
 * FragmentDeliveryAddressBinding.inflate as the referenced function. The actual work happens in
 * invoke.
 */
internal object DeliveryAddressBindingInflater : FunctionReferenceImpl(
    3,
    FragmentDeliveryAddressBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welvozo/squishedpea/databinding/FragmentDeliveryAddressBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDeliveryAddressBinding> {
    /**
     * Either returns a binding in which every view field is non-null or throws, so callers never
     * receive a partial binding. parent may be null only when attachToParent is false.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDeliveryAddressBinding {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // the parent, so every lookup below searches under that root. The parent is still passed
        // so the root gets layout params generated from it.
        val inflate = inflater.inflate(R.layout.fragment_delivery_address, parent, false)

        // Attaching happens by hand after inflating. With attachToParent true and a null parent,
        // the !! throws NullPointerException before any child lookup runs.
        if (attachToParent) {
            // The view is added before any lookup, so if a later lookup fails, the throw at the
            // end propagates while the root is already a child of parent.
            parent!!.addView(inflate)
        }

        // id holds the view being looked up, so a missing one can be reported by name
        var id = 2131362503
        // findChildViewById returns null when no view in the hierarchy has the id, and the
        // nullable cast passes that null through to the check below. A view that exists but has a
        // different type fails this cast with ClassCastException, not the missing-view exception.
        val materialButton = ViewBindings.findChildViewById(inflate, id) as MaterialButton?

        if (materialButton != null) {
            // id is reassigned before each lookup so that the throw at the end reports exactly
            // this view if it is the one missing. For example, if the button is found but the
            // switch is not, id still holds this value when control reaches the throw.
            id = 2131362642
            val switchMaterial = ViewBindings.findChildViewById(inflate, id) as SwitchMaterial?

            if (switchMaterial != null) {
                // This lookup uses a named R.id constant where its neighbours use literal ints.
                // findChildViewById treats both the same, as plain int ids.
                id = R.id.firstDivider
                // The cast is only to View, so a view of any type with this id is accepted here.
                val view = ViewBindings.findChildViewById(inflate, id) as View?

                if (view != null) {
                    // The text fields are checked one after another. When several are missing,
                    // only the first missing one in this order is named in the exception, so
                    // reordering the lookups changes which id gets reported.
                    id = 2131363101
                    val textInputEditText = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?

                    if (textInputEditText != null) {
                        id = 2131363102
                        val textInputEditText2 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?

                        if (textInputEditText2 != null) {
                            id = 2131363103
                            val textInputEditText3 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?

                            if (textInputEditText3 != null) {
                                id = 2131363112
                                val textInputEditText4 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?

                                if (textInputEditText4 != null) {
                                    id = 2131363115
                                    val textInputEditText5 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?

                                    if (textInputEditText5 != null) {
                                        id = 2131363118
                                        val textInputEditText6 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?

                                        if (textInputEditText6 != null) {
                                            id = 2131363120
                                            val textInputEditText7 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?

                                            if (textInputEditText7 != null) {
                                                id = 2131363132
                                                // This field must be the custom PhoneNumberEditText
                                                // type. A plain edit text with this id would fail
                                                // the cast with ClassCastException instead of being
                                                // reported as missing.
                                                val phoneNumberEditText = ViewBindings.findChildViewById(inflate, id) as PhoneNumberEditText?

                                                if (phoneNumberEditText != null) {
                                                    id = 2131363139
                                                    val autoCompleteTextView = ViewBindings.findChildViewById(inflate, id) as AutoCompleteTextView?

                                                    if (autoCompleteTextView != null) {
                                                        id = 2131363142
                                                        val textInputEditText8 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?

                                                        if (textInputEditText8 != null) {
                                                            id = R.id.toolbar
                                                            // The toolbar is taken as a plain View because it is
                                                            // not stored directly. It is handed to
                                                            // ToolbarBasicBinding.bind on the next line.
                                                            val toolbarView = ViewBindings.findChildViewById(inflate, id) as View?

                                                            if (toolbarView != null) {
                                                                // Wrapping the toolbar view gives the fragment
                                                                // binding the toolbar's own binding object. Any
                                                                // exception thrown inside bind propagates from here,
                                                                // not from the throw at the end.
                                                                val toolbarBasicBinding = ToolbarBasicBinding.bind(toolbarView)
                                                                id = 2131363827
                                                                val constraintLayout = ViewBindings.findChildViewById(inflate, id) as ConstraintLayout?

                                                                if (constraintLayout != null) {
                                                                    id = 2131363836
                                                                    val textInputLayout = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?

                                                                    if (textInputLayout != null) {
                                                                        id = 2131363837
                                                                        val textInputLayout2 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?

                                                                        if (textInputLayout2 != null) {
                                                                            id = 2131363838
                                                                            val textInputLayout3 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?

                                                                            if (textInputLayout3 != null) {
                                                                                id = 2131363881
                                                                                val textInputLayout4 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?

                                                                                if (textInputLayout4 != null) {
                                                                                    // The root is cast without a check. If the layout's
                                                                                    // root is not a ConstraintLayout, this throws
                                                                                    // ClassCastException. The cast depends only on the
                                                                                    // inflated root, but because of where it sits it is
                                                                                    // reached only after all the lookups above have
                                                                                    // succeeded.
                                                                                    val constraintLayout2 = inflate as ConstraintLayout
                                                                                    id = 2131363919
                                                                                    val textInputLayout5 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?

                                                                                    if (textInputLayout5 != null) {
                                                                                        id = 2131363949
                                                                                        val textInputLayout6 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?

                                                                                        if (textInputLayout6 != null) {
                                                                                            id = 2131363973
                                                                                            val constraintLayout3 = ViewBindings.findChildViewById(inflate, id) as ConstraintLayout?

                                                                                            if (constraintLayout3 != null) {
                                                                                                id = 2131363976
                                                                                                val textInputLayout7 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?

                                                                                                if (textInputLayout7 != null) {
                                                                                                    id = 2131364010
                                                                                                    val textInputLayout8 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?

                                                                                                    if (textInputLayout8 != null) {
                                                                                                        id = 2131364076
                                                                                                        val textInputLayout9 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?

                                                                                                        if (textInputLayout9 != null) {
                                                                                                            id = 2131364096
                                                                                                            val linearLayout = ViewBindings.findChildViewById(inflate, id) as LinearLayout?

                                                                                                            if (linearLayout != null) {
                                                                                                                id = 2131364110
                                                                                                                val textInputLayout10 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?

                                                                                                                if (textInputLayout10 != null) {
                                                                                                                    id = 2131364676
                                                                                                                    val progressBar = ViewBindings.findChildViewById(inflate, id) as View?
                                                                                                                    if (progressBar != null) {
                                                                                                                        // The progress bar is handled like the toolbar:
                                                                                                                        // found as a plain View, then wrapped by
                                                                                                                        // ProgressBarBinding.bind. A failure inside bind
                                                                                                                        // surfaces here, with id still holding the progress
                                                                                                                        // bar's id.
                                                                                                                        val progressBarBinding = ProgressBarBinding.bind(progressBar)
                                                                                                                        id = 2131365545
                                                                                                                        // The five TextView lookups run last, so they are
                                                                                                                        // reported as missing only when every earlier view
                                                                                                                        // was found.
                                                                                                                        val textView = ViewBindings.findChildViewById(inflate, id) as TextView?

                                                                                                                        if (textView != null) {
                                                                                                                            id = 2131365546
                                                                                                                            val textView2 = ViewBindings.findChildViewById(inflate, id) as TextView?

                                                                                                                            if (textView2 != null) {
                                                                                                                                id = 2131365551
                                                                                                                                val textView3 = ViewBindings.findChildViewById(inflate, id) as TextView?

                                                                                                                                if (textView3 != null) {
                                                                                                                                    id = 2131365906
                                                                                                                                    val textView4 = ViewBindings.findChildViewById(inflate, id) as TextView?

                                                                                                                                    if (textView4 != null) {
                                                                                                                                        id = 2131366255
                                                                                                                                        val textView5 = ViewBindings.findChildViewById(inflate, id) as TextView?

                                                                                                                                        if (textView5 != null) {
                                                                                                                                            // The arguments follow the lookup order, with the
                                                                                                                                            // root first and passed again right after
                                                                                                                                            // textInputLayout4, where it was cast. The positions
                                                                                                                                            // must match the binding's constructor exactly. Many
                                                                                                                                            // neighbouring arguments share a type (eight
                                                                                                                                            // TextInputEditText, ten TextInputLayout, five
                                                                                                                                            // TextView), so a swap would still compile but would
                                                                                                                                            // wire the wrong view to a field.
                                                                                                                                            return FragmentDeliveryAddressBinding(constraintLayout2, materialButton, switchMaterial, view, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, textInputEditText7, phoneNumberEditText, autoCompleteTextView, textInputEditText8, toolbarBasicBinding, constraintLayout, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, constraintLayout2, textInputLayout5, textInputLayout6, constraintLayout3, textInputLayout7, textInputLayout8, textInputLayout9, linearLayout, textInputLayout10, progressBarBinding, textView, textView2, textView3, textView4, textView5)
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id held at
        // that moment into its package:type/entry name for the message. If the id matched no
        // resource at all, getResourceName would throw Resources.NotFoundException instead.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
    }
}
