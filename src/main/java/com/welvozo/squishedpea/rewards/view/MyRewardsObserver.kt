/*
 * Routes one observed state value to the right update of MyRewardsFragment's rewards screen: bonus
 * offers, card summary, balances, fuel reward link or special offers. The stream is chosen by
 * caseIndex, fixed when the observer is built: 0, 1, 2 and 3 each have a case, and any other value
 * is treated as special offers. Each call casts the untyped result to the type its case expects,
 * so a value sent to the wrong index throws ClassCastException. Every case reaches the views
 * through fragment._binding, and several cases share one progress bar in loadingView. Some
 * branches also write gasDollars on the fragment's rewardsViewModel.
 */
package com.welvozo.squishedpea.rewards.view

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.SpecialOfferComingSoonBottomSheet
import com.welvozo.squishedpea.rewards.data.RedeemedRewardPointsExpirationState
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.utils.BonusOfferNavigation
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import com.welvozo.squishedpea.rewards.view.adapter.PointsDetailsAdapter
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOffersViewModel
import com.welvozo.squishedpea.utils.DateTimeUtil
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.toFormattedString
import com.welvozo.squishedpea.utils.toDisplayString
import java.util.Locale

/**
 * Holds no state of its own beyond the fragment and the fixed case index, so one instance serves
 * exactly one stream for as long as it is registered.
 */
class MyRewardsObserver(
  val fragment: MyRewardsFragment,
  val caseIndex: Int
) : Function1<Any, Unit> {
  /**
   * Each case first casts result with an unchecked `as`; only a value of the matching type gets
   * past that line.
   */
  override fun invoke(result: Any) {
    when(caseIndex) {
      0 -> {
        // Bonus offer list state
        result as BonusOfferNavigation
        when(result) {
          is BonusOfferNavigation.Loading -> { fragment._binding?.loadingView?.progressBar?.visibility = View.VISIBLE }
          is BonusOfferNavigation.BonusSuccess -> {
            fragment._binding?.loadingView?.progressBar?.visibility = View.GONE
            // An empty success list is treated like BonusListNullOrEmpty, with zero eligible
            // offers shown as available.
            if (result.bonusOffers.isNotEmpty()) {
              // Null entries and entries whose isEligible is null or false are not counted, so
              // [eligible, null, ineligible] gives 1.
              val eligibleOffersCount = result.bonusOffers.count { it?.isEligible == true }
              fragment.updatePointsDisplay(eligibleOffersCount, true)

              // The adapter receives the full list, nulls and ineligible offers included, while
              // analytics below sees only eligible ones.
              fragment.loyaltyOffersAdapter.submitList(result.bonusOffers)

              // Analytics indexes are positions within this eligible sublist, so for [ineligible,
              // A] offer A is reported at index 0, not 1.
              val loyaltyOffers = result.bonusOffers.filterNotNull().filter {
                it.isEligible == true }

              // Site location and list id are both filled from the same all_text resource, and
              // content type and item category both come from rewards.
              val siteLocation = fragment.getString(R.string.all_text)
              val listId = fragment.getString(R.string.all_text)
              val listName = fragment.getString(R.string.consideration_title_text)
              val trackingContentType = fragment.getString(R.string.rewards)
              val itemCategory = fragment.getString(R.string.rewards)

              val analyticsMap = mutableMapOf<String, Any>(
                "item_list_id" to listId,
                "item_list_name" to listName,
                "content_type" to trackingContentType,
                "site_location" to siteLocation,
              )
              val selectedLocation = fragment.serviceLocation.selectedLocation
              val trackingLocation = selectedLocation?.locationName.toDisplayString()

              val trackingItems = loyaltyOffers.mapIndexedNotNull { index, item ->
                item?.let {
                  RewardsAnalyticsHelper.createAnalyticsItem(
                    item,
                    index,
                    trackingLocation,
                    itemCategory,
                    listId,
                    listName
                  )
                }
              }
              // The tracking items go both into the event map under "items" and as a separate
              // argument to logEvent.
              analyticsMap["items"] = trackingItems

              AnalyticsHelper.logEvent(analyticsMap, trackingItems, "view_item_list")

              // The click handler is reassigned after every successful load, pointing the adapter
              // at the fragment's onLoyaltyOfferClick.
              fragment.loyaltyOffersAdapter.onItemClick = fragment::onLoyaltyOfferClick
            } else fragment.updatePointsDisplay(0, true)
          }
          is BonusOfferNavigation.BonusListNullOrEmpty -> {
            fragment._binding?.loadingView?.progressBar?.visibility = View.GONE
            fragment.updatePointsDisplay(0, true)
          }
          is BonusOfferNavigation.Failed -> {
            // Unlike the empty cases, failure passes false as the second argument, and the
            // progress bar is hidden after the display update rather than before.
            fragment.updatePointsDisplay(0, false)
            fragment._binding?.loadingView?.progressBar?.visibility = View.GONE
          }
        }
      }
      1 -> {
        // Rewards card summary state
        result as RewardsViewModel.RewardsCardSummary
        when(result) {
          is RewardsViewModel.RewardsCardSummary.SUCCESS -> {
            val details = result.balance.details
            fragment._binding?.rewardPointDetails?.let {
              // A missing points value shows as 0 rather than leaving the previous text in place.
              val pointsVal = result.balance.points?.toInt() ?: 0
              it.points.text = pointsVal.toString()
              // A fresh adapter and layout manager are attached on every SUCCESS, replacing
              // whatever list the previous emission showed.
              val mAdapter = PointsDetailsAdapter(details)
              val mLayoutManager = LinearLayoutManager(fragment.requireContext())
              it.pointsList.layoutManager = mLayoutManager
              it.pointsList.adapter = mAdapter
            }
            fragment.updateRewardsSummary(result.balance.points?.toInt() ?: 0, true)
            Unit
          }
          is RewardsViewModel.RewardsCardSummary.FAILURE -> fragment.updateRewardsSummary(0, false)
          is RewardsViewModel.RewardsCardSummary.CARDERROR -> Unit
        }
      }
      2 -> {
        // Rewards balances state
        result as RewardsViewModel.RewardsInfoState
        when(result) {
          is RewardsViewModel.RewardsInfoState.Loading -> {
            fragment._binding?.loadingView?.progressBar?.visibility = View.VISIBLE
            Unit
          }
          // CardNotLinked leaves the progress bar as it is, so a bar shown by an earlier Loading
          // stays visible.
          RewardsViewModel.RewardsInfoState.CardNotLinked -> Unit
          is RewardsViewModel.RewardsInfoState.SUCCESS -> {
            fragment._binding?.loadingView?.progressBar?.visibility = View.GONE
            when {
              // A null balances list changes nothing beyond hiding the progress bar.
              result.info.balances != null -> {
                // Balance entries are applied in order, so when two entries share a program code
                // the later one's text wins.
                for (balances in result.info.balances) {
                  if (balances == null) continue
                  // Entries without a program code are skipped; the remaining checks compare
                  // programCode.name against fixed strings.
                  val programCode = balances.programCode ?: continue
                  if ("gntc".uppercase(Locale.ROOT) != "STSH" &&
                    "gntc".uppercase(Locale.ROOT) != "GNTL") {
                    fragment._binding?.let { rewardsBinding ->
                      rewardsBinding.redeemPoints?.let { redeemPoints ->
                        redeemPoints.root.visibility = View.VISIBLE
                        // Program codes other than the ones listed here fall through without
                        // touching the redeem card's texts.
                        when (programCode.name) {
                          "FLEX_BALANCE" -> {
                            // Null dollars display as "$0.00"; otherwise the amount is formatted
                            // by RewardsUtils.
                            redeemPoints.txtGasDollarsAmount.text =
                              if (balances.dollars != null) {
                                "$" + RewardsUtils.formatAmount(balances.dollars!!)
                              } else "$0.00"
                            redeemPoints.redeemReward.text =
                              fragment.getString(
                                R.string.redeem_points,
                                if (balances.points != null)
                                  balances.points.toDisplayString()
                                else null
                              )
                            // Only an exact 0.0 hides the expiration views; null dollars is not
                            // equal to 0.0, so it goes to updateGasExpiration.
                            if (balances.dollars == 0.0) {
                              fragment.hideGasExpirationViews()
                            } else fragment.updateGasExpiration(balances)
                          }
                          "FLEX_GROCERY" -> {
                            val txtGroceryTitle = redeemPoints.txtGroceryDollarsTitle
                            val txtGroceryAmount = redeemPoints.txtGroceryDollarsAmount
                            // Zero grocery dollars show the brand's free-groceries title, while
                            // any other value, null included, shows the redeem title and refreshes
                            // expiration.
                            if (balances.dollars == 0.0) {
                              fragment.hideGroceryExpirationViews()
                              txtGroceryAmount.text = "$0.00"
                              txtGroceryTitle.text =
                                fragment.getString(
                                  R.string.free_groceries,
                                  fragment.siteConfig.brand.rewardsGroceryTitle
                                )
                            } else {
                              fragment.updateGroceryExpiration(balances)
                              txtGroceryAmount.text =
                                if (balances.dollars != null) {
                                  "$" + RewardsUtils.formatAmount(balances.dollars!!)
                                } else "$0.00"
                              txtGroceryTitle.text = fragment.getString(R.string.redeem_grocery_dollars)
                            }
                          }
                        }
                      }
                      // Point details and the special offers block are made visible once per
                      // balance entry processed, whatever its program code.
                      rewardsBinding.rewardPointDetails?.root?.visibility = View.VISIBLE
                      rewardsBinding.layoutSpecialsOffers?.visibility = View.VISIBLE
                    }
                  } else if (fragment.rewardsViewModel.selectedRewardPreference().contains("fuel", false)) {
                    // In the legacy fuel layout only FLEX_GAS entries are used; other program
                    // codes are ignored.
                    if (programCode.name == "FLEX_GAS") {
                      val rewardsBinding = fragment._binding
                      if (rewardsBinding != null) {
                        val legacyGasSavings = rewardsBinding.layoutLegacyGasSavings
                        if (balances.dollars == 0.0) {
                          fragment.hideGasExpirationViews()
                          legacyGasSavings.tvLegacyGasAmount.text = "$0.00"
                          legacyGasSavings.tvLegacyAvailablePointsGas.visibility = View.GONE
                          // A zero gas balance stops work on this entry here, so the legacy layout
                          // is not shown and the other cards are not hidden for it.
                          continue
                        }
                        fragment._binding?.layoutLegacyGasSavings?.let { gasSavings ->
                          gasSavings.layoutLegacyGasViewExpirationDetails.visibility = View.VISIBLE
                          val details = balances.details
                          // When details is null the result is null, which the check below treats
                          // like false and hides the expiration layout; a missing expiry date is
                          // passed as an empty string.
                          val hasExpiringPoints = details?.any {
                            DateTimeUtil.isExpiringSoon(it?.expiryDate ?: "")
                          }
                          val expirationLayout = gasSavings.layoutLegacyGasExpirationInXDaysLayout
                          if (hasExpiringPoints == true) {
                            expirationLayout.visibility = View.VISIBLE
                            gasSavings.tvLegacyGasExpirationTitle.text =
                              fragment.getString(R.string.rewards_legacy_gas_expiration_title, fragment.siteConfig.brand.cardName)
                            // First balance detail whose points expire soon
                            val expiringDetail = details?.firstOrNull {
                              DateTimeUtil.isExpiringSoon(it?.expiryDate ?: "")
                            }
                            val expirationMessage = gasSavings.tvLegacyGasExpirationMessage
                            // ExpiresInSevenDays carries daysLeft for the message; None and
                            // ExpiresInMoreThanSevenDays leave the message text as it was.
                            when (val expirationState =
                              DateTimeUtil.getExpirationState(expiringDetail?.expiryDate ?: "")) {
                              is RedeemedRewardPointsExpirationState.ExpiresInSevenDays ->
                                expirationMessage.text = fragment.getString(
                                  R.string.rewards_legacy_gas_expire_in_days,
                                  expiringDetail?.points?.toInt().toFormattedString(),
                                  expirationState.daysLeft
                                )
                              RedeemedRewardPointsExpirationState.ExpiresToday ->
                                expirationMessage.text = fragment.getString(
                                  R.string.rewards_legacy_gas_expire_today,
                                  expiringDetail?.points?.toInt().toFormattedString()
                                )
                              RedeemedRewardPointsExpirationState.ExpiresTomorrow ->
                                expirationMessage.text = fragment.getString(
                                  R.string.rewards_legacy_gas_expire_tomorrow,
                                  expiringDetail?.points?.toInt().toFormattedString()
                                )
                              RedeemedRewardPointsExpirationState.None,
                              RedeemedRewardPointsExpirationState.ExpiresInMoreThanSevenDays -> Unit
                            }
                          } else expirationLayout.visibility = View.GONE
                        }
                        // With null dollars both the view model's gasDollars and the amount text
                        // keep their previous values.
                        balances.dollars?.let { dollars ->
                          fragment.rewardsViewModel.gasDollars = dollars
                          legacyGasSavings.tvLegacyGasAmount.text = "$" + RewardsUtils.formatAmount(dollars)
                        }
                        val availablePoints = legacyGasSavings.tvLegacyAvailablePointsGas
                        val points = balances.points
                        // The text is set inside the visible branch, so a null points value hides
                        // the view without changing its text.
                        availablePoints.visibility = if (points != null) {
                          availablePoints.text =
                            fragment.getString(R.string.redeem_points, points.toInt().toFormattedString())
                          View.VISIBLE
                        } else View.GONE
                        legacyGasSavings.layoutLegacyGasSaving.visibility = View.VISIBLE
                        legacyGasSavings.tvLegacyGasSavingsTitle.text =
                          fragment.siteConfig.brand.rewardsGasSavingsTitle
                        // The unified redeem card, special offers and point details are hidden so
                        // that only the legacy gas savings layout is shown.
                        rewardsBinding.redeemPoints.root.visibility = View.GONE
                        rewardsBinding.layoutSpecialsOffers.visibility = View.GONE
                        rewardsBinding.rewardPointDetails.root.visibility = View.GONE
                      }
                    }
                  } else {
                    // The redeem card is only made visible if the binding and its redeemPoints
                    // exist; program codes other than FLEX_GROCERY and FLEX_GAS leave its texts
                    // unchanged.
                    fragment._binding?.redeemPoints?.let { redeemPoints ->
                      redeemPoints.root.visibility = View.VISIBLE
                      when (programCode.name) {
                        "FLEX_GROCERY" -> {
                          val txtGroceryTitle = redeemPoints.txtGroceryDollarsTitle
                          val txtGroceryAmount = redeemPoints.txtGroceryDollarsAmount
                          // Same zero check as in the first branch: null dollars goes to the
                          // non-zero path and displays "$0.00".
                          if (balances.dollars == 0.0) {
                            fragment.hideGroceryExpirationViews()
                            txtGroceryAmount.text = "$0.00"
                            txtGroceryTitle.text =
                              fragment.getString(
                                R.string.free_groceries,
                                fragment.siteConfig.brand.rewardsGroceryTitle
                              )
                          } else {
                            fragment.updateGroceryExpiration(balances)
                            txtGroceryAmount.text =
                              if (balances.dollars != null) {
                                "$" + RewardsUtils.formatAmount(balances.dollars!!)
                              } else "$0.00"
                            txtGroceryTitle.text = fragment.getString(R.string.redeem_grocery_dollars)
                          }
                        }
                        "FLEX_GAS" -> {
                          val txtGasTitle = redeemPoints.txtGasDollarsTitle
                          val txtGasAmount = redeemPoints.txtGasDollarsAmount
                          // Zero gas dollars show the brand's gas savings title and hide
                          // expiration; gasDollars on the view model is left untouched in that
                          // case.
                          if (balances.dollars == 0.0) {
                            fragment.hideGasExpirationViews()
                            txtGasAmount.text = "$0.00"
                            txtGasTitle.text =
                              fragment.getString(
                                R.string.redeem_gas,
                                fragment.siteConfig.brand.rewardsGasSavingsTitle
                              )
                          } else {
                            fragment.updateGasExpiration(balances)
                            // gasDollars is stored on the view model only when dollars is
                            // non-null, as in the legacy branch.
                            txtGasAmount.text = balances.dollars?.let { dollars ->
                              fragment.rewardsViewModel.gasDollars = dollars
                              "$" + RewardsUtils.formatAmount(dollars)
                            } ?: "$0.00"
                            balances.dollars.toDisplayString()
                            txtGasTitle.text = fragment.getString(R.string.redeem_grocery_dollars)
                          }
                          // Missing points are shown as 0 on the redeem button.
                          redeemPoints.redeemReward.text =
                            fragment.getString(R.string.redeem_points, (balances.points ?: 0).toDisplayString())
                        }
                      }
                    }
                    // Point details are shown after each entry in this branch even when the
                    // binding's redeemPoints is absent.
                    fragment._binding?.rewardPointDetails?.root?.visibility = View.VISIBLE
                  }
                }
              }
            }
            Unit
          }
          is RewardsViewModel.RewardsInfoState.FAILURE -> {
            // On failure both amounts read N/A and the warning icon, unavailable text and gas
            // title turn red, so the card signals an error instead of a zero balance.
            fragment._binding?.loadingView?.progressBar?.visibility = View.GONE
            fragment._binding?.let {
              it.rewardPointDetails.root.visibility = View.VISIBLE
              with(it.redeemPoints) {
                root.visibility = View.VISIBLE
                txtGroceryDollarsTitle.text =
                  fragment.getString(
                    R.string.free_groceries,
                    fragment.siteConfig.brand.rewardsGroceryTitle
                  )
                imgWarning.imageTintList =
                  ContextCompat.getColorStateList(fragment.requireContext(), R.color.rewards_red)
                txtUnavailable.setTextColor(
                  ContextCompat.getColor(fragment.requireContext(), R.color.rewards_red)
                )
                txtGasDollarsAmount.text = fragment.getString(R.string.na)
                txtGroceryDollarsAmount.text = fragment.getString(R.string.na)
                txtGasDollarsTitle.text =
                  fragment.getString(
                    R.string.redeem_gas,
                    fragment.siteConfig.brand.rewardsGasSavingsTitle
                  )
                txtGasDollarsTitle.setTextColor(
                  ContextCompat.getColor(fragment.requireContext(), R.color.rewards_red)
                )
                // Both expiration blocks are hidden so stale expiry messages from an earlier
                // success are not left beside N/A amounts.
                fragment.hideGasExpirationViews()
                fragment.hideGroceryExpirationViews()
              }
            }
          }
        }
      }
      3 -> {
        // Fuel rewards link state
        result as RewardsViewModel.FuelRewardInfo
        // Any state other than Loading hides the progress bar, so Success and other states clear
        // it the same way.
        fragment._binding?.let {
          it.loadingView?.progressBar?.visibility =
            if (result is RewardsViewModel.FuelRewardInfo.Loading) View.VISIBLE else View.GONE }
        // Navigation happens only for Success, using a deep link built from the returned url;
        // other results only affect the progress bar.
        if (result is RewardsViewModel.FuelRewardInfo.Success)
          fragment.navigateToUri(DeeplinkConstant.fuelRewardsUri(result.url))
      }
      else -> {
        // Special offer state
        result as SpecialOffersViewModel.SpecialOfferResult
        // The whole when sits inside this let, so with no binding or no progress bar the Success
        // navigation and the coming-soon bottom sheet are skipped as well.
        fragment._binding?.loadingView?.progressBar?.let {
          // Used as an expression, the when must cover every SpecialOfferResult case so that each
          // one yields a visibility.
          it.visibility = when (result) {
            SpecialOffersViewModel.SpecialOfferResult.Loading -> View.VISIBLE
            is SpecialOffersViewModel.SpecialOfferResult.Success -> {
              fragment.navigateToUri(
                Uri.Builder()
                  .scheme("app")
                  .authority("SpecialOfferFragment")
                  .build()
              )
              View.GONE
            }
            SpecialOffersViewModel.SpecialOfferResult.NullOrEmpty ->  {
              // An empty or null offer list opens a coming-soon bottom sheet on the parent
              // fragment manager, tagged with this fragment's tag.
              SpecialOfferComingSoonBottomSheet(
                fragment.siteConfig
              ).show(fragment.parentFragmentManager, fragment.tag)
              View.GONE
            }
          }
        }
      }
    }
    // Returns Unit explicitly so invoke matches the Function1<Any, Unit> contract.
    return Unit
  }
}
