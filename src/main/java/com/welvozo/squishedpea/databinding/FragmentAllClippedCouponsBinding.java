/*
 * Inflates the clipped coupons screen and gathers its views into one binding object. inflate
 * creates the layout detached and adds it to the parent when asked. It then checks the required
 * children in a fixed order, each lookup nested inside the success of the one before, and throws
 * NullPointerException naming the first id not found. Two included layouts are wrapped through
 * their own bind methods, while the progress include is wrapped directly from the cast view. Some
 * fields are second names for views already bound.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.welvozo.squishedpea.customviews.PeapodFilterBar;
import com.welvozo.squishedpea.customviews.PeapodNoResultView;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodSearchBar;

public final class FragmentAllClippedCouponsBinding implements ViewBinding {

    /**
     * The inflated root cast to ConstraintLayout. rootContainer holds the same object, because
     * inflate passes the cast root for both constructor arguments; getRoot and rootContainer
     * therefore return one view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found by R.id.materialButton, the first lookup in inflate. If it is absent, no other child
     * is searched and the message names this id.
     */
    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final ExtendedFloatingActionButton extendedFab;

    /**
     * Found by R.id.couponsContentLayout, a child and not the root; scrollviewCoupons is set from
     * this same argument.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Found by R.id.contentGroup right after the root is cast. A ConstraintLayout Group only
     * references other views by id; it is not their parent.
     */
    @NonNull
    public final Group contentGroup;

    /**
     * Wraps the view found by R.id.progressBinding, which must be a ProgressBar. progressBar and
     * progressBarClippedCouponsFab are separate views found by their own ids.
     */
    @NonNull
    public final ProgressBarBinding progressBinding;

    /**
     * Built by CouponNotLoadMsgBoxBinding.bind on the view found by R.id.couponNotLoadBinding.
     * That bind does its own child checks.
     */
    @NonNull
    public final CouponNotLoadMsgBoxBinding couponNotLoadBinding;

    @NonNull
    public final ToolbarBasicBinding toolbarBinding;

    /**
     * Found by R.id.peapodFilterBar; peapodFilterBar holds the same object.
     */
    @NonNull
    public final PeapodFilterBar filterBar;

    /**
     * Found by R.id.peapodNoResultView; peapodNoResult is the same object under a second name.
     */
    @NonNull
    public final PeapodNoResultView noResultView;

    @NonNull
    public final PeapodSearchBar searchBar;

    /**
     * Found by R.id.progressBar, after the search bar and before the recycler view. This id is
     * distinct from the ids of the progress include and the fab's progress bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found by R.id.recyclerView. rvCoupons is assigned this same argument, so adapter or layout
     * changes made through either name affect one list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by R.id.listContainer, once imgCoupon has been confirmed.
     */
    @NonNull
    public final ConstraintLayout listContainer;

    /**
     * Found by R.id.couponsTitleText; subtitleText comes from R.id.subtitleText and footerText
     * from R.id.couponsFooterText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    // The clipped coupons screen's names: the list, bars, no-result view and content by their ids,
    // and its own count lines, search toolbar group, empty message and clipped-coupon button.
    @NonNull
    public final RecyclerView rvCoupons;

    @NonNull
    public final PeapodFilterBar peapodFilterBar;

    @NonNull
    public final PeapodNoResultView peapodNoResult;

    @NonNull
    public final ConstraintLayout scrollviewCoupons;

    /**
     * This field and the six after it are looked up together at the end of inflate and tested in
     * one combined condition rather than one at a time.
     */
    @NonNull
    public final TextView tvCouponsCountTop;

    @NonNull
    public final TextView tvCouponsCountBottom;

    /**
     * Another Group helper, found by R.id.groupSearchBarToolbar in the final combined check.
     */
    @NonNull
    public final Group groupSearchBarToolbar;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final ExtendedFloatingActionButton clippedCouponFloatingButton;

    @NonNull
    public final TextView tvClippedCouponsFabCount;

    @NonNull
    public final ProgressBar progressBarClippedCouponsFab;

    /**
     * Takes 25 arguments and fills 29 fields. It stores them as given without any null check, so
     * any caller other than inflate must pass real views.
     */
    public FragmentAllClippedCouponsBinding(@NonNull final ConstraintLayout rootLayout,
                                            @NonNull final MaterialButton materialButton,
                                            @NonNull final ExtendedFloatingActionButton extendedFab,
                                            @NonNull final ConstraintLayout contentLayout,
                                            @NonNull final ConstraintLayout rootContainer,
                                            @NonNull final Group contentGroup,
                                            @NonNull final ProgressBarBinding progressBinding,
                                            @NonNull final CouponNotLoadMsgBoxBinding couponNotLoadBinding,
                                            @NonNull final ToolbarBasicBinding toolbarBinding,
                                            @NonNull final PeapodFilterBar filterBar,
                                            @NonNull final PeapodNoResultView noResultView,
                                            @NonNull final PeapodSearchBar searchBar,
                                            @NonNull final ProgressBar progressBar,
                                            @NonNull final RecyclerView recyclerView,
                                            @NonNull final ConstraintLayout listContainer,
                                            @NonNull final TextView titleText,
                                            @NonNull final TextView subtitleText,
                                            @NonNull final TextView footerText,
                                            @NonNull final TextView tvCouponsCountTop,
                                            @NonNull final TextView tvCouponsCountBottom,
                                            @NonNull final Group groupSearchBarToolbar,
                                            @NonNull final TextView emptyMessage,
                                            @NonNull final ExtendedFloatingActionButton clippedCouponFloatingButton,
                                            @NonNull final TextView tvClippedCouponsFabCount,
                                            @NonNull final ProgressBar progressBarClippedCouponsFab) {
        this.rootLayout = rootLayout;
        this.materialButton = materialButton;
        this.extendedFab = extendedFab;
        this.contentLayout = contentLayout;
        this.rootContainer = rootContainer;
        this.contentGroup = contentGroup;
        this.progressBinding = progressBinding;
        this.couponNotLoadBinding = couponNotLoadBinding;
        this.toolbarBinding = toolbarBinding;
        this.filterBar = filterBar;
        this.noResultView = noResultView;
        this.searchBar = searchBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        // The next four assignments give second names. rvCoupons is recyclerView, peapodFilterBar
        // is filterBar and peapodNoResult is noResultView. scrollviewCoupons is contentLayout, the
        // child found by R.id.couponsContentLayout, not the root.
        this.rvCoupons = recyclerView;
        this.peapodFilterBar = filterBar;
        this.peapodNoResult = noResultView;
        this.scrollviewCoupons = contentLayout;
        this.tvCouponsCountTop = tvCouponsCountTop;
        this.tvCouponsCountBottom = tvCouponsCountBottom;
        this.groupSearchBarToolbar = groupSearchBarToolbar;
        this.emptyMessage = emptyMessage;
        this.clippedCouponFloatingButton = clippedCouponFloatingButton;
        this.tvClippedCouponsFabCount = tvClippedCouponsFabCount;
        this.progressBarClippedCouponsFab = progressBarClippedCouponsFab;
    }

    @Override
    @NonNull
    public final View getRoot() { return rootLayout; }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView without a check. With null and true, it throws before any view is bound.
     */
    @NonNull
    public static FragmentAllClippedCouponsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable final ViewGroup parent,
                                                           final boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent; that root is what the lookups search and what getRoot returns. A
        // non-null parent still supplies layout params for it.
        final View rootView = inflater.inflate(R.layout.fragment_all_clipped_coupons, parent, false);
        if (attachToParent) {
            // Attaching happens before any child is checked. When a lookup later fails, the view
            // remains in parent while the exception leaves this method.
            parent.addView(rootView);
        }
        // Set only on the path where a lookup first returns null. Every other path returns the
        // binding, so the throw at the end always has a value to report.
        final int missingId;

        final MaterialButton materialButton = ViewBindings.findChildViewById(rootView, R.id.materialButton);
        if (materialButton == null) {
            missingId = R.id.materialButton;
        } else {
            // Each step runs only if the previous one found its view. For example, a missing
            // extendedFab throws with R.id.extendedFab, and couponsContentLayout is never
            // searched.
            final ExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(rootView, R.id.extendedFab);
            if (extendedFab == null) {
                missingId = R.id.extendedFab;
            } else {
                final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.couponsContentLayout);
                if (contentLayout == null) {
                    missingId = R.id.couponsContentLayout;
                } else {
                    // The root is cast here without a check, after three children were already
                    // found. A root that is not a ConstraintLayout throws ClassCastException
                    // instead of the missing-view message.
                    final ConstraintLayout rootContainer = (ConstraintLayout) rootView;
                    final Group contentGroup = ViewBindings.findChildViewById(rootView, R.id.contentGroup);
                    if (contentGroup == null) {
                        missingId = R.id.contentGroup;
                    } else {
                        // The include is fetched as a plain View, so only the cast below decides
                        // its type.
                        final View progressView = ViewBindings.findChildViewById(rootView, R.id.progressBinding);
                        if (progressView == null) {
                            missingId = R.id.progressBinding;
                        } else {
                            // The included progress layout is a bare ProgressBar
                            final ProgressBar includedProgressBar = (ProgressBar) progressView;
                            // The one cast ProgressBar fills both ProgressBarBinding constructor
                            // arguments. An include of another type throws ClassCastException at
                            // the cast above.
                            final ProgressBarBinding progressBinding = new ProgressBarBinding(includedProgressBar, includedProgressBar);
                            final View couponNotLoadView = ViewBindings.findChildViewById(rootView, R.id.couponNotLoadBinding);
                            if (couponNotLoadView == null) {
                                missingId = R.id.couponNotLoadBinding;
                            } else {
                                // The box's own children are left to its bind. Anything that bind
                                // throws ends inflate before R.id.toolbar is searched.
                                final CouponNotLoadMsgBoxBinding couponNotLoadBinding = CouponNotLoadMsgBoxBinding.bind(couponNotLoadView);
                                final View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                if (toolbarView == null) {
                                    missingId = R.id.toolbar;
                                } else {
                                    // The toolbar include is bound the same way, through
                                    // ToolbarBasicBinding.bind on the found view.
                                    final ToolbarBasicBinding toolbarBinding = ToolbarBasicBinding.bind(toolbarView);
                                    final PeapodFilterBar filterBar = ViewBindings.findChildViewById(rootView, R.id.peapodFilterBar);
                                    if (filterBar == null) {
                                        missingId = R.id.peapodFilterBar;
                                    } else {
                                        final PeapodNoResultView noResultView = ViewBindings.findChildViewById(rootView, R.id.peapodNoResultView);
                                        if (noResultView == null) {
                                            missingId = R.id.peapodNoResultView;
                                        } else {
                                            final PeapodSearchBar searchBar = ViewBindings.findChildViewById(rootView, R.id.peapodSearchBar);
                                            if (searchBar == null) {
                                                missingId = R.id.peapodSearchBar;
                                            } else {
                                                final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                                if (progressBar == null) {
                                                    missingId = R.id.progressBar;
                                                } else {
                                                    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                                    if (recyclerView == null) {
                                                        missingId = R.id.recyclerView;
                                                    } else {
                                                        // imgCoupon must be present, yet it is neither
                                                        // stored nor passed on. The lookup only makes
                                                        // inflate fail when the layout lacks that id.
                                                        final AppCompatImageView imgCoupon = ViewBindings.findChildViewById(rootView, R.id.imgCoupon);
                                                        if (imgCoupon == null) {
                                                            missingId = R.id.imgCoupon;
                                                        } else {
                                                            final ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, R.id.listContainer);
                                                            if (listContainer == null) {
                                                                missingId = R.id.listContainer;
                                                            } else {
                                                                // The Barrier works the same way: its absence throws
                                                                // with R.id.listCouponNoteBarrier, and its reference
                                                                // is dropped once found.
                                                                final Barrier listCouponNoteBarrier = ViewBindings.findChildViewById(rootView, R.id.listCouponNoteBarrier);
                                                                if (listCouponNoteBarrier == null) {
                                                                    missingId = R.id.listCouponNoteBarrier;
                                                                } else {
                                                                    final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.couponsTitleText);
                                                                    if (titleText == null) {
                                                                        missingId = R.id.couponsTitleText;
                                                                    } else {
                                                                        final TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                                                                        if (subtitleText == null) {
                                                                            missingId = R.id.subtitleText;
                                                                        } else {
                                                                            final TextView footerText = ViewBindings.findChildViewById(rootView, R.id.couponsFooterText);
                                                                            if (footerText == null) {
                                                                                missingId = R.id.couponsFooterText;
                                                                            } else {
                                                                                // tvNoResultsFound and the next view,
                                                                                // tvSearchNoResults, are also required but not kept.
                                                                                // Both must be found before the last group of
                                                                                // lookups runs.
                                                                                final AppCompatTextView tvNoResultsFound = ViewBindings.findChildViewById(rootView, R.id.tvNoResultsFound);
                                                                                if (tvNoResultsFound == null) {
                                                                                    missingId = R.id.tvNoResultsFound;
                                                                                } else {
                                                                                    final AppCompatTextView tvSearchNoResults = ViewBindings.findChildViewById(rootView, R.id.tvSearchNoResults);
                                                                                    if (tvSearchNoResults == null) {
                                                                                        missingId = R.id.tvSearchNoResults;
                                                                                    } else {
                                                                                        // Unlike the nested chain above, all seven lookups
                                                                                        // run before any result is tested. Each is searched
                                                                                        // even when an earlier one of them came back null.
                                                                                        final TextView tvCouponsCountTop = ViewBindings.findChildViewById(rootView, R.id.tvCouponsCountTop);
                                                                                        final TextView tvCouponsCountBottom = ViewBindings.findChildViewById(rootView, R.id.tvCouponsCountBottom);
                                                                                        final Group groupSearchBarToolbar = ViewBindings.findChildViewById(rootView, R.id.groupSearchBarToolbar);
                                                                                        final TextView emptyMessage = ViewBindings.findChildViewById(rootView, R.id.emptyMessage);
                                                                                        final ExtendedFloatingActionButton clippedCouponFloatingButton = ViewBindings.findChildViewById(rootView, R.id.clippedCouponFloatingButton);
                                                                                        final TextView tvClippedCouponsFabCount = ViewBindings.findChildViewById(rootView, R.id.tvClippedCouponsFabCount);
                                                                                        final ProgressBar progressBarClippedCouponsFab = ViewBindings.findChildViewById(rootView, R.id.progressBarClippedCouponsFab);
                                                                                        // The binding is built only when all seven are
                                                                                        // non-null. The cast root is passed twice, for
                                                                                        // rootLayout and rootContainer.
                                                                                        if (tvCouponsCountTop != null && tvCouponsCountBottom != null && groupSearchBarToolbar != null && emptyMessage != null
                                                                                                && clippedCouponFloatingButton != null && tvClippedCouponsFabCount != null && progressBarClippedCouponsFab != null) {
                                                                                            return new FragmentAllClippedCouponsBinding(rootContainer, materialButton, extendedFab, contentLayout, rootContainer, contentGroup, progressBinding, couponNotLoadBinding, toolbarBinding, filterBar, noResultView, searchBar, progressBar, recyclerView, listContainer, titleText, subtitleText, footerText,
                                                                                                    tvCouponsCountTop, tvCouponsCountBottom, groupSearchBarToolbar, emptyMessage, clippedCouponFloatingButton, tvClippedCouponsFabCount, progressBarClippedCouponsFab);
                                                                                        }
                                                                                        // Picks the first null in lookup order. The last
                                                                                        // branch has no test, because reaching it means only
                                                                                        // progressBarClippedCouponsFab can be null. Example:
                                                                                        // with tvCouponsCountTop found and both
                                                                                        // tvCouponsCountBottom and emptyMessage null, the
                                                                                        // result is R.id.tvCouponsCountBottom.
                                                                                        missingId = tvCouponsCountTop == null ? R.id.tvCouponsCountTop : tvCouponsCountBottom == null ? R.id.tvCouponsCountBottom
                                                                                                : groupSearchBarToolbar == null ? R.id.groupSearchBarToolbar : emptyMessage == null ? R.id.emptyMessage
                                                                                                : clippedCouponFloatingButton == null ? R.id.clippedCouponFloatingButton : tvClippedCouponsFabCount == null
                                                                                                ? R.id.tvClippedCouponsFabCount : R.id.progressBarClippedCouponsFab;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into a name of the form package:type/entry. The
        // message then reads like: Missing required view with ID: package:id/emptyMessage.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));

    }
}
