package com.welvozo.squishedpea.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The results list's "show more" button (layout btn_show_more): its text, and the progress bar
 * shown in its place while the next page loads. ProductListItemFooterBinding builds it from the
 * footer's views.
 */
public final class BtnShowMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbShowMore;

  @NonNull
  public final TextView tvShowMore;

  public BtnShowMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbShowMore, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.pbShowMore = pbShowMore;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
