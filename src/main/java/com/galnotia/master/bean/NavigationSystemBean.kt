/*
 * Holds two strings, a navigation name and a package name, with no defaults.
 */
package com.galnotia.master.bean

data class NavigationSystemBean(
    var navigationName: String,
    var navigationPackageName: String
)
