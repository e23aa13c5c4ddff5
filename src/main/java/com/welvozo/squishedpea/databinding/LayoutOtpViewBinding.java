/*
 * Binds the six EditText fields btnOPTField1 to btnOPTField6 under a LinearLayout root. inflate
 * loads the layout and passes its root to bind. bind finds the six fields in numeric order and
 * builds the binding only when all are present. Otherwise it throws an exception naming the first
 * missing id. Callers then read or move between the fields directly through these references.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_otp_view. */
public final class LayoutOtpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the name, an EditText; the lookup's inferred type makes a non-EditText under this id
   * throw ClassCastException.
   */
  @NonNull
  public final EditText btnOPTField1;

  @NonNull
  public final EditText btnOPTField2;

  @NonNull
  public final EditText btnOPTField3;

  @NonNull
  public final EditText btnOPTField4;

  @NonNull
  public final EditText btnOPTField5;

  /**
   * Last of the six, found only after fields 1 through 5.
   */
  @NonNull
  public final EditText btnOPTField6;

  /**
   * Private; parameters run from field 1 to field 6, the same order bind uses.
   */
  private LayoutOtpViewBinding(@NonNull LinearLayout rootView, @NonNull EditText btnOPTField1, @NonNull EditText btnOPTField2, @NonNull EditText btnOPTField3, @NonNull EditText btnOPTField4, @NonNull EditText btnOPTField5, @NonNull EditText btnOPTField6) {
    this.rootView = rootView;
    this.btnOPTField1 = btnOPTField1;
    this.btnOPTField2 = btnOPTField2;
    this.btnOPTField3 = btnOPTField3;
    this.btnOPTField4 = btnOPTField4;
    this.btnOPTField5 = btnOPTField5;
    this.btnOPTField6 = btnOPTField6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtpViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the row itself; the parent, if given, only sets
    // its layout params.
    View root = inflater.inflate(R.layout.layout_otp_view, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtpViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a missing btnOPTField4, for example, leaves id on
    // R.id.btnOPTField4, drops fields 1 to 3, and never searches fields 5 and 6.
    missingId: {
      id = R.id.btnOPTField1;
      EditText btnOPTField1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOPTField1 == null) {
        break missingId;
      }

      id = R.id.btnOPTField2;
      EditText btnOPTField2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOPTField2 == null) {
        break missingId;
      }

      id = R.id.btnOPTField3;
      EditText btnOPTField3 = ViewBindings.findChildViewById(rootView, id);
      if (btnOPTField3 == null) {
        break missingId;
      }

      id = R.id.btnOPTField4;
      EditText btnOPTField4 = ViewBindings.findChildViewById(rootView, id);
      if (btnOPTField4 == null) {
        break missingId;
      }

      id = R.id.btnOPTField5;
      EditText btnOPTField5 = ViewBindings.findChildViewById(rootView, id);
      if (btnOPTField5 == null) {
        break missingId;
      }

      id = R.id.btnOPTField6;
      EditText btnOPTField6 = ViewBindings.findChildViewById(rootView, id);
      if (btnOPTField6 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the LinearLayout cast fails on a root of
      // another class.
      return new LayoutOtpViewBinding((LinearLayout) rootView, btnOPTField1, btnOPTField2, btnOPTField3, btnOPTField4, btnOPTField5, btnOPTField6);
    }
    // Resolves the failing id to a name ending in id/<entry> for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
