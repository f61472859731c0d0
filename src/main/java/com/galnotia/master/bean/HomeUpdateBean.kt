/*
 * Holds a master name, content and content time, each nullable but starting empty.
 */
package com.galnotia.master.bean

class HomeUpdateBean {
    var masterName:String? = ""
    var content:String? = ""
    var contentTime:String? = ""
}
