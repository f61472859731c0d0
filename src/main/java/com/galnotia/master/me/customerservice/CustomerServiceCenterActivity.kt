/*
 * Shows the customer service center screen: the latest order, two lists of questions, and a button
 * that opens an online service chat. onCreate sets up the title bar, both question lists and their
 * adapters, and the contact button. initViewObservable casts the view model and observes three
 * LiveData sources: the latest order goes to showLatelyOrder or to the empty state, and the
 * question lists go to the adapters. A tap on a question in either list opens
 * QuestionDetailsActivity with that question as an extra.
 */
package com.galnotia.master.me.customerservice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.adapter.CommonQuestionAdapter
import com.galnotia.master.adapter.GuessQuestionAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.LatelyOrderBean
import com.galnotia.master.bean.QuestionAnswerBean
import com.galnotia.master.databinding.ActivityCustomerServiceCenterBinding
import com.galnotia.master.utils.ClickUtils
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.gyf.immersionbar.ImmersionBar
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn

/**
 * 客服中心
 */
class CustomerServiceCenterActivity :
    BaseActivity<ActivityCustomerServiceCenterBinding, CustomerServiceCenterViewModel>() {

    /**
     * Set in initViewObservable from the base class's viewModel; reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var customerServiceCenterModel: CustomerServiceCenterViewModel

    /**
     * Assigned in onCreate, but the observers in initViewObservable dereference it, so it must be
     * set before the first question list arrives.
     */
    lateinit var guessQuestionAdapter: GuessQuestionAdapter

    lateinit var commonQuestionAdapter: CommonQuestionAdapter

    /**
     * 显示最新订单
     */
    private fun showLatelyOrder(bean: LatelyOrderBean) {
        // 获取工种列表
        val workTypeList = PreferenceCache.getInstance(this).getWorkTypeList("workTypeCache")
        // The work type list is read from the preference cache under "workTypeCache" and resolves
        // the type, employment and specification names in this method.
        binding?.orderTypeText?.text = WorkTypeLookup.getWorkTypeName(bean.orderType, workTypeList) + "订单"    // 订单类型
        binding?.orderCreateTimeText?.text = bean.createTime                       // 创建时间
        binding?.orderPriceText?.text = "￥${NumberUtils.toIntIfWhole(bean.orderAmount)}"                        // 价格
        var orderDes = "" + WorkTypeLookup.getEmploymentTypeName(bean.orderType, bean.employmentType, workTypeList)     // 用工类型
        if(!bean.specification.isNullOrEmpty()){
            // Specification is appended only when present, separated by two spaces, e.g.
            // employment name "A" and specification name "B" give "A  B".
            orderDes += "  " + WorkTypeLookup.getSpecificationName(bean.orderType, bean.employmentType, bean.specification, workTypeList)    // 规格
        }
        binding?.orderDescText?.text = orderDes                       // 订单描述
        // Only the first address is shown; with no addresses the text is not cleared, so an
        // earlier order's address can remain.
        if(!bean.address.isNullOrEmpty()){
            binding?.orderAddressText?.text = bean.address[0].address       // 订单地址
        }
        // This is the only place the order card is made visible.
        binding?.latelyOrderLayout?.visibility = View.VISIBLE
    }

    /**
     * 联系客服
     */
    private fun openServiceChat() {
        // Opens the chat screen titled "在线客服" with a consult source built from fixed values.
        Unicorn.openServiceActivity(this, "在线客服", ConsultSource("", "", "custom information string"))
    }

    /**
     * 查看问题详情
     */
    fun openQuestionDetails(bean: QuestionAnswerBean) {
        // The bean travels under the key "questionAnswerBean", which the details screen must read
        // with the same key.
        val intent = Intent(this, QuestionDetailsActivity::class.java)
        intent.putExtra("questionAnswerBean", bean)
        startActivity(intent)
    }

    /**
     * 准备viewModel
     */
    override fun initViewObservable() {
        // The cast fails with ClassCastException if the base class supplies a different view model
        // type.
        customerServiceCenterModel = viewModel as CustomerServiceCenterViewModel


        // 监听最新订单
        customerServiceCenterModel.getLatelyOrder().observe(this) { latelyOrder ->
            if(latelyOrder == null || latelyOrder.orderNum.isNullOrEmpty()){
                // 空状态
                binding?.noOrderText?.visibility = View.VISIBLE
                // A null order, or one with a null or empty orderNum, counts as no order; hiding
                // the card here also removes an order shown before.
                binding?.latelyOrderLayout?.visibility = View.GONE
            }else {
                // 有订单的状态
                binding?.noOrderText?.visibility = View.GONE
                // The empty text is hidden first, then showLatelyOrder fills the card and makes it
                // visible.
                showLatelyOrder(latelyOrder)
            }
        }

        // 准备猜你想问的数据显示
        customerServiceCenterModel.getGuessQuestions().observe(this) { questions ->
            // 加载猜你想问
            guessQuestionAdapter.setQuestions(questions)
        }


        // 准备常见问题的数据显示
        customerServiceCenterModel.getCommonQuestions().observe(this) { commonQuestions ->
            // 加载常见问题
            commonQuestionAdapter.setQuestions(commonQuestions)
        }

    }


    /**
     * 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the layout fit the system windows with white as the status bar color.
        ImmersionBar.with(this, false).fitsSystemWindows(true, R.color.white).init()

        // 设置标题
        binding?.title?.titleText?.text = "客服中心"
        // The back icon only closes this screen.
        binding?.title?.backIcon?.let { ClickUtils.setOnSingleClickListener(it, {
            finish()
        },) }

        // 设置猜你想问的列表
        binding?.guessQuestionListView?.layoutManager = LinearLayoutManager(this)
        // 创建 guessQuestionAdapter
        guessQuestionAdapter = GuessQuestionAdapter(this)
        // 添加适配器到 guessQuestionListView
        binding?.guessQuestionListView?.adapter = guessQuestionAdapter
        // 设置点击事件
        guessQuestionAdapter.setItemClickListener {
            openQuestionDetails(it)
        }


        // 设置常见问题的列表
        binding?.commonQuestionListView?.layoutManager = LinearLayoutManager(this)
        // 创建 commonQuestionAdapter
        commonQuestionAdapter = CommonQuestionAdapter(this)
        // 添加适配器到 commonQuestionListView
        binding?.commonQuestionListView?.adapter = commonQuestionAdapter
        // 设置点击事件
        commonQuestionAdapter.setItemClickListener {
            // Both lists send taps to the same details screen.
            openQuestionDetails(it)
        }


        // 添加联系客服点击事件
        binding?.contactServiceText?.let { ClickUtils.setOnSingleClickListener(it, { openServiceChat() }) }

    }

    /**
     * 初始化布局
     */
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_customer_service_center

    /**
     * 绑定的变量ID
     */
    override fun initVariableId(): Int = BR.customerServiceCenterViewModel

    /**
     * 初始化参数
     */
    override fun initParam(savedInstanceState: Bundle?) {}
}
