/*
 * Binds the savings_activity_list_item layout: a ConstraintLayout root with an item container,
 * date text, total label, total savings amount, status and expand icons, a detail container, and
 * an included savings_detail section exposed as a SavingsDetailBinding. inflate builds the tree
 * and calls bind. bind checks eight ids in a fixed order and hands the last one to
 * SavingsDetailBinding.bind, so a list item is built only when that section's own four children
 * are present as well.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout savings_activity_list_item. */
public final class SavingsActivityListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalText;

  /**
   * Declared as AppCompatTextView rather than TextView. The view under tvTotalSavings must be that
   * class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTotalSavings;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ConstraintLayout containerItemDetail;

  /**
   * Nested binding for the savings_detail section. Its three AppCompatTextViews and its divider
   * are reached through this field, for example savingsDetail.tvMvpSavings.
   */
  @NonNull
  public final SavingsDetailBinding savingsDetail;

  private SavingsActivityListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerItem, @NonNull TextView tvDate, @NonNull TextView tvTotalText, @NonNull AppCompatTextView tvTotalSavings, @NonNull ImageView ivStatus, @NonNull ImageView ivExpand, @NonNull ConstraintLayout containerItemDetail, @NonNull SavingsDetailBinding savingsDetail) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.tvDate = tvDate;
    this.tvTotalText = tvTotalText;
    this.tvTotalSavings = tvTotalSavings;
    this.ivStatus = ivStatus;
    this.ivExpand = ivExpand;
    this.containerItemDetail = containerItemDetail;
    this.savingsDetail = savingsDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsActivityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the item's own root for bind. When a parent is
    // given it still supplies layout params, and the root is added to it only if attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.savings_activity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsActivityListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerItem;
      ConstraintLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotalText;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.tvTotalSavings;
      AppCompatTextView tvTotalSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSavings == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.containerItemDetail;
      ConstraintLayout containerItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerItemDetail == null) {
        break missingId;
      }

      // savingsDetail is looked up last, so a missing earlier id is reported before the nested
      // section is inspected.
      id = R.id.savingsDetail;
      View savingsDetail = ViewBindings.findChildViewById(rootView, id);
      if (savingsDetail == null) {
        break missingId;
      }
      // SavingsDetailBinding.bind casts this view to ConstraintLayout and looks up four children
      // under it. A missing child makes it throw its own NullPointerException, naming that child,
      // which escapes directly past this method's missingId block.
      SavingsDetailBinding binding_savingsDetail = SavingsDetailBinding.bind(savingsDetail);

      return new SavingsActivityListItemBinding((ConstraintLayout) rootView, containerItem, tvDate, tvTotalText, tvTotalSavings, ivStatus, ivExpand, containerItemDetail, binding_savingsDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
