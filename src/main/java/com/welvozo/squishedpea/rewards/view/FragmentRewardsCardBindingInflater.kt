/*
 * Builds the rewards card screen's view binding by hand. It inflates the layout, finds each
 * section under the root and each child under its own section, and wraps each section in its own
 * binding. Those section bindings are then passed, with a few direct root children, into one
 * FragmentRewardsCardBinding, so every section must be resolved before that final constructor
 * call. Each lookup throws a NullPointerException naming the missing resource, and each explicit
 * cast throws ClassCastException when the view has another type. Nothing is cached, so every call
 * inflates and wires a new tree.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentRewardsCardBinding
import com.welvozo.squishedpea.databinding.ProgressBarBinding
import com.welvozo.squishedpea.databinding.RewardCardErrorStateBinding
import com.welvozo.squishedpea.databinding.SectionRewardsCardInfoBinding
import com.welvozo.squishedpea.databinding.SectionWalletQrcodeInfoBinding
import com.welvozo.squishedpea.databinding.SetupWalletLayoutBinding
import com.welvozo.squishedpea.databinding.ToolbarBasicBinding
import com.welvozo.squishedpea.databinding.WalletLandingHeaderLayoutBinding

/**
 * As a function object with the same three parameters as an inflate call, it can be handed over
 * wherever a factory of that shape is expected. It holds no state, so the single instance serves
 * every call.
 */
internal object FragmentRewardsCardBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRewardsCardBinding {
    /**
     * Returns a fully wired binding or throws. No partially built binding is ever returned to the
     * caller.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRewardsCardBinding {
        // Passing the parent lets the inflater create layout params that suit it. The false
        // argument defers attaching to the next step.
        val root: View = inflater.inflate(2131558731, parent, false)
        // When attachToParent is true the parent must be non-null, or the !! throws
        // NullPointerException. The root is added before any child lookup runs.
        if (attachToParent) parent!!.addView(root)
        // findChildViewById searches beneath the given view, not the view itself. The resource
        // name for the error message is only looked up on the failure branch, so a successful
        // lookup does no extra resource work.
        val imageButton: ImageButton = ViewBindings.findChildViewById(root, 2131363513)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131363513)))
        val progressBarView: View = ViewBindings.findChildViewById(root, R.id.progressBinding)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.progressBinding)))
        // The included progress layout's root is the ProgressBar itself. That one view therefore
        // serves as both the binding's root and its bar, and a different root type fails this
        // cast.
        val progressBar: ProgressBar = progressBarView as ProgressBar
        val progressBarBinding: ProgressBarBinding = ProgressBarBinding(progressBar, progressBar)
        val toolbarView: View = ViewBindings.findChildViewById(root, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.toolbar)))
        // The toolbar's own children are resolved and checked by the generated bind method, not
        // here.
        val toolbarBinding: ToolbarBasicBinding = ToolbarBasicBinding.bind(toolbarView)

        // Header section. The buttons and toggle group below are searched only inside this view,
        // so a matching id elsewhere in the layout cannot be picked up by mistake.
        val headerView: View = ViewBindings.findChildViewById(root, 2131363876)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131363876)))
        val btnRewards: MaterialButton = ViewBindings.findChildViewById(headerView, 2131362501)
            ?: throw NullPointerException("Missing required view with ID: ".plus(headerView.getResources().getResourceName(2131362501)))
        val btnWallet: MaterialButton = ViewBindings.findChildViewById(headerView, 2131362574)
            ?: throw NullPointerException("Missing required view with ID: ".plus(headerView.getResources().getResourceName(2131362574)))
        // The cast comes after the button lookups, which only need a View. The same
        // ConstraintLayout is then passed twice to the header binding, so two of its fields refer
        // to one view.
        val headerLayout: ConstraintLayout = headerView as ConstraintLayout
        val toggleGroup: MaterialButtonToggleGroup = ViewBindings.findChildViewById(headerView, 2131364217)
            ?: throw NullPointerException("Missing required view with ID: ".plus(headerView.getResources().getResourceName(2131364217)))
        val headerBinding: WalletLandingHeaderLayoutBinding =
            WalletLandingHeaderLayoutBinding(headerLayout, btnRewards, btnWallet, headerLayout, toggleGroup)

        // QR code section. Its lookups are scoped to this view, so an id that also appears inside
        // another section resolves to this section's own child.
        val qrcodeView: View = ViewBindings.findChildViewById(root, 2131364038)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131364038)))
        val qrcodeButton: AppCompatButton = ViewBindings.findChildViewById(qrcodeView, 2131362358)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131362358)))
        // The result is not kept. Like every lookup here, it still stops inflation with an
        // exception when the child is missing, so the layout must contain it.
        ViewBindings.findChildViewById<ConstraintLayout>(qrcodeView, 2131362483)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131362483)))
        ViewBindings.findChildViewById<ConstraintLayout>(qrcodeView, 2131363270)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131363270)))
        val imgWalletCard: AppCompatImageView = ViewBindings.findChildViewById(qrcodeView, 2131363512)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131363512)))
        val qrcodeImageView: ImageView = ViewBindings.findChildViewById(qrcodeView, 2131363679)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131363679)))
        val qrcodeLayout: ConstraintLayout = qrcodeView as ConstraintLayout
        val qrcodeProgressBar: ProgressBar = ViewBindings.findChildViewById(qrcodeView, 2131364640)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131364640)))
        val qrcodeContainer: ConstraintLayout = ViewBindings.findChildViewById(qrcodeView, 2131364669)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131364669)))
        val qrcodeFirstText: TextView = ViewBindings.findChildViewById(qrcodeView, 2131365609)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131365609)))
        val qrcodeSecondText: TextView = ViewBindings.findChildViewById(qrcodeView, 2131365937)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131365937)))
        val qrcodeCompatText: AppCompatTextView = ViewBindings.findChildViewById(qrcodeView, 2131366043)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131366043)))
        ViewBindings.findChildViewById<AppCompatTextView>(qrcodeView, 2131366044)
            ?: throw NullPointerException("Missing required view with ID: ".plus(qrcodeView.getResources().getResourceName(2131366044)))
        // Arguments must follow the binding constructor's parameter order. Several are the same
        // type (the two TextViews, the ConstraintLayouts), so swapping two of them would still
        // compile but bind the wrong widget.
        val qrcodeInfoBinding: SectionWalletQrcodeInfoBinding = SectionWalletQrcodeInfoBinding(
            qrcodeLayout, qrcodeButton, imgWalletCard, qrcodeImageView, qrcodeLayout,
            qrcodeProgressBar, qrcodeContainer, qrcodeFirstText, qrcodeSecondText, qrcodeCompatText
        )

        // Error-state section. Its three children are checked only for presence, and the binding
        // keeps just the section's root layout, passed as both root and field.
        val errorStateView: View = ViewBindings.findChildViewById(root, 2131364048)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131364048)))
        ViewBindings.findChildViewById<AppCompatImageView>(errorStateView, 2131363346)
            ?: throw NullPointerException("Missing required view with ID: ".plus(errorStateView.getResources().getResourceName(2131363346)))
        val errorStateLayout: ConstraintLayout = errorStateView as ConstraintLayout
        ViewBindings.findChildViewById<AppCompatTextView>(errorStateView, 2131366034)
            ?: throw NullPointerException("Missing required view with ID: ".plus(errorStateView.getResources().getResourceName(2131366034)))
        ViewBindings.findChildViewById<AppCompatTextView>(errorStateView, 2131366194)
            ?: throw NullPointerException("Missing required view with ID: ".plus(errorStateView.getResources().getResourceName(2131366194)))
        val errorStateBinding: RewardCardErrorStateBinding = RewardCardErrorStateBinding(errorStateLayout, errorStateLayout)

        // Rewards card section. Its children are searched inside this view, and its root is cast
        // to ConstraintLayout further down.
        val rewardsCardView: View = ViewBindings.findChildViewById(root, 2131364049)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131364049)))
        val rewardsCardHeader: ConstraintLayout = ViewBindings.findChildViewById(rewardsCardView, 2131362502)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131362502)))
        val rewardsCardDivider: View = ViewBindings.findChildViewById(rewardsCardView, 2131362985)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131362985)))
        val rewardsCardFirstLayout: ConstraintLayout = ViewBindings.findChildViewById(rewardsCardView, 2131363270)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131363270)))
        val rewardsCardSecondLayout: ConstraintLayout = ViewBindings.findChildViewById(rewardsCardView, 2131363271)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131363271)))
        ViewBindings.findChildViewById<AppCompatImageView>(rewardsCardView, 2131363369)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131363369)))
        val rewardsCardImage: AppCompatImageView = ViewBindings.findChildViewById(rewardsCardView, 2131363497)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131363497)))
        val layoutRewardCard: ConstraintLayout = rewardsCardView as ConstraintLayout
        val rewardsCardProgressView: View = ViewBindings.findChildViewById(rewardsCardView, 2131364676)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131364676)))
        // The progress bar is not kept in the binding, only its type is checked
        rewardsCardProgressView as ProgressBar
        ViewBindings.findChildViewById<AppCompatTextView>(rewardsCardView, 2131365710)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131365710)))
        ViewBindings.findChildViewById<AppCompatTextView>(rewardsCardView, 2131366082)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131366082)))
        val rewardsCardText: AppCompatTextView = ViewBindings.findChildViewById(rewardsCardView, 2131366083)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131366083)))
        ViewBindings.findChildViewById<AppCompatTextView>(rewardsCardView, 2131366086)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rewardsCardView.getResources().getResourceName(2131366086)))
        // Eight arguments cover seven distinct views, because layoutRewardCard fills two slots.
        // The order must match the constructor.
        val rewardsCardInfoBinding: SectionRewardsCardInfoBinding = SectionRewardsCardInfoBinding(
            layoutRewardCard, rewardsCardHeader, rewardsCardDivider, rewardsCardFirstLayout,
            rewardsCardSecondLayout, rewardsCardImage, layoutRewardCard, rewardsCardText
        )

        // Setup wallet section. The binding keeps only the button, the root and four text views,
        // while six other children must exist but are not stored.
        val setupWalletView: View = ViewBindings.findChildViewById(root, 2131364058)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131364058)))
        val setupWalletButton: MaterialButton = ViewBindings.findChildViewById(setupWalletView, 2131362522)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131362522)))
        ViewBindings.findChildViewById<ConstraintLayout>(setupWalletView, 2131363060)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131363060)))
        ViewBindings.findChildViewById<ConstraintLayout>(setupWalletView, 2131363061)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131363061)))
        ViewBindings.findChildViewById<ImageView>(setupWalletView, 2131363678)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131363678)))
        ViewBindings.findChildViewById<ImageView>(setupWalletView, 2131363679)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131363679)))
        val setupWalletLayout: ConstraintLayout = setupWalletView as ConstraintLayout
        ViewBindings.findChildViewById<ConstraintLayout>(setupWalletView, 2131365229)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131365229)))
        ViewBindings.findChildViewById<ConstraintLayout>(setupWalletView, 2131365230)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131365230)))
        val setupWalletFirstText: TextView = ViewBindings.findChildViewById(setupWalletView, 2131365602)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131365602)))
        val setupWalletSecondText: TextView = ViewBindings.findChildViewById(setupWalletView, 2131365603)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131365603)))
        val setupWalletThirdText: TextView = ViewBindings.findChildViewById(setupWalletView, 2131365606)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131365606)))
        val setupWalletFourthText: TextView = ViewBindings.findChildViewById(setupWalletView, 2131366088)
            ?: throw NullPointerException("Missing required view with ID: ".plus(setupWalletView.getResources().getResourceName(2131366088)))
        // The layout again fills two slots, giving seven arguments for six views. The four texts
        // are passed in the order they were looked up.
        val setupWalletBinding: SetupWalletLayoutBinding = SetupWalletLayoutBinding(
            setupWalletLayout, setupWalletButton, setupWalletLayout, setupWalletFirstText,
            setupWalletSecondText, setupWalletThirdText, setupWalletFourthText
        )

        // The remaining lookups sit directly under the root. This scroll view and the next-but-one
        // ConstraintLayout must exist but are not stored.
        ViewBindings.findChildViewById<NestedScrollView>(root, 2131364388)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131364388)))
        val tabLayout: TabLayout = ViewBindings.findChildViewById(root, 2131365156)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131365156)))
        val tabDivider: View = ViewBindings.findChildViewById(root, 2131365255)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131365255)))
        ViewBindings.findChildViewById<ConstraintLayout>(root, 2131365256)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131365256)))
        val viewPager: ViewPager2 = ViewBindings.findChildViewById(root, 2131366663)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131366663)))
        val bottomView: View = ViewBindings.findChildViewById(root, 2131366667)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131366667)))
        // The root cast fails with ClassCastException if the inflated layout's top view is not a
        // ConstraintLayout. The thirteen arguments follow the constructor order and include each
        // section binding built above.
        return FragmentRewardsCardBinding(
            root as ConstraintLayout, imageButton, progressBarBinding, toolbarBinding, headerBinding,
            qrcodeInfoBinding, errorStateBinding, rewardsCardInfoBinding, setupWalletBinding,
            tabLayout, tabDivider, viewPager, bottomView
        )
    }
}
