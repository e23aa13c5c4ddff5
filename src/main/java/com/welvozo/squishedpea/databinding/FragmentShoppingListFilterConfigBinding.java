/*
 * Holds typed references to the views of the shopping list sort layout, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind finds each required child by id, wraps the included toolbar in its own
 * binding and passes everything to the private constructor. bind can also be called alone to wrap
 * a tree that was inflated elsewhere. Once built, every field is final and non-null; if a view is
 * missing, an exception names its resource id instead.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The shopping list's sort screen (layout fragment_shopping_list_filter_config): its toolbar, the
 * four sort options and the apply button.
 */
public final class FragmentShoppingListFilterConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final SortFilterToolbarBinding toolbar;

  @NonNull
  public final RadioButton shoppingListSortDateDesc;

  @NonNull
  public final RadioButton shoppingListSortDepartmentAsc;

  @NonNull
  public final RadioButton shoppingListSortDescriptionAsc;

  @NonNull
  public final RadioButton shoppingListSortProductLocation;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private FragmentShoppingListFilterConfigBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull SortFilterToolbarBinding toolbar, @NonNull RadioButton shoppingListSortDateDesc,
      @NonNull RadioButton shoppingListSortDepartmentAsc, @NonNull RadioButton shoppingListSortDescriptionAsc,
      @NonNull RadioButton shoppingListSortProductLocation) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.toolbar = toolbar;
    this.shoppingListSortDateDesc = shoppingListSortDateDesc;
    this.shoppingListSortDepartmentAsc = shoppingListSortDepartmentAsc;
    this.shoppingListSortDescriptionAsc = shoppingListSortDescriptionAsc;
    this.shoppingListSortProductLocation = shoppingListSortProductLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListFilterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListFilterConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are built from it. Attachment is
    // always false here and is done by hand just below, which means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_shopping_list_filter_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListFilterConfigBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // The labeled block is an early exit: each failed lookup breaks out with id still holding the
    // id that failed. Only a pass in which every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped in that layout's own binding
      // rather than stored raw.
      SortFilterToolbarBinding binding_toolbar = SortFilterToolbarBinding.bind(toolbar);

      id = R.id.shopping_list_sort_date_desc;
      RadioButton shoppingListSortDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListSortDateDesc == null) {
        break missingId;
      }

      id = R.id.shopping_list_sort_department_asc;
      RadioButton shoppingListSortDepartmentAsc = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListSortDepartmentAsc == null) {
        break missingId;
      }

      id = R.id.shopping_list_sort_description_asc;
      RadioButton shoppingListSortDescriptionAsc = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListSortDescriptionAsc == null) {
        break missingId;
      }

      id = R.id.shopping_list_sort_product_location;
      RadioButton shoppingListSortProductLocation = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListSortProductLocation == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other view type
      // throws ClassCastException.
      return new FragmentShoppingListFilterConfigBinding((LinearLayout) rootView, applyButton, binding_toolbar,
          shoppingListSortDateDesc, shoppingListSortDepartmentAsc, shoppingListSortDescriptionAsc,
          shoppingListSortProductLocation);
    }
    // Reached only after a break, so only the first missing view is reported. getResourceName
    // turns the integer id into its full package:type/entry name, for example
    // com.welvozo.squishedpea:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
