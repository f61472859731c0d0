/*
 * Mutable holder for a master name, content text and content time.
 */
package com.galnotia.master.bean

class HomeHeroBean {
    var masterName: String? = ""
    var content: String? = ""
    var contentTime: String? = ""
}
