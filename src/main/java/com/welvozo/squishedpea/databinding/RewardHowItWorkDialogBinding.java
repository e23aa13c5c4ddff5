/*
 * Binds reward_how_it_work_dialog: a ConstraintLayout root holding a nested toolbar binding, a
 * NestedScrollView, a lead-in text and a section container. It also holds four sections (gas
 * savings, grocery dollars, special offer, donations), and each section has a header layout, a
 * title, expanded and collapsed caret images and a description. After the sections come a
 * takeaways text, a contact-support text and a button. inflate creates the tree and hands it to
 * bind, which resolves 30 ids in a fixed order and wraps the toolbar view in its own binding. Any
 * missing id stops bind and throws with that id's name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout reward_how_it_work_dialog: the rewards "how it works" sheet. */
public final class RewardHowItWorkDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding for the toolbar's subtree, not a view. bind builds it from the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDialogBinding toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHowItWorkDesc;

  @NonNull
  public final LinearLayout layoutHowItWorkSections;

  @NonNull
  public final ConstraintLayout layoutGasSavingsHeader;

  @NonNull
  public final TextView tvHowItWorkGasSavingsTitle;

  /**
   * The expanded and collapsed carets are separate image views. This class sets no visibility on
   * either one.
   */
  @NonNull
  public final ImageView icCaretGasSavingExpanded;

  @NonNull
  public final ImageView icCaretGasSavingCollapsed;

  @NonNull
  public final TextView tvHowItWorkGasSavingsDes;

  /**
   * Belongs to the gas savings section only. No other section has an equivalent block.
   */
  @NonNull
  public final LinearLayout layoutAtThePump;

  @NonNull
  public final TextView tvAtThePumpDesc;

  @NonNull
  public final ConstraintLayout layoutGroceryDollarsHeader;

  @NonNull
  public final TextView tvHowItWorkGroceryTitle;

  @NonNull
  public final ImageView icCaretGroceryDollarsExpanded;

  @NonNull
  public final ImageView icCaretGroceryDollarsCollapsed;

  @NonNull
  public final TextView tvHowItWorkGroceryDollarsDes;

  /**
   * Belongs to the grocery dollars section only. It is looked up right after that section's
   * description.
   */
  @NonNull
  public final TextView tvEarnPer;

  @NonNull
  public final ConstraintLayout layoutSpecialOfferHeader;

  @NonNull
  public final TextView tvHowItWorkSpecialOfferTitle;

  @NonNull
  public final ImageView icCaretSpecialOfferExpanded;

  @NonNull
  public final ImageView icCaretSpecialOfferCollapsed;

  @NonNull
  public final TextView tvHowItWorkSpecialOfferDes;

  @NonNull
  public final ConstraintLayout layoutDonationsHeader;

  @NonNull
  public final TextView tvHowItWorkDonationsTitle;

  @NonNull
  public final ImageView icCaretDonationsExpanded;

  @NonNull
  public final ImageView icCaretDonationsCollapsed;

  @NonNull
  public final TextView tvHowItWorkDonationsDes;

  @NonNull
  public final TextView tvKeyTakeawaysDesc;

  @NonNull
  public final TextView tvContactSupport;

  @NonNull
  public final Button btnGotIt;

  /**
   * Takes the root plus 30 views, in the same order bind resolves them. The constructor is
   * private, so every instance has passed all of bind's lookups.
   */
  private RewardHowItWorkDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarDialogBinding toolbar, @NonNull NestedScrollView scrollView, @NonNull TextView tvHowItWorkDesc, @NonNull LinearLayout layoutHowItWorkSections, @NonNull ConstraintLayout layoutGasSavingsHeader, @NonNull TextView tvHowItWorkGasSavingsTitle, @NonNull ImageView icCaretGasSavingExpanded, @NonNull ImageView icCaretGasSavingCollapsed, @NonNull TextView tvHowItWorkGasSavingsDes, @NonNull LinearLayout layoutAtThePump, @NonNull TextView tvAtThePumpDesc, @NonNull ConstraintLayout layoutGroceryDollarsHeader, @NonNull TextView tvHowItWorkGroceryTitle, @NonNull ImageView icCaretGroceryDollarsExpanded, @NonNull ImageView icCaretGroceryDollarsCollapsed, @NonNull TextView tvHowItWorkGroceryDollarsDes, @NonNull TextView tvEarnPer, @NonNull ConstraintLayout layoutSpecialOfferHeader, @NonNull TextView tvHowItWorkSpecialOfferTitle, @NonNull ImageView icCaretSpecialOfferExpanded, @NonNull ImageView icCaretSpecialOfferCollapsed, @NonNull TextView tvHowItWorkSpecialOfferDes, @NonNull ConstraintLayout layoutDonationsHeader, @NonNull TextView tvHowItWorkDonationsTitle, @NonNull ImageView icCaretDonationsExpanded, @NonNull ImageView icCaretDonationsCollapsed, @NonNull TextView tvHowItWorkDonationsDes, @NonNull TextView tvKeyTakeawaysDesc, @NonNull TextView tvContactSupport, @NonNull Button btnGotIt) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.tvHowItWorkDesc = tvHowItWorkDesc;
    this.layoutHowItWorkSections = layoutHowItWorkSections;
    this.layoutGasSavingsHeader = layoutGasSavingsHeader;
    this.tvHowItWorkGasSavingsTitle = tvHowItWorkGasSavingsTitle;
    this.icCaretGasSavingExpanded = icCaretGasSavingExpanded;
    this.icCaretGasSavingCollapsed = icCaretGasSavingCollapsed;
    this.tvHowItWorkGasSavingsDes = tvHowItWorkGasSavingsDes;
    this.layoutAtThePump = layoutAtThePump;
    this.tvAtThePumpDesc = tvAtThePumpDesc;
    this.layoutGroceryDollarsHeader = layoutGroceryDollarsHeader;
    this.tvHowItWorkGroceryTitle = tvHowItWorkGroceryTitle;
    this.icCaretGroceryDollarsExpanded = icCaretGroceryDollarsExpanded;
    this.icCaretGroceryDollarsCollapsed = icCaretGroceryDollarsCollapsed;
    this.tvHowItWorkGroceryDollarsDes = tvHowItWorkGroceryDollarsDes;
    this.tvEarnPer = tvEarnPer;
    this.layoutSpecialOfferHeader = layoutSpecialOfferHeader;
    this.tvHowItWorkSpecialOfferTitle = tvHowItWorkSpecialOfferTitle;
    this.icCaretSpecialOfferExpanded = icCaretSpecialOfferExpanded;
    this.icCaretSpecialOfferCollapsed = icCaretSpecialOfferCollapsed;
    this.tvHowItWorkSpecialOfferDes = tvHowItWorkSpecialOfferDes;
    this.layoutDonationsHeader = layoutDonationsHeader;
    this.tvHowItWorkDonationsTitle = tvHowItWorkDonationsTitle;
    this.icCaretDonationsExpanded = icCaretDonationsExpanded;
    this.icCaretDonationsCollapsed = icCaretDonationsCollapsed;
    this.tvHowItWorkDonationsDes = tvHowItWorkDonationsDes;
    this.tvKeyTakeawaysDesc = tvKeyTakeawaysDesc;
    this.tvContactSupport = tvContactSupport;
    this.btnGotIt = btnGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardHowItWorkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardHowItWorkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_how_it_work_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardHowItWorkDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, searches, and breaks on null. For example, if tvEarnPer is absent, the
    // 16 lookups before it succeed and the break leaves id set to R.id.tvEarnPer. The exception
    // then names tvEarnPer even if later views such as btnGotIt are also missing.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is the only nested binding. Whatever its bind throws reaches the caller
      // unchanged, not through the missingId path below.
      ToolbarDialogBinding toolbar = ToolbarDialogBinding.bind(toolbarView);

      // The scroll view, lead-in text and section container are resolved before any section. A
      // layout missing one of them fails before any section view is tried.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHowItWorkDesc;
      TextView tvHowItWorkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorkDesc == null) {
        break missingId;
      }

      id = R.id.layoutHowItWorkSections;
      LinearLayout layoutHowItWorkSections = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowItWorkSections == null) {
        break missingId;
      }

      // The gas savings section comes first: header, title, both carets and description, then the
      // at-the-pump block.
      id = R.id.layoutGasSavingsHeader;
      ConstraintLayout layoutGasSavingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasSavingsHeader == null) {
        break missingId;
      }

      id = R.id.tvHowItWorkGasSavingsTitle;
      TextView tvHowItWorkGasSavingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorkGasSavingsTitle == null) {
        break missingId;
      }

      id = R.id.icCaretGasSavingExpanded;
      ImageView icCaretGasSavingExpanded = ViewBindings.findChildViewById(rootView, id);
      if (icCaretGasSavingExpanded == null) {
        break missingId;
      }

      id = R.id.icCaretGasSavingCollapsed;
      ImageView icCaretGasSavingCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (icCaretGasSavingCollapsed == null) {
        break missingId;
      }

      id = R.id.tvHowItWorkGasSavingsDes;
      TextView tvHowItWorkGasSavingsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorkGasSavingsDes == null) {
        break missingId;
      }

      id = R.id.layoutAtThePump;
      LinearLayout layoutAtThePump = ViewBindings.findChildViewById(rootView, id);
      if (layoutAtThePump == null) {
        break missingId;
      }

      id = R.id.tvAtThePumpDesc;
      TextView tvAtThePumpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAtThePumpDesc == null) {
        break missingId;
      }

      // The grocery dollars section repeats the same five-view pattern and then adds tvEarnPer.
      id = R.id.layoutGroceryDollarsHeader;
      ConstraintLayout layoutGroceryDollarsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroceryDollarsHeader == null) {
        break missingId;
      }

      id = R.id.tvHowItWorkGroceryTitle;
      TextView tvHowItWorkGroceryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorkGroceryTitle == null) {
        break missingId;
      }

      id = R.id.icCaretGroceryDollarsExpanded;
      ImageView icCaretGroceryDollarsExpanded = ViewBindings.findChildViewById(rootView, id);
      if (icCaretGroceryDollarsExpanded == null) {
        break missingId;
      }

      id = R.id.icCaretGroceryDollarsCollapsed;
      ImageView icCaretGroceryDollarsCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (icCaretGroceryDollarsCollapsed == null) {
        break missingId;
      }

      id = R.id.tvHowItWorkGroceryDollarsDes;
      TextView tvHowItWorkGroceryDollarsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorkGroceryDollarsDes == null) {
        break missingId;
      }

      id = R.id.tvEarnPer;
      TextView tvEarnPer = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPer == null) {
        break missingId;
      }

      // The special offer section has the same five views as the other sections.
      id = R.id.layoutSpecialOfferHeader;
      ConstraintLayout layoutSpecialOfferHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialOfferHeader == null) {
        break missingId;
      }

      id = R.id.tvHowItWorkSpecialOfferTitle;
      TextView tvHowItWorkSpecialOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorkSpecialOfferTitle == null) {
        break missingId;
      }

      id = R.id.icCaretSpecialOfferExpanded;
      ImageView icCaretSpecialOfferExpanded = ViewBindings.findChildViewById(rootView, id);
      if (icCaretSpecialOfferExpanded == null) {
        break missingId;
      }

      id = R.id.icCaretSpecialOfferCollapsed;
      ImageView icCaretSpecialOfferCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (icCaretSpecialOfferCollapsed == null) {
        break missingId;
      }

      id = R.id.tvHowItWorkSpecialOfferDes;
      TextView tvHowItWorkSpecialOfferDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorkSpecialOfferDes == null) {
        break missingId;
      }

      // The donations section is the last of the four sections.
      id = R.id.layoutDonationsHeader;
      ConstraintLayout layoutDonationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonationsHeader == null) {
        break missingId;
      }

      id = R.id.tvHowItWorkDonationsTitle;
      TextView tvHowItWorkDonationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorkDonationsTitle == null) {
        break missingId;
      }

      id = R.id.icCaretDonationsExpanded;
      ImageView icCaretDonationsExpanded = ViewBindings.findChildViewById(rootView, id);
      if (icCaretDonationsExpanded == null) {
        break missingId;
      }

      id = R.id.icCaretDonationsCollapsed;
      ImageView icCaretDonationsCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (icCaretDonationsCollapsed == null) {
        break missingId;
      }

      id = R.id.tvHowItWorkDonationsDes;
      TextView tvHowItWorkDonationsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorkDonationsDes == null) {
        break missingId;
      }

      // The closing views are resolved last. The button is checked at the very end, so a missing
      // btnGotIt is reported only when every view above it exists.
      id = R.id.tvKeyTakeawaysDesc;
      TextView tvKeyTakeawaysDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyTakeawaysDesc == null) {
        break missingId;
      }

      id = R.id.tvContactSupport;
      TextView tvContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupport == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // Most arguments share the types TextView or ImageView, so swapping two of them still
      // compiles. This order must match the constructor's parameter order. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new RewardHowItWorkDialogBinding((ConstraintLayout) rootView, toolbar, scrollView, tvHowItWorkDesc, layoutHowItWorkSections, layoutGasSavingsHeader, tvHowItWorkGasSavingsTitle, icCaretGasSavingExpanded, icCaretGasSavingCollapsed, tvHowItWorkGasSavingsDes, layoutAtThePump, tvAtThePumpDesc, layoutGroceryDollarsHeader, tvHowItWorkGroceryTitle, icCaretGroceryDollarsExpanded, icCaretGroceryDollarsCollapsed, tvHowItWorkGroceryDollarsDes, tvEarnPer, layoutSpecialOfferHeader, tvHowItWorkSpecialOfferTitle, icCaretSpecialOfferExpanded, icCaretSpecialOfferCollapsed, tvHowItWorkSpecialOfferDes, layoutDonationsHeader, tvHowItWorkDonationsTitle, icCaretDonationsExpanded, icCaretDonationsCollapsed, tvHowItWorkDonationsDes, tvKeyTakeawaysDesc, tvContactSupport, btnGotIt);
    }
    // Reached only through a break, with id holding the first of the 30 lookups that found
    // nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
