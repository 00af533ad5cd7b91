/*
 * Builds a fragment's view binding by reflection on its first type argument in onCreateView and
 * clears it in onDestroyView, so binding is readable only between those calls, and init runs from
 * onViewCreated. It also offers show and dismiss helpers that add this fragment to a container or
 * remove it in a FragmentManager transaction.
 */
package com.evmedor.baseui

import android.os.Bundle
import android.support.annotation.IdRes
import android.support.annotation.Keep
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

@Keep
abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment(){

    @JvmField
    val TAG: String = javaClass.name

    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    abstract fun init()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val genericSuperclass = javaClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            // The binding class is the first type argument; its generated static inflate method creates the binding.
            val aClass: Class<VB> =
                genericSuperclass.actualTypeArguments[0] as Class<VB>
            val inflate = aClass.getMethod(
                "inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
            _binding = inflate.invoke(null, inflater, container, false) as VB
        }
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Adds the fragment under the given tag; with addToBackStack true the transaction is recorded
     * without a name, so popping the back stack removes the fragment again.
     */
    open fun show(@IdRes containerViewId: Int, addToBackStack: Boolean, manager: FragmentManager, tag: String) {
        manager.beginTransaction().also {
            it.add(containerViewId, this, tag)
            if (addToBackStack) it.addToBackStack(null)
        }.commit()
    }

    open fun dismiss(animate: Boolean) {
        // fragmentManager is null when the fragment is not attached, so dismiss then throws.
        fragmentManager!!.beginTransaction().remove(this).also {
            // With animate true the removal commits even after state has been saved; with false,
            // commit throws in that case.
            if (animate) it.commitAllowingStateLoss() else it.commit()
        }
    }

    open fun show(@IdRes containerViewId: Int, manager: FragmentManager, tag: String) {
        manager.beginTransaction().add(containerViewId, this, tag).commit()
    }

    open fun dismiss() {
        dismiss(false)
    }

    open fun onSupportBackPressed(): Boolean {
        return true
    }

    open fun isAddStack(): Boolean {
        return true
    }
}
