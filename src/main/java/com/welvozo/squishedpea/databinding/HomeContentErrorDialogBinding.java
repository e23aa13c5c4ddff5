/*
 * Inflates the error dialog layout and binds its button and three text views to typed fields, with
 * a CardView as root. The three-argument inflate delegates to the two-argument one and only then
 * attaches the result, so the lookups and the root cast finish before anything is added to parent.
 * A lookup that returns null ends the labeled block, and the last id tried becomes the
 * NullPointerException message.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

public final class HomeContentErrorDialogBinding implements ViewBinding {
  public final CardView rootView;

  public final MaterialButton button;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView tvDialogSubtitle;

  public HomeContentErrorDialogBinding(CardView rootView,
      MaterialButton button, AppCompatTextView titleText,
      AppCompatTextView messageText, AppCompatTextView tvDialogSubtitle) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.messageText = messageText;
    this.tvDialogSubtitle = tvDialogSubtitle;
  }

  /**
   * When attachToParent is true, parent must be non-null. When it is false, parent only supplies
   * layout parameters.
   */
  public static HomeContentErrorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    HomeContentErrorDialogBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static HomeContentErrorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent, and
    // the CardView cast below depends on that.
    View rootView = inflater.inflate(R.layout.home_content_error_dialog, parent, false);
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvDialogSubtitle;
      AppCompatTextView tvDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubtitle == null) {
        break missingId;
      }

      return new HomeContentErrorDialogBinding((CardView) rootView, button, titleText, messageText, tvDialogSubtitle);
    }
    // This line is reached only through a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
