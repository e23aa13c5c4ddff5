package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * The root must be a ConstraintLayout. bind casts it, so any other root type throws
 * ClassCastException.
 */
public final class GasSavingsLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView messageText;

  public final TextView titleText;

  /**
   * subtitleText and messageText share a type, so swapped arguments at a call site still compile
   * and bind the wrong views.
   */
  public GasSavingsLayoutBinding(ConstraintLayout rootView, MaterialButton button,
      AppCompatTextView subtitleText, AppCompatTextView messageText, TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  /**
   * Every lookup below must return non-null. The first null stops the chain, and the exception
   * reports that lookup's id.
   */
  public static GasSavingsLayoutBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it holds the id whose view came back null.
    int id;
    missingId: {
      id = 2131362438;
      MaterialButton button = ViewBindings.findChildViewById(rootView, 2131362438);
      if (button == null) {
        break missingId;
      }

      id = 2131364188;
      AppCompatImageView gasSavingsImage = ViewBindings.findChildViewById(rootView, 2131364188);
      if (gasSavingsImage == null) {
        break missingId;
      }

      id = 2131365313;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, 2131365313);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131365336;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, 2131365336);
      if (messageText == null) {
        break missingId;
      }

      id = 2131365586;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131365586);
      if (titleText == null) {
        break missingId;
      }

      id = 2131366102;
      AppCompatTextView viewGasSavings = ViewBindings.findChildViewById(rootView, 2131366102);
      if (viewGasSavings == null) {
        break missingId;
      }

      id = 2131366103;
      AppCompatTextView viewMore = ViewBindings.findChildViewById(rootView, 2131366103);
      if (viewMore == null) {
        break missingId;
      }

      id = 2131366118;
      AppCompatTextView viewMoreIcon = ViewBindings.findChildViewById(rootView, 2131366118);
      if (viewMoreIcon == null) {
        break missingId;
      }

      return new GasSavingsLayoutBinding((ConstraintLayout) rootView, button, subtitleText,
          messageText, titleText);
    }
    // getResourceName yields a "package:type/entry" name, which reads better in the message than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
