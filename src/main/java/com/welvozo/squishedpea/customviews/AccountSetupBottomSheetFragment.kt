package com.welvozo.squishedpea.customviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listeners2.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.databinding.FragmentAccountSetupBottomSheetBinding
import com.welvozo.squishedpea.type.ServiceType

/**
 * The account setup sheet: the zip code a new account shops near, the store chosen for it and the
 * service it was chosen for. Its choose-a-store button is the merged dispatcher's branch 13, which
 * logs the choice and closes the sheet. No screen of this version shows it.
 */
class AccountSetupBottomSheetFragment : BottomSheetDialogFragment() {

    /** The chosen store: its id and name. */
    data class StoreInfo(val storeId: String? = null, val name: String? = null) {
        fun storeName(): String = name.orEmpty()
    }

    /** The profile's store, whose number the choice is logged with. */
    data class UserProfile(val store: Store = Store()) {
        data class Store(val storeNumber: String? = null)
    }

    var binding: FragmentAccountSetupBottomSheetBinding? = null

    var storeInfo = StoreInfo()

    var serviceType: ServiceType? = null

    var userProfile = UserProfile()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAccountSetupBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.btnChooseStore.setOnClickListener(ActionClickListener(13, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
