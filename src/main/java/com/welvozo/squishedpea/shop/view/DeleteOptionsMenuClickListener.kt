/*
 * Handles a tap in the delete options menu, with the branch fixed by the caseId given at
 * construction. Case 0 notifies the fragment's deleteOptionsListener and dismisses the fragment.
 * Any other case inflates a popup layout and shows it in an AlertDialog pinned near the top of the
 * screen. It wires the popup's two prompt rows to their own listeners and then dismisses the
 * fragment. The fragment is dismissed in both branches, after that branch's other work is done.
 */
package com.welvozo.squishedpea.shop.view

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.payment.view.DialogDismissClickListener

class DeleteOptionsMenuClickListener(
    private val fragment: DeleteOptionsMenuDialogFragment,
    private val caseId: Int,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 is matched explicitly, so caseId values such as 1 or 7 all take the popup path.
        when (caseId) {
            0 -> {
                val initialValue = DeleteOptionsMenuDialogFragment.initialValue
                // The listener is notified while the fragment is still showing, and the fragment
                // is dismissed only after that.
                fragment.deleteOptionsListener.onDeleteSelected()
                fragment.dismiss()
            }

            else -> {
                val initialValue = DeleteOptionsMenuDialogFragment.initialValue
                val inflater = fragment.layoutInflater
                // The layout is inflated with a null parent because the AlertDialog, not a view
                // group, becomes its host.
                val dialogView = inflater.inflate(R.layout.layout_delete_options_popup, null)

                // The three lookups are nested. The first view that is missing throws a
                // NullPointerException carrying its resource name, and no dialog is shown.
                // tv_no_cancel is only checked for presence here.
                val rlPrompt0 = ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.rl_prompt0)
                if (rlPrompt0 != null) {
                    val rlPrompt2 = ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.rl_prompt2)
                    if (rlPrompt2 != null) {
                        val tvNoCancel = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.tv_no_cancel)
                        if (tvNoCancel != null) {
                            // Root of the inflated popup layout
                            val rootLayout: ConstraintLayout = dialogView as ConstraintLayout
                            // requireActivity throws IllegalStateException if the fragment is no
                            // longer attached when the tap arrives.
                            val builder = AlertDialog.Builder(fragment.requireActivity())
                            builder.setView(dialogView)
                            // show() both builds and displays the dialog, so its window exists
                            // before the styling below reads it.
                            val dialog = builder.show()
                            // A transparent window background leaves only the inflated layout's
                            // own drawing visible.
                            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            // With TOP and CENTER_HORIZONTAL gravity, x and y act as offsets from
                            // that anchor. The _11sdp offset shifts the dialog sideways, and the
                            // _32sdp offset moves it down from the top.
                            dialog.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                            val layoutParams = dialog.window?.attributes
                            layoutParams?.x =
                                fragment.resources.getDimensionPixelOffset(R.dimen._11sdp)
                            layoutParams?.y =
                                fragment.resources.getDimensionPixelOffset(R.dimen._32sdp)
                            // Assigning the attributes back is what makes the window apply the
                            // changed x and y offsets.
                            dialog.window?.attributes = layoutParams

                            // The first row closes the popup through DialogDismissClickListener
                            // with mode 2. The second row passes the dialog and the fragment to
                            // ShopViewClickListener case 0.
                            rlPrompt0.setOnClickListener(
                                DialogDismissClickListener(
                                    dialog,
                                    2
                                )
                            )
                            rlPrompt2.setOnClickListener(
                                ShopViewClickListener(
                                    0,
                                    dialog,
                                    fragment
                                )
                            )
                            // The popup was built on the activity's context and stays on screen
                            // after the menu fragment is dismissed. ShopViewClickListener still
                            // holds a reference to that fragment.
                            fragment.dismiss()
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    dialogView.resources.getResourceName(
                                        R.id.tv_no_cancel
                                    )
                                )
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                dialogView.resources.getResourceName(
                                    R.id.rl_prompt2
                                )
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            dialogView.resources.getResourceName(
                                R.id.rl_prompt0
                            )
                        )
                    )
                }
            }
        }
    }
}
