/*
 * Shows a dialog that asks for a name and reports the result through an optional ClickCallback. OK
 * trims the text. If the text is empty, OK shows a toast and the dialog stays open; otherwise it
 * passes the trimmed name to onNameEntered without dismissing. Cancel dismisses first and then
 * calls onCancelled.
 */
package com.evmedor.ifdive.usbl

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.evmedor.baseui.BaseViewBindingDialogFragment
import com.evmedor.ifdive.R
import com.evmedor.ifdive.databinding.FragmentInputMapBinding

class InputNameFragment : BaseViewBindingDialogFragment<FragmentInputMapBinding>() {
    var clickCallback: ClickCallback? = null

    private fun onOkClicked(v: View) {
        val msg = binding.msg.text
        val trimmedName = msg.trim().toString()
        if (TextUtils.isEmpty(trimmedName)) {
            Toast.makeText(
                this.context,
                R.string.no_emty,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        if (null != clickCallback) {
            clickCallback!!.onNameEntered(this, trimmedName)
        }
    }

    private fun onCancelClicked(v: View) {
        dismiss()
        if (null != clickCallback) {
            clickCallback!!.onCancelled(this)
        }
    }

    override fun init() {
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // buttons or code that calls dismiss.
        isCancelable = false
        binding.okBtn.setOnClickListener { v -> this.onOkClicked(v) }
        binding.cancelBtn.setOnClickListener { v -> this.onCancelClicked(v) }
    }


    interface ClickCallback {
        fun onNameEntered(universalDialog: InputNameFragment, name: String)
        fun onCancelled(universalDialog: InputNameFragment)
    }
}
