/*
 * Binds the citrus_banner_x layout, whose root is a LinearLayout, to ten child views: an inner
 * container, the banner image, the sponsored label, title, description, two more text views and
 * three buttons. bind looks them up in declaration order and needs every one; the first absent id
 * ends the search with a NullPointerException naming it. The two inflate overloads inflate the
 * layout without attaching it, add it to a parent on request, and hand the root to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout citrus_banner_x: a sponsored banner: background image, title, description, call-to-action button and the sponsored label. */
public final class CitrusBannerXBinding implements ViewBinding {
  /**
   * The root View passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id under the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout citrusAdd;

  @NonNull
  public final ImageView bannerX;

  @NonNull
  public final TextView txtSponsored;

  @NonNull
  public final TextView bannerXTitle;

  @NonNull
  public final TextView bannerXDescription;

  @NonNull
  public final Button btnBannerXCta;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final Button cta;

  /**
   * Private: only bind creates instances, and only once all ten lookups succeed.
   */
  private CitrusBannerXBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout citrusAdd, @NonNull ImageView bannerX, @NonNull TextView txtSponsored, @NonNull TextView bannerXTitle, @NonNull TextView bannerXDescription, @NonNull Button btnBannerXCta, @NonNull TextView headingText, @NonNull TextView bannerText, @NonNull Button ctaButton, @NonNull Button cta) {
    this.rootView = rootView;
    this.citrusAdd = citrusAdd;
    this.bannerX = bannerX;
    this.txtSponsored = txtSponsored;
    this.bannerXTitle = bannerXTitle;
    this.bannerXDescription = bannerXDescription;
    this.btnBannerXCta = btnBannerXCta;
    this.headingText = headingText;
    this.bannerText = bannerText;
    this.ctaButton = ctaButton;
    this.cta = cta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitrusBannerXBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitrusBannerXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which is what bind needs.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.citrus_banner_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitrusBannerXBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order, and each sets id before searching, so a break leaves id on
    // the missing view. If only cta is absent, the nine earlier views are found and the error
    // names R.id.cta.
    missingId: {
      id = R.id.citrusAdd;
      LinearLayout citrusAdd = ViewBindings.findChildViewById(rootView, id);
      if (citrusAdd == null) {
        break missingId;
      }

      id = R.id.bannerX;
      ImageView bannerX = ViewBindings.findChildViewById(rootView, id);
      if (bannerX == null) {
        break missingId;
      }

      id = R.id.txtSponsored;
      TextView txtSponsored = ViewBindings.findChildViewById(rootView, id);
      if (txtSponsored == null) {
        break missingId;
      }

      id = R.id.bannerXTitle;
      TextView bannerXTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerXTitle == null) {
        break missingId;
      }

      id = R.id.bannerXDescription;
      TextView bannerXDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerXDescription == null) {
        break missingId;
      }

      id = R.id.btnBannerXCta;
      Button btnBannerXCta = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerXCta == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new CitrusBannerXBinding((LinearLayout) rootView, citrusAdd, bannerX, txtSponsored, bannerXTitle, bannerXDescription, btnBannerXCta, headingText, bannerText, ctaButton, cta);
    }
    // Only reached by a break; the thrown message holds the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
