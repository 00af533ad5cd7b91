/*
 * Playback works through the shared sonar renderer. init turns live display off and installs a
 * callback. When the GL surface is ready, the callback opens the log, sizes the seek bar to its
 * frame count and starts reading. Seek-bar releases then seek by frame. onDestroyView pauses the
 * surface and turns live display back on.
 */
package com.evmedor.ifdive.data.bpsonar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import com.evmedor.baseui.BaseViewBindingFragment
import com.evmedor.ifdive.data.bpsonar.BpSonarManager
import com.evmedor.ifdive.databinding.FragmentBpSonarMainBinding
import com.evmedor.ifdive.databinding.PopBpMainDeleteBinding
import com.example.sonarapp.MyGLRenderer
import java.io.File

/**
 * Plays back a recorded sonar log (argument KEY_PATH) on the sonar page: the progress bar seeks by
 * frame, the delete button removes the log and returns to the list. Live data is held off while
 * the log plays.
 */
class BpSonarMainLogFragment : BaseViewBindingFragment<FragmentBpSonarMainBinding>() {

    /**
     * Looked up from BpSonarManager on every access instead of being stored in the fragment.
     */
    private val renderer: MyGLRenderer
        get() = BpSonarManager.renderAgents.getRenderer()

    lateinit var logFile: File

    override fun init() {
        logFile = File(arguments?.getString(KEY_PATH) ?: "")
        // Set before the surface is set up, and undone in onDestroyView so the live page shows
        // real-time data again.
        renderer.displayRealTimeData = false
        renderer.callback = object : MyGLRenderer.RendererCallback {
            override fun onSurfaceReady() {
                // openLogFile returns the number of frames in the log, which becomes the seek
                // bar's maximum.
                val frames = renderer.openLogFile(renderer.clientPtrl, logFile.path)
                // Posted through the view so the seek bar is touched on the UI thread; the null
                // check skips the update if the view was destroyed before the post ran.
                view?.post { if (view != null) binding.progress.max = frames.toInt() }
                // Reading starts only after the file has been opened on the same client pointer.
                renderer.readDataFromFile(renderer.clientPtrl)
            }

            override fun onUserConfig(deviceIp: String?, hostIp: String?, useNmea: Boolean) {
            }

            override fun onSocketData(bytes: ByteArray, length: Int) {
            }
        }
        // The callback is installed above before the surface is set up here.
        BpSonarMainFragment.setupSurface(binding.GLSurfaceView, renderer)
        BpSonarMainFragment.setupPalettes(binding.chooseColor, renderer)
        binding.name.text = logFile.name
        binding.speed.text = BpSonarManager.formatSize(logFile.length())
        // Hides the recording and settings controls, which have no use while playing a file.
        binding.video.visibility = View.GONE
        binding.recording.visibility = View.GONE
        binding.red.visibility = View.GONE
        binding.settting.visibility = View.GONE
        binding.setting2.visibility = View.GONE
        binding.bottomRecycle.visibility = View.GONE

        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Seeks once, when the thumb is released, rather than on every progress change;
            // progress runs from 0 to the frame count.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                renderer.seekByFrame(renderer.clientPtrl, binding.progress.progress)
            }
        })
        binding.delete.setOnClickListener { showDeletePop(it) }
        binding.back.setOnClickListener { findNavController().navigateUp() }
    }

    private fun showDeletePop(anchor: View) {
        val pop = PopBpMainDeleteBinding.inflate(LayoutInflater.from(context))
        // A focusable popup sized to its content, anchored under the delete button.
        val window = PopupWindow(pop.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        pop.textView5.setOnClickListener {
            window.dismiss()
            deleteLog()
        }
        window.showAsDropDown(anchor)
    }

    /**
     * The result of delete() is not checked; the fragment navigates up either way.
     */
    fun deleteLog() {
        logFile.delete()
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // The surface is paused before the superclass tears the view down.
        binding.GLSurfaceView.onPause()
        renderer.displayRealTimeData = true
        super.onDestroyView()
    }

    companion object {
        const val KEY_PATH = "path"

        /**
         * Builds the arguments that init reads back under KEY_PATH.
         */
        fun args(file: File) = Bundle().apply { putString(KEY_PATH, file.path) }
    }
}
