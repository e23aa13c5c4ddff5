/*
 * A dialog that explains shop-and-earn offers. onAttach injects remoteConfig. onViewCreated then
 * titles the dialog, wires its three buttons and fills the question list with three question and
 * answer pairs from string resources. Taps are not handled here; they go to shared dispatchers
 * keyed by a case number: ShopAndEarnHowItWorksClickListener 0 and 1, DispatchingClickListener 15
 * and LambdaDispatcher 7. Those numbers decide what each tap does.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.FragmentShopAndEarnHowItWorksBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.payment.view.LambdaDispatcher
import com.welvozo.squishedpea.view.BaseDialogFragment
import javax.inject.Inject

/**
 * How shop-and-earn offers work: its questions (a tap opens an answer), closing it (or shopping
 * online) returns to the offers, and the support button opens the brand's customer support page.
 */
class ShopAndEarnHowItWorksDialog :
    BaseDialogFragment<FragmentShopAndEarnHowItWorksBinding>(FragmentShopAndEarnHowItWorksBinding::inflate) {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Injection has to run here, before onViewCreated, so that remoteConfig is set. The cast
     * throws if the activity is null or its application is not a MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is already gone, nothing is wired and the dialog stays empty.
        _binding?.let {
            it.titleView.text = getString(R.string.rewards_how_it_work_title)
            // Case 0 is the close button and case 1 the shop online button of
            // ShopAndEarnHowItWorksClickListener; both go back to the offers.
            it.btnClose.setOnClickListener(ShopAndEarnHowItWorksClickListener(this, 0))
            it.btnShopOnline.setOnClickListener(ShopAndEarnHowItWorksClickListener(this, 1))
            // The support button passes itself and the dialog to case 15.
            it.btnContactSupport.setOnClickListener(DispatchingClickListener(15, it.btnContactSupport, this))
            // The first two answers' links: 0 creates an account, 1 opens the brand's site (LambdaDispatcher case 7).
            it.rvQuestions.layoutManager = LinearLayoutManager(requireContext())
            // The pairs are shown in the order listed. Each link tap creates a fresh
            // LambdaDispatcher and hands it the tapped link's index.
            it.rvQuestions.adapter = HowItWorksQuestionsAdapter(
                arrayListOf(
                    Pair(getString(R.string.shop_and_earn_faq_question_join), getString(R.string.shop_and_earn_faq_answer_join)),
                    Pair(getString(R.string.shop_and_earn_faq_question_where), getString(R.string.shop_and_earn_faq_answer_where)),
                    Pair(getString(R.string.shop_and_earn_faq_question_when), getString(R.string.shop_and_earn_faq_answer_when)),
                )
            ) { index -> LambdaDispatcher(7, this).invoke(index) }
        }
    }
}
