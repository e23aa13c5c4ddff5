/*
 * Turns view-model states into view changes on the deli product details screen. Each instance
 * serves one state stream picked by caseId (0 product loading, 1 weight, any other value the
 * action button) and is called as a plain function with each emitted value. Because invoke casts
 * the untyped value to that stream's sealed type, an instance must only receive values of the type
 * its caseId expects. Button states install a DeliProductClickListener whose case number decides
 * what a tap does, so the button's label and its action are always set together here.
 */
package com.welvozo.squishedpea.deli.product.view

import android.view.View
import android.widget.Toast
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentDeliProductDetailsBinding
import com.welvozo.squishedpea.deli.product.viewmodel.DeliProductDetailViewModel
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import listeners.IndexedClickListener
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * caseId 0 observes ProductState, 1 observes WeightState,
 * any other value observes ButtonState.
 * */
class DeliProductDetailsUiObserver(
    private val binding: FragmentDeliProductDetailsBinding,
    private val fragment: DeliProductDetailsFragment,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // caseId is fixed at construction, so one instance only ever runs one of the three
        // branches.
        when (caseId) {
            0 -> {
                // The cast is unchecked by design of the branch: a null or a value of another
                // state type throws instead of being ignored.
                when (p1 as DeliProductDetailViewModel.ProductState) {
                    is DeliProductDetailViewModel.ProductState.Loading -> {
                        // While loading, the details container is INVISIBLE rather than GONE, so
                        // it keeps its space in the layout and the screen does not reflow when
                        // loading completes.
                        binding.layoutProgressBar.progressBar.visibility = View.VISIBLE
                        binding.layoutContainerDeliProductDetail.visibility = View.INVISIBLE
                    }

                    is DeliProductDetailViewModel.ProductState.OnLoadCompleted -> {
                        binding.layoutProgressBar.progressBar.visibility = View.GONE
                        binding.layoutContainerDeliProductDetail.visibility = View.VISIBLE
                    }

                    is DeliProductDetailViewModel.ProductState.OnError -> {
                        // On error the user gets a long toast and the fragment pops back, so the
                        // screen is not left showing partial content; requireActivity throws if
                        // the fragment is already detached.
                        Toast.makeText(
                            fragment.requireActivity(),
                            fragment.getString(R.string.error_msg_something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                        fragment.popBackStackToDefault()
                    }
                }
            }
            1 -> {
                when (p1 as DeliProductDetailViewModel.WeightState) {
                    is DeliProductDetailViewModel.WeightState.NoWeight -> {
                        // With no weight, both the weight control and its divider are removed from
                        // the layout.
                        binding.viewDeliDetailWeight.layoutContainerBtnDeliWeight.visibility = View.GONE
                        binding.dividerDeliProductDetailWeight.visibility = View.GONE
                    }

                    is DeliProductDetailViewModel.WeightState.HasWeight -> {
                        // DecimalFormat("#.##") keeps at most two decimals and drops trailing
                        // zeros, e.g. 2.0 shows as "2" and 1.257 as "1.26", and the result fills
                        // the lbs string resource.
                        binding.viewDeliDetailWeight.textDeliProductDetailWeight.text = fragment.getString(R.string.value_with_lbs, DecimalFormat("#.##").format((p1 as DeliProductDetailViewModel.WeightState.HasWeight).weight))
                        binding.viewDeliDetailWeight.apply {
                            // The click handler on the weight value is attached only while the
                            // fragment still holds a binding, so a state arriving after the view
                            // is gone sets no listener.
                            fragment._binding?.viewDeliDetailWeight?.let {
                                it.containerDeliWeightValue.setOnClickListener(
                                    IndexedClickListener(
                                        19,
                                        it
                                    )
                                )
                            }
                        }
                    }

                    is DeliProductDetailViewModel.WeightState.UpdateWeight -> {
                        // Every weight update re-enables both buttons, so a ReachMaxWeight or
                        // ReachMinWeight must arrive after the update for the same weight to leave
                        // one of them disabled.
                        binding.viewDeliDetailWeight.btnDeliWeightIncrease.isEnabled = true
                        binding.viewDeliDetailWeight.btnDeliWeightDecrease.isEnabled = true
                        binding.viewDeliDetailWeight.textDeliProductDetailWeight.text = fragment.getString(R.string.value_with_lbs, DecimalFormat("#.##").format((p1 as DeliProductDetailViewModel.WeightState.UpdateWeight).weight))
                        binding.viewDeliDetailWeight.apply {
                            fragment._binding?.viewDeliDetailWeight?.let {
                                it.containerDeliWeightValue.setOnClickListener(
                                    IndexedClickListener(
                                        19,
                                        it
                                    )
                                )
                            }
                        }
                    }

                    is DeliProductDetailViewModel.WeightState.ReachMaxWeight -> {
                        binding.viewDeliDetailWeight.btnDeliWeightIncrease.isEnabled = false
                    }

                    is DeliProductDetailViewModel.WeightState.ReachMinWeight -> {
                        binding.viewDeliDetailWeight.btnDeliWeightDecrease.isEnabled = false
                    }
                }
            }
            else -> {
                when (p1 as DeliProductDetailViewModel.ButtonState) {
                    is DeliProductDetailViewModel.ButtonState.AddToCart -> {
                        // Add to cart keeps the button's current background and text style; a tap
                        // runs case 0 of DeliProductClickListener, which adds or updates the item
                        // and then pops back.
                        binding.btnDeliProductAction.text = fragment.getString(R.string.product_add_to_cart)
                        binding.btnDeliProductAction.setOnClickListener(
                            DeliProductClickListener(
                                fragment,
                                0
                            )
                        )
                    }

                    is DeliProductDetailViewModel.ButtonState.UpdateItem -> {
                        // Both update states restyle the button with the bottom-button background
                        // and bold text appearance along with the new label.
                        binding.btnDeliProductAction.apply {
                            text = fragment.getString(R.string.product_update_item)
                            setBackgroundResource(R.drawable.bg_bottom_button)
                            setTextAppearance(R.style.body_Med_Bold)
                        }
                        // Case 1 acts like case 0 on tap: add or update the item, then pop back.
                        binding.btnDeliProductAction.setOnClickListener(
                            DeliProductClickListener(
                                fragment,
                                1
                            )
                        )
                    }

                    is DeliProductDetailViewModel.ButtonState.UpdateOrderItem -> {
                        binding.btnDeliProductAction.apply {
                            text = fragment.getString(R.string.product_update_order_item)
                            setBackgroundResource(R.drawable.bg_bottom_button)
                            setTextAppearance(R.style.body_Med_Bold)
                        }
                        // Case 2 only updates the order item and stays on this screen.
                        binding.btnDeliProductAction.setOnClickListener(
                            DeliProductClickListener(
                                fragment,
                                2
                            )
                        )
                    }

                    is DeliProductDetailViewModel.ButtonState.AddToCurrentOrder -> {
                        // The current time is read first, and it is this moment that is compared
                        // with the cut-off below.
                        val currentDate = Calendar.getInstance().getTime()

                        val endTime = Calendar.getInstance()
                        // If parsing throws or yields null, the end date falls back to a new
                        // Date(), the time of this call.
                        val endDate: Date = runCatching {
                            SimpleDateFormat(
                                "yyyy-MM-dd HH:mm",
                                Locale.getDefault()
                            ).parse("0:00")
                        }.getOrNull() ?: Date()
                        endTime.time = endDate

                        val actualEndTime = Calendar.getInstance()
                        // Only the minute field of this parsed time is used below; with "00:20:00"
                        // that is 20, while hours and seconds are ignored.
                        val timeDate: Date? = SimpleDateFormat(
                            "hh:mm:ss",
                            Locale.getDefault()
                        ).parse("00:20:00")

                        // If parse gives null, actualEndTime stays at the current time, and its
                        // current minute is subtracted instead.
                        if (timeDate != null) {
                            actualEndTime.time = timeDate
                        }

                        // Move the end time back by the minutes of the cut-off offset
                        endTime.add(
                            Calendar.MINUTE,
                            -actualEndTime.get(Calendar.MINUTE)
                        )
                        // Example: with endTime at 18:00 and 20 minutes taken off, the cut-off is
                        // 17:40.
                        val allowedCutOff: Date = endTime.getTime()

                        // before is strict, so a current time equal to the cut-off counts as too
                        // late.
                        val before = currentDate.before(allowedCutOff)

                        // Before the cut-off the button offers adding to the current order through
                        // case 3, which reaches DeliProductClickListener's else branch and calls
                        // addToCurrentOrder; otherwise the button is hidden with GONE and no
                        // listener is set.
                        if (before) {
                            binding.btnDeliProductAction.text =
                                fragment.getString(R.string.product_add_to_current_order)
                            binding.btnDeliProductAction.setOnClickListener(
                                DeliProductClickListener(
                                    fragment,
                                    3
                                )
                            )
                        } else {
                            binding.btnDeliProductAction.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
