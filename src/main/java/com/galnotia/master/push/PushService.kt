/*
 * Extends JPush's JCommonService without adding or overriding anything.
 */
package com.galnotia.master.push

import cn.jpush.android.service.JCommonService

class PushService : JCommonService(){
}
