/*
 * Mutable holder for unbind text plus a notice title and content.
 */
package com.galnotia.master.bean

class UnBindAccountBean {
    var unBindString: String = ""
    //未绑定的通知标题
    var noticeTitle: String = ""
    //未绑定的通知内容
    var noticeContent: String = ""
}
