/*
 * Gives an activity a view binding picked by its type argument: onCreate reads the subclass's
 * generic superclass, calls the binding class's static inflate(LayoutInflater) and sets the
 * binding's root as content. The binding is held only from onCreate to onDestroy; reading binding
 * outside that span throws.
 */
package com.evmedor.baseui

import android.os.Bundle
import android.support.annotation.Keep
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

@Keep
abstract class BaseViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    abstract fun init()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding class is the first type argument; its generated static inflate method creates the binding.
        val aClass =
            (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val inflate = aClass.getMethod("inflate", LayoutInflater::class.java)
        _binding = inflate.invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // init runs after setContentView, so subclasses can use binding and its views there.
        init()
    }

    public override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
