/*
 * Reacts to bonus offer list states and to offer clicks for the view-all bonus offers fragment,
 * with the handler fixed at construction deciding the role. Handler 0 consumes
 * BonusOfferNavigation states: it shows progress while loading, builds a fresh adapter and count
 * texts on success, and hides progress on the empty or failed states. On success it wires handlers
 * 1 and 2 as the adapter's item and redeem callbacks. Both of those store the chosen offer in the
 * view model's selectedOffer before navigating, so the next screen can read it. View updates are
 * skipped whenever the fragment's _binding is null.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.utils.BonusOfferNavigation
import com.welvozo.squishedpea.rewards.view.adapter.ViewAllBonusOffersAdapter
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class ViewAllBonusOffersCallback(
    val self: ViewAllBonusOffersFragment,
    val handler: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (handler) {
            0 -> {
                // The cast throws if p1 is null or not a BonusOfferNavigation. States other than
                // the four checked below are ignored.
                val it = p1 as BonusOfferNavigation
                if (it is BonusOfferNavigation.Loading) {
                    self._binding?.let { binding ->
                        binding.progressBar.root.visibility = View.VISIBLE

                        binding.tvBonusCountTop.visibility = View.GONE
                        binding.tvBonusCountBottom.visibility = View.GONE
                    }
                } else if (it is BonusOfferNavigation.BonusSuccess) {
                    // The cast is unchecked, so element types are not verified here; a wrong
                    // element type only fails later, when an element is used.
                    val bonusOfferList = it.bonusOffers as List<GetBonusOffersListQuery.LoyaltyOffersV2>
                    if (bonusOfferList.isNotEmpty()) {
                        val bonusItemList = self.viewModel().toBonusItems(bonusOfferList)

                        // A new adapter is built on every success state. Its items list is cleared
                        // and refilled, and the same list is also submitted, so both hold
                        // identical contents.
                        self.viewAllBonusOffersAdapter = ViewAllBonusOffersAdapter().apply {
                            items.apply {
                                clear()
                                addAll(bonusItemList)
                            }

                            submitList(bonusItemList)

                            onItemClick = ViewAllBonusOffersCallback(self, 1)

                            onRedeemClick = ViewAllBonusOffersCallback(self, 2)
                        }

                        self._binding?.let { binding ->
                            binding.progressBar.root.visibility = View.GONE

                            binding.recyclerView.adapter = self.viewAllBonusOffersAdapter

                            binding.tvBonusCountTop.visibility = View.VISIBLE
                            binding.tvBonusCountBottom.visibility = View.VISIBLE

                            val specialOfferList = bonusOfferList.filter { bonusOffer ->
                                bonusOffer.isFeatured == true
                            }

                            // The featured count is added to the fragment's existing
                            // specialOfferCount. Example: with 5 offers, 2 of them featured, and
                            // the count starting at 0, specialOfferCount becomes 2 and
                            // evergreenOfferCount becomes 3.
                            self.specialOfferCount += specialOfferList.size
                            val evergreenOfferCount = bonusOfferList.size - self.specialOfferCount

                            val siteConfigOfferText = self.siteConfig.brand.rewardsOffersDashboardDesc
                            // The top and bottom labels get the same formatted text: the evergreen
                            // count plus the site config dashboard description.
                            binding.tvBonusCountTop.text = self.getString(R.string.offer_dash_tv_count, evergreenOfferCount, siteConfigOfferText)

                            binding.tvBonusCountBottom.text = self.getString(R.string.offer_dash_tv_count, evergreenOfferCount, siteConfigOfferText)
                        }
                    } else {
                        // Show no bonus offer layout with message
                        self._binding?.let { binding ->
                            binding.progressBar.root.visibility = View.GONE
                            // An empty success list swaps the whole offers layout for the
                            // no-offers layout instead of showing a count of zero.
                            binding.bonusOffersLayout.visibility = View.GONE
                            binding.noBonusOfferLayout.visibility = View.VISIBLE

                            val siteConfigOfferText = self.siteConfig.brand.rewardsOffersDashboardDesc
                            val siteConfigAppName = self.siteConfig.brand.mobileAppName

                            val noBonusOffersText = self.getString(R.string.withdrawal_bonus_offer_status_failed_title, siteConfigOfferText, siteConfigAppName)
                            binding.noBonusOfferText.text = noBonusOffersText
                        }
                    }
                } else if (it is BonusOfferNavigation.BonusListNullOrEmpty) {
                    // BonusListNullOrEmpty and Failed only hide the progress bar. The layouts and
                    // count texts keep whatever state they already had.
                    self._binding?.let { binding ->
                        binding.progressBar?.root?.visibility = View.GONE
                    }
                } else if (it is BonusOfferNavigation.Failed) {
                    self._binding?.let { binding ->
                        binding.progressBar?.root?.visibility = View.GONE
                    }
                }
            }
            // Item clicks (handler 1) and redeem clicks (any other value) do the same thing: cast
            // p1 to an offer, store it, and navigate with the same raw action id.
            1 -> {
                val offer = p1 as GetBonusOffersListQuery.LoyaltyOffersV2
                self.viewModel().selectedOffer.value = offer

                navigateWithDirections(self, ActionOnlyNavDirections(2131362157))
            }
            else -> {
                val offer = p1 as GetBonusOffersListQuery.LoyaltyOffersV2
                self.viewModel().selectedOffer.value = offer
                navigateWithDirections(self, ActionOnlyNavDirections(2131362157))
            }
        }
    }
}
