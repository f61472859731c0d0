/*
 * Loads and changes one worker order for its details screen. Each method starts a coroutine
 * through the base class's launch and runs one ApiRequests call on the IO dispatcher. On an "ok"
 * code it puts the result into LiveData or calls back into the bound activity; on any other code
 * it shows the server message as a toast. bindActivity must run before any method that reaches the
 * activity. loadOtherData reads orderDetailsData, so loadOrderDetails should have delivered first.
 */
package com.galnotia.master.me.myorder

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.MyOrderDetailsBean
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.bean.WorkerOrderTeamParticipants
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.widget.CustomToast
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MyOrderDetailsViewModel(application: Application) : BaseViewModel(application) {
    //订单详情
    val orderDetailsData =
        MutableLiveData<MyOrderDetailsBean>()
    /**
     * Starts false and is changed only by setOrderOut; it becomes true only when the server
     * answers "ok" with data true.
     */
    val outStatus = MutableLiveData<Boolean>(false)
    /**
     * A lateinit field, so any activity call made before bindActivity throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MyOrderDetailsActivity
    /**
     * Holds the role string from requestRole and stays "" until a team order's role request
     * succeeds.
     */
    var lastResult = ""
    val teamData = MutableLiveData<MyTeamBean>()

    fun addPrice(orderNum: String, amount: BigDecimal, remarks: String) {
        launch(
            {
                val result = withContext(Dispatchers.IO) {
                    ApiRequests.addPrice(1, orderNum, amount, remarks)
                }
                if (result.code == "ok") {
                    CustomToast.showToast(getApplication(), "\u52a0\u4ef7\u6210\u529f")
                    // The pending price shown is the amount passed in, not a value sent back by
                    // the server.
                    activity.showPendingPrice(amount)
                } else {
                    CustomToast.showToast(getApplication(), result.msg)
                }
            },
            {
                // The error branch only logs, so a failed request gives the user no feedback.
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            })
    }

    fun loadOrderDetails(orderNum: String) {
        launch(
            {
                val result = withContext(Dispatchers.IO) {
                    ApiRequests.requestMyOrderDetails(1, orderNum)
                }
                if (result.code == "ok") {
                    // The !! throws NullPointerException when an "ok" response carries null data.
                    orderDetailsData.value = result.data!!
                } else {
                    CustomToast.showToast(getApplication(), result.msg)
                }
            },
            {
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            })
    }

    fun loadTeamDataList() {
        launch(
            {
                val result = withContext(Dispatchers.IO) {
                    ApiRequests.requestMyTeam(1)
                }
                if (result.code == "ok") {
                    teamData.value = result.data!!
                } else {
                    CustomToast.showToast(getApplication(), result.msg)
                }
            },
            {
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            })
    }

    /**
     * 进来时需要去请求的数据
     * 1.如果是已经出发的话需要去请求最新一条加价的信息。看是否处于加价的状态
     * 2.如果是组队订单的话就要去请求组队的相关信息
     */
    fun loadOtherData(orderDetailsBean: MyOrderDetailsBean) {
        launch(
            {
                // The status comes from the loaded LiveData, not from the argument. If no details
                // are loaded yet, it is null and the latest add-price request is skipped.
                val orderStatus = orderDetailsData.value?.orderStatus
                if (orderStatus == "DEPARTED") {
                    // Both async blocks start without waiting for each other, and neither Deferred
                    // is awaited. The price lookup and the role lookup can therefore finish in
                    // either order.
                    async {
                        val result = withContext(Dispatchers.IO) {
                            ApiRequests.requestLatestAddPrice(1, orderDetailsBean.orderNum)
                        }
                        if (result.code == "ok") {
                            //最新的一条加价数据
                            activity.updateLatestPrice(result.data)
                        } else {
                            CustomToast.showToast(getApplication(), result.msg)
                        }
                    }
                }
                //如果是组队的话就要去请求组队的相关信息
                if (orderDetailsBean.teamId != -1) {
                    async {
                        val result = withContext(Dispatchers.IO) {
                            ApiRequests.requestRole(1)
                        }
                        if (result.code == "ok") {
                            // The cast throws ClassCastException if the data is not a String.
                            lastResult = result.data as String
                        } else {
                            CustomToast.showToast(getApplication(), result.msg)
                        }
                    }
                }
            },
            {
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            })
    }


    fun recordCallPhone(orderNum: String) {
        launch(
            {
                val result = withContext(Dispatchers.IO) {
                    ApiRequests.recordCallPhone(1, orderNum)
                }
                if (result.code == "ok") {
                    // The activity hears true only on "ok". Another code or a thrown error reports
                    // false, so the screen always gets an answer.
                    activity.onCallMadeChanged(true)
                } else {
                    activity.onCallMadeChanged(false)
                }
            },
            {
                activity.onCallMadeChanged(false)
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            })
    }

    fun bindActivity(context: MyOrderDetailsActivity) {
        activity = context
    }

    fun setOrderOut(orderNum: String) {
        launch(
            {
                val result = withContext(Dispatchers.IO) {
                    ApiRequests.setOut(1, orderNum)
                }
                if (result.code == "ok") {
                    // An "ok" response with data false still counts as a failure: outStatus is set
                    // false and the server message is shown.
                    if (result.data as Boolean) {
                        outStatus.value = true
                    } else {
                        outStatus.value = false
                        CustomToast.showToast(getApplication(), result.msg)
                    }
                } else {
                    CustomToast.showToast(getApplication(), result.msg)
                }
            },
            {
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            })
    }

    /**
     * 完成组队订单传的参是订单号、商品照片、维修照片、组队人员列表
     */
    fun completeTeamOrder(orderNum: String, goodsPic: String, workPic: String, teamParticipants: ArrayList<WorkerOrderTeamParticipants>) {
       launch(
           {
               val result = withContext(Dispatchers.IO) {
                   ApiRequests.completeServiceWithTeam(1, orderNum, goodsPic, workPic, teamParticipants)
               }
               if (result.code == "ok") {//成功之后，显示服务完成，并通知订单状态已变更
                   // The activity is updated before the bus broadcast, so this screen shows
                   // completion first.
                   activity.onServiceCompleted()
                   // Posts "SERVICE_COMPLETED" under the "orderStatus" key so that other observers
                   // of the bus can react to the status change.
                   LiveDataBus.getLiveData<String>("orderStatus").value = "SERVICE_COMPLETED"
               } else {
                   CustomToast.showToast(getApplication(), result.msg)
               }
           },
           {
               Log.d(MainViewModel.TAG, "the error is" + it.message)
           })
    }
}
