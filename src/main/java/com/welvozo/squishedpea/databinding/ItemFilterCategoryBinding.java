/*
 * Holds the views of one category row from item_filter_category: a check box and the category
 * name. inflate builds the row and hands it to bind. bind finds the two views in order and throws
 * NullPointerException naming the first one absent. The check box state is not managed here;
 * callers set and read it.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_filter_category: a category row of the weekly ad filter screen: its check box and name. */
public final class ItemFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CheckBox or subclass in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox cbCategory;

  @NonNull
  public final TextView tvCategory;

  private ItemFilterCategoryBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCategory, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.cbCategory = cbCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the root take that container's layout params without
    // attaching.
    View root = inflater.inflate(R.layout.item_filter_category, parent, false);
    // A true flag needs a real parent; null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    // cbCategory is searched before tvCategory. When both are absent, the message names
    // cbCategory, because the first null exits the block.
    missingId: {
      id = R.id.cbCategory;
      CheckBox cbCategory = ViewBindings.findChildViewById(rootView, id);
      if (cbCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemFilterCategoryBinding((LinearLayout) rootView, cbCategory, tvCategory);
    }
    // getResourceName provides the package:type/entry form of the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
