/*
 * refresh rebuilds the logs list from the plain files of BpSonarManager's bp directory, sorts it,
 * and tells the adapter to redraw; the adapter reads that same list for its count and rows. The
 * change button is the only thing that flips isEditing. The flag is read both at bind time and at
 * click time, so the full redraw after a toggle updates every row's label and action.
 */
package com.evmedor.ifdive.data.bpsonar.ui

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.evmedor.baseui.BaseViewBindingFragment
import com.evmedor.ifdive.R
import com.evmedor.ifdive.data.bpsonar.BpSonarManager
import com.evmedor.ifdive.databinding.FragmentBpLogListBinding
import com.evmedor.ifdive.databinding.ItemBpLogListBinding
import java.io.File

/**
 * The sonar logs in the phone's bp directory, newest first. A row opens its log for playback; the
 * edit button turns each row's button into a delete button.
 */
class BpLogListFragment : BaseViewBindingFragment<FragmentBpLogListBinding>() {

    private val logs = ArrayList<File>()
    var isEditing = false
        private set

    override fun init() {
        binding.name.setText(R.string.bp_log_title)
        binding.logList.layoutManager = LinearLayoutManager(context)
        binding.logList.adapter = LogAdapter()
        binding.change.setOnClickListener {
            isEditing = !isEditing
            binding.logList.adapter?.notifyDataSetChanged()
        }
        binding.close.setOnClickListener { findNavController().navigateUp() }
        refresh()
    }

    fun refresh() {
        logs.clear()
        // listFiles returns null for a missing or unreadable directory, and then the list stays
        // empty; subdirectories are skipped.
        BpSonarManager.getBpDirectory().listFiles()?.filter { it.isFile }?.let { logs.addAll(it) }
        // A larger lastModified value sorts ahead, so the most recently written log is row 0.
        logs.sortByDescending { it.lastModified() }
        binding.logList.adapter?.notifyDataSetChanged()
    }

    fun getLogs(): List<File> = logs

    private inner class LogAdapter : RecyclerView.Adapter<BindingHolder<ItemBpLogListBinding>>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(ItemBpLogListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = logs.size

        override fun onBindViewHolder(holder: BindingHolder<ItemBpLogListBinding>, position: Int) {
            val file = logs[position]
            holder.binding.name.text = file.name
            holder.binding.size.text = BpSonarManager.formatSize(file.length())
            holder.binding.buton.setText(if (isEditing) R.string.delete else R.string.bp_log_play)
            holder.binding.buton.setOnClickListener {
                if (isEditing) {
                    // Instead of removing the row, refresh rereads the directory, so the list
                    // shows whatever remains on disk.
                    file.delete()
                    refresh()
                } else {
                    open(file)
                }
            }
            // Tapping the row opens the log even while editing; only the button switches to
            // delete.
            holder.binding.root.setOnClickListener { open(file) }
        }
    }

    private fun open(file: File) {
        // The file travels to the playback page in the arguments built by
        // BpSonarMainLogFragment.args.
        findNavController().navigate(R.id.bp_sonar_main2, BpSonarMainLogFragment.args(file))
    }
}
