/*
 * Fragment counterpart of the activity base. It reads parameters in onCreate and inflates the
 * data-bound layout in onCreateView. Only in onViewCreated does it create the ViewModel from the
 * subclass's second type argument, bind it, wire the UI-change observers and then call
 * initViewObservable. Because the observers use viewLifecycleOwner, they are removed when the view
 * is destroyed and registered again each time the view is recreated.
 */
package com.galnotia.master.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : RxFragment(), ParamInitializer {

    open var binding: V? = null
    open var viewModelId = 0
    /**
     * Typed VM here, so subclasses can use their own ViewModel without a cast; null until
     * onViewCreated.
     */
    open var viewModel: VM? = null

    /**
     * Scoped to this fragment rather than its activity, so each fragment instance gets its own
     * ViewModel, which survives view recreation.
     */
    private fun <T : ViewModel> createViewModel(fragment: Fragment?, cls: Class<T>?): T {
        return ViewModelProvider(fragment!!).get(cls!!)
    }

    private fun initViewDataBinding(savedInstanceState: Bundle?) {
        viewModelId = initVariableId()
        //ViewModel根据class文件创建
        val type = javaClass.genericSuperclass
        var viewModelClass: Class<BaseViewModel>? = null
        if (type is ParameterizedType) {
            // For class FooFragment : BaseFragment<FooBinding, FooViewModel>, index 1 is
            // FooViewModel. Without a parameterized direct superclass, a plain BaseViewModel is
            // created.
            viewModelClass = type.actualTypeArguments[1] as Class<BaseViewModel>
        } else {
            viewModelClass = BaseViewModel::class.java
        }
        // This runs from onViewCreated, after onCreateView has set binding, so the setVariable
        // below reaches the inflated layout.
        this.viewModel = createViewModel(this, viewModelClass) as VM?
        binding?.setVariable(viewModelId, this.viewModel)
        binding?.lifecycleOwner = this
        lifecycle.addObserver(viewModel!!)
        viewModel?.setLifecycleProvider(this)
    }

    /**
     * Handles the same events as the activity, but finish, result and back actions go to the host
     * activity. They are skipped when activity is null.
     */
    private fun registerUIChangeLivaDataCallBack() {
        //跳入新页面
        viewModel?.getUiChangeLiveData()?.getNavigationLiveData()?.observe(viewLifecycleOwner) {
            it?.run {
                // Same payload rules: CLASS and REQUEST are required casts, and BUNDLE is
                // optional.
                val clz: Class<*> = it["CLASS"] as Class<*>
                val intent = Intent(this@BaseFragment.activity, clz)
                val bundle: Bundle? = it["BUNDLE"] as? Bundle
                bundle?.apply {
                    intent.putExtras(bundle)
                }
                // Starting from the fragment routes the result back to this fragment's
                // onActivityResult, which forwards it to the ViewModel.
                this@BaseFragment.startActivityForResult(intent, it["REQUEST"] as Int)
            }
        }
        //关闭界面
        viewModel?.getUiChangeLiveData()?.getRequestCodeLiveData()?.observe(viewLifecycleOwner){
            it?.run {
                activity?.setResult(it)
                activity?.finish()
            }
        }
        viewModel?.getUiChangeLiveData()?.getFinishLiveData()?.observe(viewLifecycleOwner){
            activity?.finish();
        }
        //关闭上一层
        viewModel?.getUiChangeLiveData()?.getDismissLiveData()?.observe(viewLifecycleOwner){
            activity?.onBackPressed()
        }
        viewModel?.getUiChangeLiveData()?.getToastLiveData()?.observe(viewLifecycleOwner){ map ->
            map?.run {
                val intent = Intent();
                if (!map.isEmpty()) {
                    val keys = map.keys
                    for (key in keys) {
                        intent.putExtra(key, map[key])
                    }
                }
                // Sets the host activity's result from the map without finishing it.
                activity?.setResult(Activity.RESULT_OK, intent);
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // At this point binding and viewModel are still null, so initParam can only use arguments
        // and the saved state.
        initParam(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(savedInstanceState), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewDataBinding(savedInstanceState)
        registerUIChangeLivaDataCallBack()
        initViewObservable()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }

    abstract override fun initParam(savedInstanceState: Bundle?)

    abstract fun initViewObservable()

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    abstract fun initContentView(savedInstanceState: Bundle?): Int

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    abstract fun initVariableId(): Int
}
