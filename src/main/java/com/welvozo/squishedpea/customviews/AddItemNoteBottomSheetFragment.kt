package com.welvozo.squishedpea.customviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.databinding.AddItemNoteBottomSheetBinding

/**
 * Edits the shopper's note for one cart item, starting from [note]. Done on the keyboard hands
 * the text to [onNoteSaved] and closes the sheet, unless the field shows an error.
 */
class AddItemNoteBottomSheetFragment(
    private val note: String
) : BottomSheetDialogFragment() {

    var _binding: AddItemNoteBottomSheetBinding? = null

    var onNoteSaved: ((String) -> Any?)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sheetBinding = AddItemNoteBottomSheetBinding.inflate(inflater, container, false)
        _binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.let {
            it.etNote.setText(note)
            // Done saves the note and closes the sheet while the field shows no error.
            it.etNote.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && it.tilNote.error == null) {
                    onNoteSaved?.invoke(textView.text?.toString().orEmpty())
                    dismiss()
                }
                true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
