/*
 * A three-step guide overlay for the fishnet screen that shows one control at a time: exit, then
 * setting, then pause. At each step that control's row, triangle pointer and dialog are shown. The
 * next buttons move forward, and setting can go back to exit. Pause has no back button; its two
 * buttons are the only ones that close the guide. The view model is shared through the host
 * activity, so changes to isShowGuide reach any observer on that activity.
 */
package com.evmedor.ifdive.data.sonar.fishnet

import android.arch.lifecycle.ViewModelProviders
import android.view.View
import com.evmedor.baseui.BaseViewBindingFragment
import com.evmedor.ifdive.databinding.FragmentFishNetGuideBinding

class FishNetGuideFragment : BaseViewBindingFragment<FragmentFishNetGuideBinding>() {
    lateinit var viewModel: FishNetGuideViewModel
    override fun init() {
        activity?.let {
            // Scoped to the activity rather than the fragment, so every fragment of the same
            // activity gets this same instance. When activity is null the property stays
            // unassigned, and the next line throws.
            viewModel = ViewModelProviders.of(it).get(FishNetGuideViewModel::class.java)
        }
        // postValue delivers asynchronously on the main thread, so observers see true after init
        // returns.
        viewModel.isShowGuide.postValue(true)
        binding.tvExitNext.setOnClickListener {
            showSettingStep()
        }
        binding.tvSettingNext.setOnClickListener {
            showPauseStep()
        }
        binding.tvSettingPrevious.setOnClickListener {
            showExitStep()
        }
        binding.tvPauseDontRemind.setOnClickListener {
            // Unlike the Knew button, this goes through hideGuide instead of posting false
            // directly.
            viewModel.hideGuide()
        }
        binding.tvPauseKnew.setOnClickListener {
            viewModel.isShowGuide.postValue(false)
        }
    }

    /**
     * INVISIBLE keeps the rows' layout space so the highlighted controls don't shift. GONE removes
     * triangles and dialogs from layout entirely.
     */
    fun showSettingStep() {
        binding.llFishNetExit.visibility = View.INVISIBLE
        binding.llFishNetSetting.visibility = View.VISIBLE
        binding.llFishNetPause.visibility = View.INVISIBLE

        binding.viewExitTriangle.visibility = View.GONE
        binding.llExitDialog.visibility = View.GONE

        binding.viewSettingTriangle.visibility = View.VISIBLE
        binding.llSettingDialog.visibility = View.VISIBLE

        binding.viewPauseTriangle.visibility = View.GONE
        binding.llPauseDialog.visibility = View.GONE
    }

    fun showPauseStep() {
        binding.llFishNetExit.visibility = View.INVISIBLE
        binding.llFishNetSetting.visibility = View.INVISIBLE
        binding.llFishNetPause.visibility = View.VISIBLE

        binding.viewExitTriangle.visibility = View.GONE
        binding.llExitDialog.visibility = View.GONE

        binding.viewSettingTriangle.visibility = View.GONE
        binding.llSettingDialog.visibility = View.GONE

        binding.viewPauseTriangle.visibility = View.VISIBLE
        binding.llPauseDialog.visibility = View.VISIBLE
    }

    /**
     * Sets all nine views like the other step methods, so the result doesn't depend on which step
     * came before.
     */
    fun showExitStep() {
        binding.llFishNetExit.visibility = View.VISIBLE
        binding.llFishNetSetting.visibility = View.INVISIBLE
        binding.llFishNetPause.visibility = View.INVISIBLE

        binding.viewExitTriangle.visibility = View.VISIBLE
        binding.llExitDialog.visibility = View.VISIBLE

        binding.viewPauseTriangle.visibility = View.GONE
        binding.llPauseDialog.visibility = View.GONE

        binding.viewSettingTriangle.visibility = View.GONE
        binding.llSettingDialog.visibility = View.GONE
    }
}
