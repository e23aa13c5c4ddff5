/*
 * Builds NavDirections for three rewards actions, each opening the how-it-works sheet with one
 * HowItWorkSections argument under the key sectionTypeArg. The three private classes differ only
 * in their fixed action id. Each companion function takes an optional section, defaulting to
 * HowItWorkSections.DEFAULT, and returns the matching class.
 */
package com.welvozo.squishedpea

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.rewards.`data`.model.HowItWorkSections
import java.io.Serializable

/**
 * The rewards graph's global actions. The private constructor means it is never instantiated; use
 * the companion functions.
 */
public class NavGraphRewardsDirections private constructor() {
  /** The rewards "how it works" sheet, opened at [sectionTypeArg]. */
  private data class ActionToRewardsHowItWorkDialog(
    public val sectionTypeArg: HowItWorkSections = HowItWorkSections.DEFAULT
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_rewards_how_it_work_dialog

    /**
     * The argument type is checked by reflection on every read: Parcelable is tried first, then
     * Serializable, and the value is cast to whichever interface HowItWorkSections implements. If
     * it implements both, putParcelable wins; if neither, the Bundle stays empty and the
     * destination gets no sectionTypeArg.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HowItWorkSections::class.java)) {
          result.putParcelable("sectionTypeArg", this.sectionTypeArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HowItWorkSections::class.java)) {
          result.putSerializable("sectionTypeArg", this.sectionTypeArg as Serializable)
        }
        return result
      }
  }

  /** The same sheet by the rewards graph's how-it-works action, opened at [sectionTypeArg]. */
  private data class ActionToHowItWorks(
    public val sectionTypeArg: HowItWorkSections = HowItWorkSections.DEFAULT
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_how_it_works

    /**
     * Same Bundle logic as ActionToRewardsHowItWorkDialog; only actionId differs.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HowItWorkSections::class.java)) {
          result.putParcelable("sectionTypeArg", this.sectionTypeArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HowItWorkSections::class.java)) {
          result.putSerializable("sectionTypeArg", this.sectionTypeArg as Serializable)
        }
        return result
      }
  }

  /** The same sheet by the grocery dollars success's how-it-works link, opened at [sectionTypeArg]. */
  private data class ActionToHowItWorksGroceryDollars(
    public val sectionTypeArg: HowItWorkSections = HowItWorkSections.DEFAULT
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_how_it_works_grocery_dollars

    /**
     * Same Bundle logic again, under the grocery dollars action id.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HowItWorkSections::class.java)) {
          result.putParcelable("sectionTypeArg", this.sectionTypeArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HowItWorkSections::class.java)) {
          result.putSerializable("sectionTypeArg", this.sectionTypeArg as Serializable)
        }
        return result
      }
  }

  public companion object {
    /**
     * Called with no argument it uses the DEFAULT section, so actionToHowItWorks() equals
     * actionToHowItWorks(HowItWorkSections.DEFAULT) as data classes.
     */
    public fun actionToHowItWorks(sectionTypeArg: HowItWorkSections = HowItWorkSections.DEFAULT): NavDirections =
        ActionToHowItWorks(sectionTypeArg)

    public fun actionToHowItWorksGroceryDollars(sectionTypeArg: HowItWorkSections = HowItWorkSections.DEFAULT): NavDirections =
        ActionToHowItWorksGroceryDollars(sectionTypeArg)

    public fun actionToRewardsHowItWorkDialog(sectionTypeArg: HowItWorkSections = HowItWorkSections.DEFAULT): NavDirections =
        ActionToRewardsHowItWorkDialog(sectionTypeArg)
  }
}
