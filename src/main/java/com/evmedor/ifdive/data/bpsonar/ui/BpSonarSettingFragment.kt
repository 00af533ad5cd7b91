/*
 * Shows the sonar settings panel and edits the shared sonar configuration held in
 * BpSonarManager.renderAgents. init sizes the panel, copies the current config values into the
 * seek bars, switches and environment buttons, and only then attaches the listeners, so filling in
 * the views does not write anything back. Nearly every user change writes its field into
 * renderAgents.config and calls sync() straight away. The DHCP switch instead writes isDhcpEnabled
 * on renderAgents without a sync. The environment buttons set envType and then call refreshEnvUi,
 * which highlights the selected button and shows the custom speed-of-sound input only for the
 * custom type.
 */
package com.evmedor.ifdive.data.bpsonar.ui

import android.arch.lifecycle.ViewModelProviders
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.evmedor.baseui.BaseViewBindingFragment
import com.evmedor.ifdive.R
import com.evmedor.ifdive.data.bpsonar.BpSonarManager
import com.evmedor.ifdive.data.bpsonar.model.BpSonarViewModel
import com.evmedor.ifdive.databinding.FragmentBpSonarSettingBinding
import com.evmedor.ifdive.utils.AppConfig
import com.evmedor.ifdive.utils.CommonUtils
import java.util.Locale

class BpSonarSettingFragment : BaseViewBindingFragment<FragmentBpSonarSettingBinding>() {


    lateinit var bpSonarViewModel: BpSonarViewModel
    override fun init() {

        if (CommonUtils.isLargeScreen(context)) {
            // On large screens the panel fills its parent, inset by a top margin and equal start
            // and end margins read from dimension resources.
            val topMargin = context!!.resources.getDimension(R.dimen._62dp).toInt()
            val leftRightMargin = context!!.resources.getDimension(R.dimen._190dp).toInt()
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            params.marginEnd = leftRightMargin
            params.marginStart = leftRightMargin
            params.topMargin = topMargin
            binding.root1.layoutParams = params
        } else {
            // On other screens the panel gets a fixed size taken from the dp_420 and dp_330
            // resources, anchored bottom-centre.
            val width420 = context!!.resources.getDimension(R.dimen.dp_420).toInt()
            val height280 = context!!.resources.getDimension(R.dimen.dp_330).toInt()
            val params = FrameLayout.LayoutParams(width420, height280)
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            binding.root1.layoutParams = params
        }

        bpSonarViewModel = ViewModelProviders.of(this).get(BpSonarViewModel::class.java)
        binding.ba.setOnClickListener(this::onBaClick)
        // The label and progress are set before the listener is attached, so opening the screen
        // does not trigger a sync.
        binding.current.text = "${BpSonarManager.renderAgents.config.maxLogSize}MB"
        binding.seekBar.progress = BpSonarManager.renderAgents.config.maxLogSize.toInt()

        binding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // This runs on every progress change, whether from the user or from code, because
            // fromUser is not checked. Dragging therefore stores the value and calls sync once per
            // step.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.current.text = "${progress}MB"
                BpSonarManager.renderAgents.config.maxLogSize = progress.toShort()
                BpSonarManager.renderAgents.sync()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // Works like the log-size bar: speedLimit is shown in Mbit/s and used directly as the
        // progress value.
        binding.currentInternet.text = "${BpSonarManager.renderAgents.config.speedLimit}Mbit/s"
        binding.seekBarInternet.progress = BpSonarManager.renderAgents.config.speedLimit.toInt()

        binding.seekBarInternet.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.currentInternet.text = "${progress}Mbit/s"
                BpSonarManager.renderAgents.config.speedLimit = progress.toShort()
                BpSonarManager.renderAgents.sync()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })


        // gammaCorrection is stored as a raw 0–255 value and shown as a fraction of 255; for
        // example, 128 displays as 0.50.
        val f = BpSonarManager.renderAgents.config.gammaCorrection / 255.0

        binding.currentGamma.text = String.format(Locale.ENGLISH, "%2.2f", f)
        binding.seekBarGamma.progress = BpSonarManager.renderAgents.config.gammaCorrection.toInt()

        binding.seekBarGamma.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The same scaling is used while dragging: the label shows progress/255 and the
                // raw progress is stored.
                binding.currentGamma.text = String.format(Locale.ENGLISH, "%2.2f", progress / 255.0)
                BpSonarManager.renderAgents.config.gammaCorrection = progress.toShort()
                BpSonarManager.renderAgents.sync()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // The switch state is restored before its listener is attached, so the restore does not
        // write back to the config.
        binding.gainSwitch.isChecked = BpSonarManager.renderAgents.config.gainAssist
        binding.gainSwitch.setOnCheckedChangeListener(this::onGainAssistChecked)

        // The DHCP state lives on renderAgents itself, not inside config.
        binding.dhcpSwitch.isChecked = BpSonarManager.renderAgents.isDhcpEnabled
        binding.dhcpSwitch.setOnCheckedChangeListener(this::onDhcpChecked)

        // Called before the TextWatcher below is added, so the text it puts into customT during
        // init is not parsed back into the config.
        refreshEnvUi()
        binding.custom.setOnClickListener(this::onCustomEnvClick)
        binding.fresh.setOnClickListener(this::onFreshEnvClick)
        binding.saline.setOnClickListener(this::onSalineEnvClick)
        binding.intputEdit.setOnClickListener(this::onInputEditClick)

        // Later calls to refreshEnvUi set customT's text, which fires this watcher. The watcher
        // then parses the shown text, stores it as speedOfSound and calls sync.
        binding.customT.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field is skipped, so clearing the input leaves the stored speed
                // unchanged.
                if (TextUtils.isEmpty(s)) return
                if (s != null) {
                    val string = s.toString()
                    // Keep the custom speed of sound to at most 5 characters
                    if (string.length > 5) {
                        binding.customT.setText(string.substring(0, 5))
                        binding.customT.requestFocus()
                        binding.customT.setSelection(binding.customT.text.length)
                        return
                    }
                }


            }

            override fun afterTextChanged(s: Editable?) {

                if (!TextUtils.isEmpty(s)) {
                    // Text that does not parse as a number, such as a lone ".", is ignored instead
                    // of being stored.
                    if (s != null && s.toString().toFloatOrNull() != null) {
                        if (AppConfig.unitMode == 0) {
                            BpSonarManager.renderAgents.config.speedOfSound = s.toString().toFloat()

                        } else {
                            // Input is in imperial units; the config stores metric
                            BpSonarManager.renderAgents.config.speedOfSound =
                                CommonUtils.feetToMeters(s.toString().toFloat())

                        }
                        BpSonarManager.renderAgents.sync()
                    }

                }
            }

        })

        binding.close.setOnClickListener(this::onCloseClick)
    }

    private fun onBaClick(view: View) {
    }

    /**
     * Stores the switch state and pushes it to the device straight away.
     */
    private fun onGainAssistChecked(view: CompoundButton, isChecked: Boolean) {
        BpSonarManager.renderAgents.config.gainAssist = isChecked
        BpSonarManager.renderAgents.sync()
    }

    /**
     * Unlike the other handlers, this one stores the flag without calling sync and shows a toast
     * on every change.
     */
    private fun onDhcpChecked(view: CompoundButton, isChecked: Boolean) {
        BpSonarManager.renderAgents.isDhcpEnabled = isChecked
        Toast.makeText(context, getString(R.string.bp_dhcp_tip), Toast.LENGTH_LONG)
            .show()

    }


    /**
     * envType codes: 2 is custom, 0 is fresh water and 1 is saline, as refreshEnvUi reads them.
     * sync runs before the refresh, so the highlight matches the value just sent.
     */
    private fun onCustomEnvClick(view: View) {
        BpSonarManager.renderAgents.config.envType = 2
        BpSonarManager.renderAgents.sync()
        refreshEnvUi()
    }

    private fun onFreshEnvClick(view: View) {
        BpSonarManager.renderAgents.config.envType = 0
        BpSonarManager.renderAgents.sync()
        refreshEnvUi()
    }

    private fun onSalineEnvClick(view: View) {
        BpSonarManager.renderAgents.config.envType = 1
        BpSonarManager.renderAgents.sync()
        refreshEnvUi()
    }


    /**
     * Tapping the input container moves focus to the custom speed field.
     */
    private fun onInputEditClick(view: View) {

        binding.customT.requestFocus()
        binding.customT.requestFocus(0)
    }


    /**
     * The bp_setting_bg1 background marks the selected environment and bp_setting_bg marks the
     * others. The input container is hidden first and made visible again only in the final branch,
     * so any envType other than 0 or 1 is shown as custom.
     */
    fun refreshEnvUi() {
        binding.intputEdit.setVisibility(View.GONE)
        if (BpSonarManager.renderAgents.config.envType == 0.toShort()) {
            binding.custom.setBackgroundResource(R.drawable.bp_setting_bg)
            binding.fresh.setBackgroundResource(R.drawable.bp_setting_bg1)
            binding.saline.setBackgroundResource(R.drawable.bp_setting_bg)
        } else if (BpSonarManager.renderAgents.config.envType == 1.toShort()) {
            binding.custom.setBackgroundResource(R.drawable.bp_setting_bg)
            binding.fresh.setBackgroundResource(R.drawable.bp_setting_bg)
            binding.saline.setBackgroundResource(R.drawable.bp_setting_bg1)

        } else {
            binding.custom.setBackgroundResource(R.drawable.bp_setting_bg1)
            binding.fresh.setBackgroundResource(R.drawable.bp_setting_bg)
            binding.saline.setBackgroundResource(R.drawable.bp_setting_bg)
            binding.intputEdit.setVisibility(View.VISIBLE)
            // A unitMode of 0 selects metric display. Otherwise the stored metric speed is
            // converted with metersToFeet before it is shown.
            if (AppConfig.unitMode == 0) {
                // The speed is formatted to one decimal place. Because the watcher parses this
                // text back, the stored value takes on the shown precision.
                binding.customT.setText(
                    String.format(
                        Locale.ENGLISH,
                        "%2.1f",
                        BpSonarManager.renderAgents.config.speedOfSound
                    )
                )

                binding.unit.setText("m/s")
            } else {
                binding.unit.setText("ft/s")
                binding.customT.setText(
                    String.format(
                        Locale.ENGLISH,
                        "%2.1f",
                        CommonUtils.metersToFeet(BpSonarManager.renderAgents.config.speedOfSound)
                    )
                )
            }


        }
    }

    /**
     * Closes the panel by popping it off the navigation back stack.
     */
    private fun onCloseClick(view: View) {
        findNavController().navigateUp()
    }
}
