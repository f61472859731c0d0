/*
 * Receives the WeChat SDK callback: handleIntent in onCreate dispatches the incoming intent to
 * onReq or onResp on this activity.
 */
package com.galnotia.master.wxapi

import android.app.Activity
import android.os.Bundle
import com.galnotia.master.utils.LiveDataBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat returns here after the account authorisation; the code goes to BindAccountActivity ("wxCode"). */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Only a successful SendAuth response publishes its code; every response, failed or not,
        // closes the screen.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveDataBus.getLiveData<String>("wxCode").value = resp.code
        }
        finish()
    }
}
