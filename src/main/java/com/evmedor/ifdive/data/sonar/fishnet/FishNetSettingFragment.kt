/*
 * Shows one adjustable row per cage-run parameter. init reads each parameter's current value from
 * FishNetManager, turns it into a clamped level, and stores it in a FishNetConfig. It then
 * rebuilds the row list from those configs. The seek bar only updates the value text while it is
 * dragged. Releasing the bar, or tapping minus or plus, goes through setLevel, which stores the
 * new level in the config and sends the value through the FishNetManager setter chosen by the
 * config's key.
 */
package com.evmedor.ifdive.data.sonar.fishnet

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import com.evmedor.baseui.BaseViewBindingFragment
import com.evmedor.ifdive.R
import com.evmedor.ifdive.databinding.FragmentFishNetSettingBinding
import com.evmedor.ifdive.databinding.ItemFishNetSettingBinding
import java.util.Locale

/**
 * The cage run's parameters (DIS_CAGE_VELY, DIS_CAGE_VELZ, DIS_CAGE_Z_STEP, DIS_CAGE_X_CM), one
 * row each. A row's value is level * weight, with level 0..count; minus, plus and the end of a
 * drag write the value to the drone through FishNetManager.
 */
class FishNetSettingFragment : BaseViewBindingFragment<FragmentFishNetSettingBinding>() {
    lateinit var viewModel: FishNetSettingViewModel
    /**
     * Cleared at the start of init, together with the row views, so running init again rebuilds
     * the rows rather than adding to them.
     */
    val configs = ArrayList<FishNetConfig>()

    override fun init() {
        // viewModel is assigned only when the fragment has an activity; the close button below
        // relies on it.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(FishNetSettingViewModel::class.java)
        }
        val manager = FishNetManager.getInstance()
        configs.clear()
        // The maximum is weight times count: 0.05 × 20 = 1.00 m/s for both speeds, 0.1 × 30 = 3.0
        // m for the step, and 10 × 30 = 300 cm.
        configs.add(config(manager.velYKey, R.string.fish_net_vel_y, 0.05, 20, manager.velY.value, 0))
        configs.add(config(manager.velZKey, R.string.fish_net_vel_z, 0.05, 20, manager.velZ.value, 1))
        configs.add(config(manager.zStepKey, R.string.fish_net_z_step, 0.1, 30, manager.zStep.value, 2))
        configs.add(config(manager.xCmKey, R.string.fish_net_x_cm, 10.0, 30, manager.xCm.value, 3))
        binding.llFishNetSettingItems.removeAllViews()
        for (config in configs) {
            addRow(config)
        }
        binding.ivFishNetSettingClose.setOnClickListener {
            viewModel.hideSetting()
        }
    }

    private fun config(key: String, label: Int, weight: Double, count: Int, value: Double, index: Int): FishNetConfig {
        // For example, a stored 0.37 with weight 0.05 gives 7.4, which rounds to level 7 and
        // displays as 0.35. Values beyond count·weight clamp to count, and negative values clamp
        // to 0.
        val level = Math.round(value / weight).toInt().coerceIn(0, count)
        return FishNetConfig(key, getString(label), weight, level, count, 0, index)
    }

    private fun addRow(config: FishNetConfig) {
        val row = ItemFishNetSettingBinding.inflate(LayoutInflater.from(context), binding.llFishNetSettingItems, false)
        row.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.llFishNetSettingItems.addView(row.root)
        row.tvFishNetName.text = config.label
        // With max equal to count, the bar's progress is the level itself, so no conversion is
        // needed between the two.
        row.seekbarFishNetSetting.max = config.count
        row.seekbarFishNetSetting.progress = config.level
        row.tvFishNetValue.text = valueText(config, config.level)
        row.seekbarFishNetSetting.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Dragging only redraws the text; nothing reaches the drone until the finger
                // lifts.
                row.tvFishNetValue.text = valueText(config, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                setLevel(config, row.seekbarFishNetSetting.progress)
            }
        })
        row.ivMinus.setOnClickListener {
            setLevel(config, config.level - 1)
            // setLevel runs first, so at either end the clamped level is unchanged and the bar
            // stays put. A real change moves the bar, and its onProgressChanged listener refreshes
            // the value text.
            row.seekbarFishNetSetting.progress = config.level
        }
        row.ivPlus.setOnClickListener {
            setLevel(config, config.level + 1)
            row.seekbarFishNetSetting.progress = config.level
        }
    }

    private fun valueText(config: FishNetConfig, level: Int): String {
        val value = level * config.weight
        // The unit is chosen by key: the x distance in whole centimetres, the z step in metres to
        // one decimal, and anything else as m/s to two decimals (level 7 of a speed shows
        // "0.35m/s").
        return if (config.name == FishNetManager.getInstance().xCmKey) {
            String.format(Locale.ENGLISH, "%.0fcm", value)
        } else if (config.name == FishNetManager.getInstance().zStepKey) {
            String.format(Locale.ENGLISH, "%.1fm", value)
        } else {
            String.format(Locale.ENGLISH, "%.2fm/s", value)
        }
    }

    /**
     * Clamps the level to 0..count and sends the value when it changed.
     */
    fun setLevel(config: FishNetConfig, level: Int) {
        val clamped = level.coerceIn(0, config.count)
        // An unchanged level returns early, so a minus tap at 0 or a drag released where it began
        // sends nothing.
        if (clamped == config.level) {
            return
        }
        config.level = clamped
        val value = clamped * config.weight
        val manager = FishNetManager.getInstance()
        // The level has already been stored, so a key matching none of the four still changes the
        // config but sends nothing.
        when (config.name) {
            manager.velYKey -> manager.setVelY(value)
            manager.velZKey -> manager.setVelZ(value)
            manager.zStepKey -> manager.setZStep(value)
            manager.xCmKey -> manager.setXCm(value)
        }
    }
}
