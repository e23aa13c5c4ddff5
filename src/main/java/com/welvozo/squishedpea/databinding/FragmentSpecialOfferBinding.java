/*
 * Binds the special offer screen's layout to typed fields: three included layouts wrapped in their
 * own bindings, two text labels, a list view and an included progress layout. inflate creates the
 * tree from the layout resource and delegates to bind. bind resolves each id in order and
 * constructs the object only when every lookup succeeds. A missing view throws an exception naming
 * its resource id, so a partly bound instance is never returned.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_special_offer. */
public final class FragmentSpecialOfferBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, so bind requires a tree whose root has that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two toolbars are kept as bindings of their included layouts, so callers work with their
   * inner views through those objects.
   */
  @NonNull
  public final ToolbarSpecialOfferBinding toolbarBinding;

  @NonNull
  public final ToolbarBasicBinding toolbarBasic;

  @NonNull
  public final SpecialOffersInfoBinding specialOffersInfo;

  @NonNull
  public final TextView tvSpecialOfferAvailablePercentage;

  @NonNull
  public final TextView tvOfferAvailableCount;

  /**
   * The list view is returned as a RecyclerView; the caller still has to supply its adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView specialOffersRv;

  @NonNull
  public final ProgressLayoutBinding progressBarGroup;

  /**
   * Private, so every instance comes from bind with all arguments already null-checked.
   */
  private FragmentSpecialOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarSpecialOfferBinding toolbarBinding, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull SpecialOffersInfoBinding specialOffersInfo, @NonNull TextView tvSpecialOfferAvailablePercentage, @NonNull TextView tvOfferAvailableCount, @NonNull RecyclerView specialOffersRv, @NonNull ProgressLayoutBinding progressBarGroup) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.toolbarBasic = toolbarBasic;
    this.specialOffersInfo = specialOffersInfo;
    this.tvSpecialOfferAvailablePercentage = tvSpecialOfferAvailablePercentage;
    this.tvOfferAvailableCount = tvOfferAvailableCount;
    this.specialOffersRv = specialOffersRv;
    this.progressBarGroup = progressBarGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent gives the root layout params that match the container. Attachment is kept
    // out of inflate and done by hand below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left at the failing id, which the error
    // message below then uses.
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so a fault inside an included layout
      // surfaces before the later lookups run.
      ToolbarSpecialOfferBinding binding_toolbarBinding = ToolbarSpecialOfferBinding.bind(toolbarBinding);

      id = R.id.toolbarBasic;
      View toolbarBasic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasic == null) {
        break missingId;
      }
      ToolbarBasicBinding binding_toolbarBasic = ToolbarBasicBinding.bind(toolbarBasic);

      id = R.id.specialOffersInfo;
      View specialOffersInfo = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersInfo == null) {
        break missingId;
      }
      SpecialOffersInfoBinding binding_specialOffersInfo = SpecialOffersInfoBinding.bind(specialOffersInfo);

      id = R.id.tvSpecialOfferAvailablePercentage;
      TextView tvSpecialOfferAvailablePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOfferAvailablePercentage == null) {
        break missingId;
      }

      id = R.id.tvOfferAvailableCount;
      TextView tvOfferAvailableCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferAvailableCount == null) {
        break missingId;
      }

      id = R.id.specialOffersRv;
      RecyclerView specialOffersRv = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersRv == null) {
        break missingId;
      }

      id = R.id.progressBarGroup;
      View progressBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGroup == null) {
        break missingId;
      }
      // The progress include is resolved last, so when several views are missing the error names
      // an earlier one.
      ProgressLayoutBinding binding_progressBarGroup = ProgressLayoutBinding.bind(progressBarGroup);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentSpecialOfferBinding((ConstraintLayout) rootView, binding_toolbarBinding, binding_toolbarBasic, binding_specialOffersInfo, tvSpecialOfferAvailablePercentage, tvOfferAvailableCount, specialOffersRv, binding_progressBarGroup);
    }
    // Only the first missing id is reported, converted by getResourceName to its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
