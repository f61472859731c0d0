// Stand-in for WeChat OpenSDK's WXAPIFactory: WeChat (a sign-in service) answers a SendAuth request of a registered
// app by starting <package>.wxapi.WXEntryActivity with a fresh auth code, as the SDK does; other requests are not served.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.util.UUID;

public class WXAPIFactory {
    /**
     * The checkSignature argument is ignored in this stub, unlike the WeChat OpenSDK, which uses
     * it to check WeChat's signing certificate before it talks to the app.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private boolean registered;

            public boolean registerApp(String id) { return registered = appId != null && appId.equals(id); }

            public boolean sendReq(BaseReq req) {
                if (!registered || !(req instanceof SendAuth.Req)) return false;
                SendAuth.Req r = (SendAuth.Req) req;
                boolean ok = r.scope != null && r.scope.startsWith("snsapi_");
                String pkg = context.getPackageName();
                context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("_wxapi_command_type", 1).putExtra("_wxapi_sendauth_resp_state", r.state)
                        .putExtra("_wxapi_baseresp_errcode", ok ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_AUTH_DENIED)
                        .putExtra("_wxapi_sendauth_resp_token", ok ? UUID.randomUUID().toString().replace("-", "") : null));
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra("_wxapi_command_type", 0) != 1) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_AUTH_DENIED);
                resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
