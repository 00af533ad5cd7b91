/*
 * Builds a dialog fragment's view binding by reflection on its first type argument in
 * onCreateView, using the three-argument inflate with attach set to false, and clears it in
 * onDestroyView. onViewCreated then makes the dialog non-cancelable, removes dimming, paints the
 * window with backgroundColor and calls init, so subclasses set up views there. The Callback field
 * defaults to null, and both overridable flags return true.
 */
package com.evmedor.baseui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.annotation.Keep
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

@Keep
abstract class BaseViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    @JvmField
    val TAG: String = javaClass.name

    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    abstract fun init()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val genericSuperclass = javaClass.genericSuperclass
        // If the subclass does not extend this class with a concrete type argument, no binding is
        // created and the binding getter below throws.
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

    /**
     * Read in onViewCreated, so it must be set before the view is created; the default 0 gives a
     * fully transparent window background.
     */
    var backgroundColor = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        dialog.window!!.setDimAmount(0f)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(backgroundColor))
        init()
    }

    var callback: Callback<DialogFragment>? = null

    public interface Callback<T> {
        fun onConfirm(value: T)
        fun onCancel(value: T)
    }

    open fun onSupportBackPressed(): Boolean {
        return true
    }

    open fun isAddStack(): Boolean {
        return true
    }
}
