/*
 * Binds fragment_account_setup_bottom_sheet so the sheet's code can read the zip code field and
 * handle the choose-store button through typed fields. bind checks the EditText first and then the
 * button. It returns the binding only when both are present and otherwise throws a
 * NullPointerException with the missing view's resource name.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** The account setup sheet (layout fragment_account_setup_bottom_sheet): its zip code and choose-a-store button. */
public final class FragmentAccountSetupBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held. The entered text is read from it at the time of the call, and
   * this class applies no input filtering.
   */
  @NonNull
  public final EditText etZipCode;

  @NonNull
  public final Button btnChooseStore;

  private FragmentAccountSetupBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull EditText etZipCode, @NonNull Button btnChooseStore) {
    this.rootView = rootView;
    this.etZipCode = etZipCode;
    this.btnChooseStore = btnChooseStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSetupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSetupBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // attachToParent then decides whether parent.addView runs, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_account_setup_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSetupBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etZipCode;
      EditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      // Searched only after etZipCode is found, so if both are missing the error reports
      // etZipCode.
      id = R.id.btnChooseStore;
      Button btnChooseStore = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseStore == null) {
        break missingId;
      }

      return new FragmentAccountSetupBottomSheetBinding((LinearLayout) rootView, etZipCode, btnChooseStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
