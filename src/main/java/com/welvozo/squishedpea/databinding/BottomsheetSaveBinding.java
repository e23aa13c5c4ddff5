/*
 * Binds the bottomsheet_save layout: three nested sheet containers, a close image, a title, a
 * subtitle, a switch-mode text and two buttons, all under a ConstraintLayout root. inflate
 * inflates the layout and passes the root to bind. bind looks up nine child ids in a fixed order
 * and throws a NullPointerException naming the first one missing, so a built binding has every
 * field set. bottomSheetContainer is not looked up: it is the root itself, passed to the
 * constructor twice.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout bottomsheet_save: the weekly ad sheet of the savings and home screens: title, subtitle, all-sales and continue buttons, close button. */
public final class BottomsheetSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind passes the cast root for both arguments, so changes through
   * either field affect one view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  /**
   * sheetRoot, saveBottomSheet and saveBottomsheetContainer are separate descendants found by id,
   * not the root.
   */
  @NonNull
  public final ConstraintLayout sheetRoot;

  @NonNull
  public final ConstraintLayout saveBottomSheet;

  @NonNull
  public final LinearLayout saveBottomsheetContainer;

  @NonNull
  public final ImageView btnBottomsheetClose;

  @NonNull
  public final TextView tvBottomsheetTitle;

  @NonNull
  public final TextView tvBottomsheetSubtitle;

  @NonNull
  public final Button btnAllSales;

  @NonNull
  public final TextView tvBottomsheetSwitchToPickUpOrInstore;

  @NonNull
  public final Button btnBottomsheetContinue;

  /**
   * Private. It is called only from bind after every lookup has returned non-null.
   */
  private BottomsheetSaveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomSheetContainer, @NonNull ConstraintLayout sheetRoot, @NonNull ConstraintLayout saveBottomSheet, @NonNull LinearLayout saveBottomsheetContainer, @NonNull ImageView btnBottomsheetClose, @NonNull TextView tvBottomsheetTitle, @NonNull TextView tvBottomsheetSubtitle, @NonNull Button btnAllSales, @NonNull TextView tvBottomsheetSwitchToPickUpOrInstore, @NonNull Button btnBottomsheetContinue) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.sheetRoot = sheetRoot;
    this.saveBottomSheet = saveBottomSheet;
    this.saveBottomsheetContainer = saveBottomsheetContainer;
    this.btnBottomsheetClose = btnBottomsheetClose;
    this.tvBottomsheetTitle = tvBottomsheetTitle;
    this.tvBottomsheetSubtitle = tvBottomsheetSubtitle;
    this.btnAllSales = btnAllSales;
    this.tvBottomsheetSwitchToPickUpOrInstore = tvBottomsheetSwitchToPickUpOrInstore;
    this.btnBottomsheetContinue = btnBottomsheetContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false. Attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSaveBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id on the view that failed. With several
    // missing views, the earliest in this order is reported: sheetRoot, saveBottomSheet,
    // saveBottomsheetContainer, close, title, subtitle, all-sales, switch text, continue.
    missingId: {
      id = R.id.sheetRoot;
      ConstraintLayout sheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (sheetRoot == null) {
        break missingId;
      }

      id = R.id.saveBottomSheet;
      ConstraintLayout saveBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (saveBottomSheet == null) {
        break missingId;
      }

      id = R.id.saveBottomsheetContainer;
      LinearLayout saveBottomsheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveBottomsheetContainer == null) {
        break missingId;
      }

      id = R.id.btnBottomsheetClose;
      ImageView btnBottomsheetClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetClose == null) {
        break missingId;
      }

      id = R.id.tvBottomsheetTitle;
      TextView tvBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.tvBottomsheetSubtitle;
      TextView tvBottomsheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomsheetSubtitle == null) {
        break missingId;
      }

      id = R.id.btnAllSales;
      Button btnAllSales = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSales == null) {
        break missingId;
      }

      id = R.id.tvBottomsheetSwitchToPickUpOrInstore;
      TextView tvBottomsheetSwitchToPickUpOrInstore = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomsheetSwitchToPickUpOrInstore == null) {
        break missingId;
      }

      id = R.id.btnBottomsheetContinue;
      Button btnBottomsheetContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetContinue == null) {
        break missingId;
      }

      // rootView is cast twice, once for rootView and once for bottomSheetContainer. Either cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new BottomsheetSaveBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, sheetRoot, saveBottomSheet, saveBottomsheetContainer, btnBottomsheetClose, tvBottomsheetTitle, tvBottomsheetSubtitle, btnAllSales, tvBottomsheetSwitchToPickUpOrInstore, btnBottomsheetContinue);
    }
    // Reached only through a break, and turns the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
