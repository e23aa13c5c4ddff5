package app.dialog

import android.content.DialogInterface

import kotlin.jvm.functions.Function0

/**
 * Type 0 tolerates a null action. Every other type needs a non-null action, or !! throws before
 * the dialog is dismissed.
 */
class DialogClickListener(val type: Int, val action: Function0<Unit>?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, int: Int) {
        when (type) {
            0 -> {
                // Type 0 dismisses before running the action, while the other types run the action
                // first.
                dialog.dismiss()
                action?.invoke()
            }
            1 -> {
                // Cart: negative button
                action!!.invoke()
                dialog.dismiss()
            }
            2 -> {
                // Cart: positive button
                action!!.invoke()
                dialog.dismiss()
            }
            3 -> {
                // Checkout summary: negative button
                action!!.invoke()
                dialog.dismiss()
            }
            4 -> {
                // Checkout summary: positive button
                action!!.invoke()
                dialog.dismiss()
            }
            5 -> {
                // Apply SNAP benefit: negative button
                action!!.invoke()
                dialog.dismiss()
            }
            6 -> {
                // Apply SNAP benefit: positive button
                action!!.invoke()
                dialog.dismiss()
            }
            7 -> {
                // Add SNAP EBT card: negative button
                action!!.invoke()
                dialog.dismiss()
            }
            else -> {
                // Add SNAP EBT card: positive button
                action!!.invoke()
                dialog.dismiss()
            }
        }
    }
}
