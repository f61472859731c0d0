/*
 * Base for data-bound, ViewModel-driven screens. onCreate styles the status bar, inflates the
 * layout through data binding, creates the ViewModel from the subclass's second type argument and
 * sets it on the binding under the id the subclass supplies. It then lets the subclass read its
 * parameters and wires observers that turn ViewModel events into navigation, result and finish
 * calls. Each created activity is added to the application's activityList and removed again in
 * onDestroy.
 */
package com.galnotia.master.base

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galnotia.master.MainActivity
import com.galnotia.master.MasterApplication
import com.galnotia.master.OrderDialogActivity
import com.galnotia.master.bean.OrderNotificationBean
import com.galnotia.master.me.myorder.MyOrderDetailsActivity
import com.galnotia.master.me.systemdispatchorder.SystemDispatchOrderActivity
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel> : RxAppCompatActivity(), ParamInitializer {

    /**
     * Null until onCreate inflates the layout; it is unbound in onDestroy.
     */
    open var binding: V? = null
    /**
     * BR id under which viewModel is set on the binding; it comes from initVariableId.
     */
    open var viewModelId = 0
    /**
     * Typed as BaseViewModel rather than VM, so subclasses that need their own ViewModel type must
     * cast it.
     */
    open var viewModel: BaseViewModel? = null

    /**
     * Lays the content out under a light status bar with dark icons. On API 23 and above the decor
     * view gets fullscreen-layout and light-status-bar flags. The window then paints its own bar
     * background instead of a translucent one, and ImmersionBar applies dark font and keyboard
     * handling.
     */
    private fun initImmersionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.keyboardEnable(true)
        immersionBar.keyboardMode(32)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    private fun initViewDataBinding(savedInstanceState: Bundle?) {
        // Sets the content view from the subclass's layout id; the returned binding provides the
        // setVariable used below.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        viewModelId = initVariableId()

        // The ViewModel class is the second type argument of the subclass
        val type = javaClass.genericSuperclass
        var viewModelClass: Class<BaseViewModel>? = null
        // Example: for class FooActivity : BaseActivity<FooBinding, FooViewModel>,
        // genericSuperclass is parameterized and index 1 yields FooViewModel. If the direct
        // superclass is not parameterized, for example a subclass of FooActivity, a plain
        // BaseViewModel is created instead.
        if (type is ParameterizedType) {
            viewModelClass = type.actualTypeArguments[1] as Class<BaseViewModel>
        } else {
            viewModelClass = BaseViewModel::class.java
        }

        // ViewModelProvider scopes the instance to this activity, so a recreated activity, such as
        // after rotation, gets the same ViewModel back.
        this.viewModel = createViewModel(this, viewModelClass)

        binding?.setVariable(viewModelId, this.viewModel)

        // Lets LiveData expressions in the layout update while this activity is active.
        binding?.lifecycleOwner = this
        // Registers the ViewModel as a lifecycle observer so it receives this activity's lifecycle
        // events.
        lifecycle.addObserver(viewModel!!)
        // RxAppCompatActivity makes this activity an RxLifecycle provider, which the ViewModel
        // receives here.
        viewModel?.setLifecycleProvider(this)
    }

    /**
     * Open so subclasses can supply the ViewModel another way. The default throws
     * NullPointerException if either argument is null.
     */
    open fun <T : ViewModel> createViewModel(activity: FragmentActivity?, cls: Class<T>?): T {
        return ViewModelProvider(activity!!).get(cls!!)
    }

    /**
     * Turns events posted through the ViewModel's UI-change LiveData into activity actions. Every
     * observer uses this activity as owner, so they stop when it is destroyed.
     */
    private fun registerUIChangeLiveDataCallBack() {
        //跳入新页面
        viewModel?.getUiChangeLiveData()?.getNavigationLiveData()?.observe(this) {
            it?.run {
                // The payload is a map: CLASS must hold the target Class and REQUEST an Int, or
                // the casts throw. BUNDLE is optional and is skipped when absent or not a Bundle.
                val clz: Class<*> = it["CLASS"] as Class<*>
                val intent = Intent(this@BaseActivity, clz)
                val bundle: Bundle? = it["BUNDLE"] as? Bundle
                bundle?.apply {
                    intent.putExtras(bundle)
                }
                // The target is always started for a result, so the reply reaches onActivityResult
                // below and is forwarded to the ViewModel.
                this@BaseActivity.startActivityForResult(intent, it["REQUEST"] as Int)
            }
        }
        //关闭界面
        viewModel?.getUiChangeLiveData()?.getRequestCodeLiveData()?.observe(this) {
            it?.run {
                // The emitted value is used directly as the result code before the activity
                // closes.
                setResult(it)
                finish()
            }
        }
        viewModel?.getUiChangeLiveData()?.getFinishLiveData()?.observe(this) {
            finish()
        }
        //关闭上一层
        viewModel?.getUiChangeLiveData()?.getDismissLiveData()?.observe(this) {
            onBackPressed()
        }
        // This stream carries result extras rather than a message: each entry of the map is put
        // into an Intent returned with RESULT_OK, and the activity stays open.
        viewModel?.getUiChangeLiveData()?.getToastLiveData()?.observe(this) { map ->
            map?.run {
                val intent = Intent()
                // An empty map still sets RESULT_OK, with an Intent that has no extras.
                if (!map.isEmpty()) {
                    val keys = map.keys
                    for (key in keys) {
                        intent.putExtra(key, map[key])
                    }
                }
                setResult(Activity.RESULT_OK, intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super runs first, then the view and ViewModel are built, so binding and viewModel are
     * already set when initParam, the event observers and initViewObservable run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
        initViewDataBinding(savedInstanceState)
        initParam(savedInstanceState)
        registerUIChangeLiveDataCallBack()
        initViewObservable()
        // activityList lets the application reach every open activity; onDestroy removes the entry
        // again.
        MasterApplication.instance.activityList.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        MasterApplication.instance.activityList.remove(this)
        binding?.unbind()
    }

    fun startSystemDispatchOrderActivity() {
        val intent = Intent(this, SystemDispatchOrderActivity::class.java)
        startActivity(intent)
    }

    /**
     * The whole OrderBean goes into the Intent under key data, so it must be Parcelable or
     * Serializable for this putExtra to compile.
     */
    fun startOrderDialogActivity(data: OrderNotificationBean.OrderBean) {
        val intent = Intent(this, OrderDialogActivity::class.java)
        intent.putExtra("data", data)
        startActivity(intent)
    }

    fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * Only the order number is passed, under key orderNum; the detail screen gets nothing else
     * from the bean.
     */
    fun startMyOrderDetailsActivity(data: OrderNotificationBean.OrderBean) {
        val intent = Intent(this, MyOrderDetailsActivity::class.java)
        intent.putExtra("orderNum", data.orderNum)
        startActivity(intent)
    }

    /**
     * Empty by default. It runs last in onCreate, after binding and viewModel are set.
     */
    open fun initViewObservable() {}

    /**
     * 初始化contentView的布局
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
