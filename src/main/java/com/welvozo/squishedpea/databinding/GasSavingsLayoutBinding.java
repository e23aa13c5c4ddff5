/*
 * Binds the views of an already inflated gas-savings layout to typed fields. bind looks up each
 * required child by id in a fixed order inside a labeled block. The first lookup that returns null
 * breaks out, and the id left in id names the missing view in the thrown NullPointerException.
 * When every lookup succeeds, the root is cast to ConstraintLayout and the binding keeps the
 * button and three text views.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvozo.squishedpea.R;

public final class GasSavingsLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView messageText;

  public final TextView titleText;

  public GasSavingsLayoutBinding(ConstraintLayout rootView, MaterialButton button,
      AppCompatTextView subtitleText, AppCompatTextView messageText, TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  /**
   * Expects the root of the layout itself rather than a parent of it, because each lookup searches
   * beneath rootView. A root that is not a ConstraintLayout fails with ClassCastException at the
   * constructor call.
   */
  public static GasSavingsLayoutBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first view found
    // missing; the lookup order decides which id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.gas_savings_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.gas_savings_button);
      if (button == null) {
        break missingId;
      }

      // This lookup and the later ones for viewGasSavings, viewMore and viewMoreIcon must also
      // succeed before the binding is built.
      id = R.id.gasSavingsImage;
      AppCompatImageView gasSavingsImage = ViewBindings.findChildViewById(rootView, R.id.gasSavingsImage);
      if (gasSavingsImage == null) {
        break missingId;
      }

      id = R.id.gas_savings_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.gas_savings_subtitle_text);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.gas_savings_message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, R.id.gas_savings_message_text);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.gas_savings_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.gas_savings_title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewGasSavings;
      AppCompatTextView viewGasSavings = ViewBindings.findChildViewById(rootView, R.id.viewGasSavings);
      if (viewGasSavings == null) {
        break missingId;
      }

      id = R.id.viewMore;
      AppCompatTextView viewMore = ViewBindings.findChildViewById(rootView, R.id.viewMore);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.viewMoreIcon;
      AppCompatTextView viewMoreIcon = ViewBindings.findChildViewById(rootView, R.id.viewMoreIcon);
      if (viewMoreIcon == null) {
        break missingId;
      }

      return new GasSavingsLayoutBinding((ConstraintLayout) rootView, button, subtitleText,
          messageText, titleText);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing button produces a
    // message ending in id/gas_savings_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
