/*
 * Wraps the views of the fragment_alt_id_phone_edit layout in one object, so callers reach the
 * toolbar, message text, input field, button and progress layout through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each required child by id in a fixed order. It either returns a fully populated binding or
 * throws, naming the first id it could not find. The toolbar and progress entries are bindings of
 * included layouts, built from the child view that bind located.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_alt_id_phone_edit. */
public final class FragmentAltIdPhoneEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarCloseTitleBinding toolbar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ProgressLayoutBinding progressBar;

  private FragmentAltIdPhoneEditBinding(@NonNull LinearLayout rootView, @NonNull ToolbarCloseTitleBinding toolbar, @NonNull TextView messageText, @NonNull TextInputEditText editText, @NonNull MaterialButton button, @NonNull ProgressLayoutBinding progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.messageText = messageText;
    this.editText = editText;
    this.button = button;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAltIdPhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout parameters to apply, so the layout_ attributes on
    // the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAltIdPhoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for its layout parameters, and attaching is left false here.
    // Attaching happens next, and only on request, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_alt_id_phone_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAltIdPhoneEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was missing. For example, if editText is absent, the message names
    // R.id.editText, and button and progressBar are never looked up.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar's binding is built as soon as its root view is found, before the
      // remaining lookups run.
      ToolbarCloseTitleBinding binding_toolbar = ToolbarCloseTitleBinding.bind(toolbar);

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAltIdPhoneEditBinding((LinearLayout) rootView, binding_toolbar, messageText, editText, button, binding_progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
