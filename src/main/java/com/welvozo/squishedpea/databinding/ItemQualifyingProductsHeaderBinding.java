/*
 * Implements ViewBinding but binds no views; its getRoot method returns null.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemQualifyingProductsHeaderBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
