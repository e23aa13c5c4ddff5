package com.welvozo.squishedpea.cart.view

import androidx.core.view.isVisible
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.SavingsDetailsQuery
import com.welvozo.squishedpea.cart.view.adapter.SavingsRecyclerAdapter
import com.welvozo.squishedpea.databinding.FragmentSavingsDialogBinding

class SavingsOrderBinder(
    val binding: FragmentSavingsDialogBinding,
    val dialog: SavingsDialogFragment,
    val expiringAdapter: SavingsRecyclerAdapter,
    val weeklyAdapter: SavingsRecyclerAdapter,
    val couponsAdapter: SavingsRecyclerAdapter,
    val promotionAdapter: SavingsRecyclerAdapter
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // A null input leaves every view as it was; a non-null input of any other type throws
        // ClassCastException.
        val orderSavings = input as SavingsDetailsQuery.OrderSavings?

        if (orderSavings != null) {
            // When f is null the previous summary text stays.
            orderSavings.f?.let {
                binding.p.text = dialog.getString(R.string.savings_text, it)
            }

            // Each section is hidden when its list is null or empty, but its adapter and label
            // then keep their last values.
            binding.f.isVisible = !orderSavings.h.isNullOrEmpty()

            // Null entries and entries with a null b are dropped, so a list holding only those
            // still shows the section with no rows.
            orderSavings.h.takeIf { !it.isNullOrEmpty() }?.let { items ->
                expiringAdapter.submitList(items.mapNotNull { it?.b }.toList())

                binding.x.text = dialog.getString(R.string.savings_booster, orderSavings.g)
            }

            binding.i.isVisible = !orderSavings.k.isNullOrEmpty()

            orderSavings.k.takeIf { !it.isNullOrEmpty() }?.let { items ->
                weeklyAdapter.submitList(items.mapNotNull { it?.b })

                binding.y.text = dialog.getString(R.string.savings, orderSavings.b)
            }

            binding.g.isVisible = !orderSavings.i.isNullOrEmpty()

            orderSavings.i.takeIf { !it.isNullOrEmpty() }?.let { items ->
                couponsAdapter.submitList(items.mapNotNull { it?.b })

                binding.v.text = dialog.getString(R.string.savings, orderSavings.a)
            }

            binding.h.isVisible = !orderSavings.j.isNullOrEmpty()

            orderSavings.j.takeIf { !it.isNullOrEmpty() }?.let { items ->
                promotionAdapter.submitList(items.mapNotNull { it?.b })

                binding.w.text = dialog.getString(R.string.savings, orderSavings.d)
            }
        }
    }
}
