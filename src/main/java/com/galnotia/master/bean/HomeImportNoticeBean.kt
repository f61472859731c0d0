/*
 * Mutable holder for a notice's title, content and time text.
 */
package com.galnotia.master.bean

class HomeImportNoticeBean {
    var noticeTitle: String? = ""
    var noticeContent: String? = ""
    var noticeTime: String? = ""
}
