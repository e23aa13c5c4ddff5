/*
 * Wraps the switch-method dialog layout, exposing its three text views and three buttons over a
 * LinearLayout root. inflate builds the views and passes the root to bind. bind finds each of the
 * six children in field order and returns a binding only if all of them exist; otherwise it
 * throws, naming the first one missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_switch_to_method_dialog: the title, two descriptions and three buttons. */
public final class FragmentSwitchToMethodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvBodyDescription;

  @NonNull
  public final TextView tvBottomsheetDescriptionTwo;

  @NonNull
  public final Button btnSwitchMethod;

  @NonNull
  public final Button btnBottomsheetContinue;

  @NonNull
  public final Button btnCancel;

  /**
   * Private and reached only through bind, so every field is non-null once the object is
   * constructed.
   */
  private FragmentSwitchToMethodDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvBodyDescription, @NonNull TextView tvBottomsheetDescriptionTwo, @NonNull Button btnSwitchMethod, @NonNull Button btnBottomsheetContinue, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvBodyDescription = tvBodyDescription;
    this.tvBottomsheetDescriptionTwo = tvBottomsheetDescriptionTwo;
    this.btnSwitchMethod = btnSwitchMethod;
    this.btnBottomsheetContinue = btnBottomsheetContinue;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchToMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchToMethodDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, addView does it, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_switch_to_method_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchToMethodDialogBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the id that was being searched, which the error message then
    // names.
    missingId: {
      id = R.id.tvTitle;
      // Looks only below rootView; a view found under this id but of another type throws
      // ClassCastException at the assignment.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvBodyDescription;
      TextView tvBodyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyDescription == null) {
        break missingId;
      }

      id = R.id.tvBottomsheetDescriptionTwo;
      TextView tvBottomsheetDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomsheetDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.btnSwitchMethod;
      Button btnSwitchMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchMethod == null) {
        break missingId;
      }

      id = R.id.btnBottomsheetContinue;
      Button btnBottomsheetContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetContinue == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // All six views were found. The root must be a LinearLayout or this cast throws.
      return new FragmentSwitchToMethodDialogBinding((LinearLayout) rootView, tvTitle, tvBodyDescription, tvBottomsheetDescriptionTwo, btnSwitchMethod, btnBottomsheetContinue, btnCancel);
    }
    // For example, without btnCancel in the layout, the first five lookups pass and the message
    // ends with id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
