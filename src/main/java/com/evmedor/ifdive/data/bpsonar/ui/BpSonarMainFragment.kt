/*
 * The renderer belongs to BpSonarManager.renderAgents, which creates it on first use and keeps it
 * beyond this page. init switches it to live data and routes its outgoing socket bytes to
 * BpSonarManager.sendData. It then binds it to the GL surface and installs a connection listener
 * that only measures throughput. The palette, flip and recording actions call the renderer's
 * native methods with its clientPtrl handle. onDestroyView stops any recording, drops the listener
 * and pauses the surface, in that order.
 */
package com.evmedor.ifdive.data.bpsonar.ui

import android.opengl.GLSurfaceView
import android.os.SystemClock
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.evmedor.baseui.BaseViewBindingFragment
import com.evmedor.ifdive.R
import com.evmedor.ifdive.data.bpsonar.BpSonarManager
import com.evmedor.ifdive.databinding.FragmentBpSonarMainBinding
import com.evmedor.ifdive.databinding.ItemBpSonarColorMainBinding
import com.evmedor.ifdive.databinding.ItemBpSonarMainBinding
import com.evmedor.network.connection.ConnectionListener
import com.example.sonarapp.MyGLRenderer

/**
 * Live multibeam sonar page: renders what the sonar sends over its TCP link, lets the user pick a
 * palette, flip the view, record a log and open the setting and parameter pages.
 */
class BpSonarMainFragment : BaseViewBindingFragment<FragmentBpSonarMainBinding>() {

    /**
     * A getter rather than a stored value, so each use asks renderAgents, which returns the same
     * instance once it has been created.
     */
    private val renderer: MyGLRenderer
        get() = BpSonarManager.renderAgents.getRenderer()

    private var isRecording = false
    private var receivedBytes = 0L
    private var speedStart = 0L

    override fun init() {
        renderer.displayRealTimeData = true
        renderer.callback = object : MyGLRenderer.RendererCallback {
            override fun onSurfaceReady() {
                // Logs recorded by the renderer land in the same bp directory that
                // BpLogListFragment lists.
                renderer.setLogDirectory(renderer.clientPtrl, BpSonarManager.getBpDirectory().path)
                // A new client starts from the stored settings, then asks for the first ping.
                BpSonarManager.renderAgents.sync()
                BpSonarManager.renderAgents.sendParams()
            }

            override fun onUserConfig(deviceIp: String?, hostIp: String?, useNmea: Boolean) {
            }

            override fun onSocketData(bytes: ByteArray, length: Int) {
                // Bytes the native client wants to send go unchanged to the sonar's TCP link.
                BpSonarManager.sendData(bytes, length)
            }
        }
        setupSurface(binding.GLSurfaceView, renderer)
        binding.name.text = getString(R.string.docking_bp_sonar) + " " + BpSonarManager.ip
        // These start hidden; toggleRecording shows recording and red only while a log is being
        // written.
        binding.progress.visibility = View.GONE
        binding.delete.visibility = View.GONE
        binding.recording.visibility = View.GONE
        binding.red.visibility = View.GONE

        setupPalettes(binding.chooseColor, renderer)
        binding.bottomRecycle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.bottomRecycle.adapter = ToolAdapter()

        // The speed line shows what the TCP link delivers, once a second.
        speedStart = SystemClock.elapsedRealtime()
        // BpSonarManager holds one listener at a time; onDestroyView clears it again.
        BpSonarManager.listener = object : ConnectionListener {
            override fun onConnectError(msg: String?) {
            }

            override fun onIpDisconnected() {
            }

            override fun onIpConnected() {
            }

            override fun onPacketReceived(data: ByteArray?, len: Int) {
                receivedBytes += len
                val now = SystemClock.elapsedRealtime()
                if (now - speedStart >= 1000) {
                    // Bytes per second over the window: for example, 3,000,000 bytes in 1,500 ms
                    // gives 3,000,000*1000/1500 = 2,000,000 before formatting. A window closes
                    // only when a packet arrives at least 1000 ms after it began.
                    val text = BpSonarManager.formatSize(receivedBytes * 1000 / (now - speedStart)) + "/s"
                    receivedBytes = 0
                    speedStart = now
                    // The label is set on the UI thread through post, and skipped if the view is
                    // gone by the time the runnable runs.
                    view?.post { if (view != null) binding.speed.text = text }
                }
            }
        }

        binding.video.setOnClickListener { toggleRecording() }
        binding.settting.setOnClickListener { findNavController().navigate(R.id.bp_sonar_setting) }
        binding.setting2.setOnClickListener { findNavController().navigate(R.id.bp_sonar_param) }
        binding.small.setOnClickListener { toggleFold() }
        binding.zhedie.setOnClickListener { toggleFold() }
        // inclusive true pops this page itself as well, not just what lies above it.
        binding.back.setOnClickListener { findNavController().popBackStack(R.id.bp_sonar_main, true) }
    }

    private fun toggleFold() {
        // All three panels follow botom's state, so they end up in step even if they differed
        // before.
        val shown = binding.botom.visibility == View.VISIBLE
        binding.botom.visibility = if (shown) View.GONE else View.VISIBLE
        binding.chooseColor.visibility = if (shown) View.GONE else View.VISIBLE
        binding.bottomRecycle.visibility = if (shown) View.GONE else View.VISIBLE
    }

    /**
     * A log needs at least BpSonarManager.minSiza of free space; without it nothing is recorded.
     */
    fun toggleRecording() {
        if (!isRecording) {
            if (!BpSonarManager.hasEnoughFreeSpace()) {
                Toast.makeText(context, R.string.bp_no_space, Toast.LENGTH_LONG).show()
                return
            }
            // The native client writes the log into the directory set in onSurfaceReady.
            renderer.startRecordLog(renderer.clientPtrl)
            isRecording = true
        } else {
            renderer.stopRecordLog(renderer.clientPtrl)
            isRecording = false
        }
        binding.recording.visibility = if (isRecording) View.VISIBLE else View.GONE
        binding.red.visibility = if (isRecording) View.VISIBLE else View.GONE
    }

    fun isRecording(): Boolean = isRecording

    override fun onDestroyView() {
        // Stopping through toggleRecording closes the log and keeps isRecording and the markers
        // consistent before the surface pauses.
        if (isRecording) {
            toggleRecording()
        }
        BpSonarManager.listener = null
        // Only the GL surface pauses; the renderer lives on in renderAgents.
        binding.GLSurfaceView.onPause()
        super.onDestroyView()
    }

    private inner class ToolAdapter : RecyclerView.Adapter<BindingHolder<ItemBpSonarMainBinding>>() {
        /**
         * Position 0 flips along X and position 1 along Y, matched by index in onBindViewHolder.
         */
        private val icons = intArrayOf(R.mipmap.camerasetting_ic_flip1, R.mipmap.camerasetting_ic_flip2)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(ItemBpSonarMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = icons.size

        override fun onBindViewHolder(holder: BindingHolder<ItemBpSonarMainBinding>, position: Int) {
            holder.binding.img.setImageResource(icons[position])
            holder.binding.img.setOnClickListener {
                if (position == 0) renderer.viewFlipX(renderer.clientPtrl) else renderer.viewFlipY(renderer.clientPtrl)
            }
        }
    }

    companion object {
        /** Swatches of the renderer's palettes, in palette id order. */
        private val PALETTE_COLORS = intArrayOf(0xFFFFB300.toInt(), 0xFFBDBDBD.toInt(), 0xFF2196F3.toInt(), 0xFF43A047.toInt())

        /**
         * Kept in the companion so it needs no fragment instance; GLSurfaceView requires the GLES
         * version to be set before setRenderer.
         */
        fun setupSurface(surface: GLSurfaceView, renderer: MyGLRenderer) {
            surface.setEGLContextClientVersion(2)
            surface.setRenderer(renderer)
        }

        fun setupPalettes(list: RecyclerView, renderer: MyGLRenderer) {
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = object : RecyclerView.Adapter<BindingHolder<ItemBpSonarColorMainBinding>>() {
                // The highlighted swatch is kept only in this adapter and starts at 0 each time;
                // it is not read back from the renderer.
                var selected = 0

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    BindingHolder(ItemBpSonarColorMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

                override fun getItemCount() = PALETTE_COLORS.size

                override fun onBindViewHolder(holder: BindingHolder<ItemBpSonarColorMainBinding>, position: Int) {
                    holder.binding.img.setBackgroundColor(PALETTE_COLORS[position])
                    // Swatches that are not selected are dimmed to 40% opacity.
                    holder.binding.img.alpha = if (position == selected) 1f else 0.4f
                    holder.binding.img.setOnClickListener {
                        selected = position
                        // The list position is passed as the palette id, matching the
                        // PALETTE_COLORS order.
                        renderer.paletteColorChange(renderer.clientPtrl, position)
                        // A full redraw dims the old swatch and brightens the new one.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}

/**
 * A generic holder for view-binding rows, used by the adapters here and in BpLogListFragment; the
 * binding's root serves as the item view.
 */
class BindingHolder<VB : androidx.viewbinding.ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
