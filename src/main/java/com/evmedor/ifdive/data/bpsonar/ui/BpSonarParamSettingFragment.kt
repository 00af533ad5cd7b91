/*
 * Shows a sonar settings panel where the user picks a demand mode (2 via high, 1 via lows), a
 * range step and a gain percentage. Every control reads and writes the same params object from
 * BpSonarManager.renderAgents.currentParams() and pushes it with sendParams. init sizes the panel
 * for the screen class, then calls refreshDemandView so the mode's buttons, range labels and seek
 * bar maximum are set before the range bar gets its progress. Both seek bars update their labels
 * live while dragging, and only store and send a value when the touch is released.
 */
package com.evmedor.ifdive.data.bpsonar.ui

import android.arch.lifecycle.ViewModelProviders
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import com.evmedor.baseui.BaseViewBindingFragment
import com.evmedor.ifdive.R
import com.evmedor.ifdive.data.bpsonar.BpSonarManager
import com.evmedor.ifdive.data.bpsonar.model.BpSonarViewModel
import com.evmedor.ifdive.databinding.FragmentBpSonarPraramSettingBinding
import com.evmedor.ifdive.utils.CommonUtils

/**
 * BpSonarParamSettingFragment  声纳参数设置
 */
class BpSonarParamSettingFragment : BaseViewBindingFragment<FragmentBpSonarPraramSettingBinding>() {

    /**
     * Fragment-scoped instance assigned in init; because it is lateinit, reading it before init
     * runs throws.
     */
    lateinit var bpSonarViewModel: BpSonarViewModel

    override fun init() {
        // Large screens stretch the panel to fill its parent, with a top margin and equal side
        // margins; other screens get a fixed size.
        if (CommonUtils.isLargeScreen(context)) {
            val top = context!!.resources.getDimension(R.dimen._62dp).toInt()
            val margin = context!!.resources.getDimension(R.dimen._190dp).toInt()
            binding.root1.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.BOTTOM.or(Gravity.CENTER)
                    topMargin = top
                    marginStart = margin
                    marginEnd = margin
                }
        } else {
            val width = context!!.resources.getDimension(R.dimen.dp_420).toInt()
            val height = context!!.resources.getDimension(R.dimen.dp_330).toInt()
            binding.root1.layoutParams =
                FrameLayout.LayoutParams(width, height).apply {
                    gravity = Gravity.BOTTOM.or(Gravity.CENTER)
                }
        }
        // Scoped to this fragment, so it is cleared when the fragment is destroyed.
        bpSonarViewModel = ViewModelProviders.of(this).get(BpSonarViewModel::class.java)

        // Runs before the range bar's progress is restored so the bar's max already fits the
        // stored mode.
        refreshDemandView()

        binding.high.setOnClickListener {
            // The mode is stored, sent, and then the panel is redrawn for it.
            BpSonarManager.renderAgents.currentParams().setDemand(2)
            BpSonarManager.renderAgents.sendParams()
            refreshDemandView()
        }

        binding.lows.setOnClickListener {
            BpSonarManager.renderAgents.currentParams().setDemand(1)
            BpSonarManager.renderAgents.sendParams()
            refreshDemandView()
        }

        // The stored range is a short, so it is converted to the bar's Int progress.
        binding.seekBarDistance.progress = BpSonarManager.renderAgents.currentParams().demandRange.toInt()
        binding.currentDistance.text = BpSonarManager.getRangeText(
            BpSonarManager.renderAgents.currentParams().demandRange.toInt(), BpSonarManager.renderAgents.currentParams().demand.toInt()
        )


        binding.seekBarDistance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label follows the drag using the current mode, but params stay unchanged
                // until release.
                binding.currentDistance.text = BpSonarManager.getRangeText(progress, BpSonarManager.renderAgents.currentParams().demand.toInt())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Storing and sending only on release gives one send per drag instead of one per
                // progress step.
                BpSonarManager.renderAgents.currentParams().setDemandRange(binding.seekBarDistance.progress)
                BpSonarManager.renderAgents.sendParams()
            }

        })

        binding.gainSeekBar.progress = BpSonarManager.renderAgents.currentParams().demandGain.toInt()
        // The label shows the stored gain with a percent sign, e.g. 40 shows "40%".
        binding.gain.text = "${BpSonarManager.renderAgents.currentParams().demandGain}%"
        binding.gainSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.gain.text = "${progress}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // As with range, gain is stored and sent once, when the touch ends.
                BpSonarManager.renderAgents.currentParams().setDemandGain(binding.gainSeekBar.progress)
                BpSonarManager.renderAgents.sendParams()
            }

        })

        // Intercepts clicks on the panel background
        binding.ba.setOnClickListener {

        }

        binding.close.setOnClickListener {
            // Closes the panel by popping back in the navigation stack.
            findNavController().navigateUp()
        }
    }


    /**
     * Mode 2 highlights high, uses the range texts for false and caps the bar at 10; any other
     * demand value highlights lows, uses the range texts for true and allows 11.
     */
    fun refreshDemandView() {
        if (BpSonarManager.renderAgents.currentParams().demand == 2.toShort()) {
            binding.lows.setBackgroundResource(R.drawable.bp_setting_bg)
            binding.high.setBackgroundResource(R.drawable.bp_setting_bg1)
            binding.minDistance.text = BpSonarManager.getMinRangeText(false)
            binding.maxDistance.text = BpSonarManager.getMaxRangeText(false)
            binding.seekBarDistance.max = 10
            // Clamp the range to the smaller maximum of this mode
            if (BpSonarManager.renderAgents.currentParams().demandRange == 11.toShort()) {
                // Updates both the bar and the stored params, so a range of 11 kept from the other
                // mode becomes 10.
                binding.seekBarDistance.progress = 10
                BpSonarManager.renderAgents.currentParams().demandRange = 10
            }

        } else {
            binding.lows.setBackgroundResource(R.drawable.bp_setting_bg1)
            binding.high.setBackgroundResource(R.drawable.bp_setting_bg)
            binding.minDistance.text = BpSonarManager.getMinRangeText(true)
            binding.maxDistance.text = BpSonarManager.getMaxRangeText(true)
            binding.seekBarDistance.max = 11
        }
    }

}
