/*
 * Binds the time slot selector layout: a FrameLayout root holding an included loading overlay, a
 * title and a RecyclerView of time slots. The inflate methods create the view tree and delegate to
 * bind, which looks up the three children in order, wraps the overlay in ProgressLayoutBinding,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_deli_time_slot_selector: the title and the included loading overlay. */
public final class FragmentDeliTimeSlotSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressLayoutBinding progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView rvDeliTimeSlots;

  /**
   * Private, so within this class bind is the only caller, and an instance exists only once all
   * three views have been found.
   */
  private FragmentDeliTimeSlotSelectorBinding(@NonNull FrameLayout rootView, @NonNull ProgressLayoutBinding progressBar, @NonNull TextView titleText,
      @NonNull RecyclerView rvDeliTimeSlots) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.rvDeliTimeSlots = rvDeliTimeSlots;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliTimeSlotSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliTimeSlotSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_deli_time_slot_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliTimeSlotSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rvDeliTimeSlots;
      RecyclerView rvDeliTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliTimeSlots == null) {
        break missingId;
      }

      return new FragmentDeliTimeSlotSelectorBinding((FrameLayout) rootView, binding_progressBar, titleText, rvDeliTimeSlots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
