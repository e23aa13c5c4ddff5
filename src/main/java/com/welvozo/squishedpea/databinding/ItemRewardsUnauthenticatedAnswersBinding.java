/*
 * Declares a view binding that binds nothing, and its getRoot hands back null.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemRewardsUnauthenticatedAnswersBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
