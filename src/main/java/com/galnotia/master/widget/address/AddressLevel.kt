/*
 * Declares a source-retained annotation whose companion exposes three level values through
 * getters: province 0, city 1 and county 2.
 */
package com.galnotia.master.widget.address

/**
 * <pre>
 * desc   : Address level
</pre> *
 */
@Retention(
    AnnotationRetention.SOURCE
)
annotation class AddressLevel {
    companion object levels {
        private var PROVINCE = 0
        private var CITY = 1
        private var COUNTY = 2

        val countyLevel: Int
            get() = COUNTY
        val cityLevel: Int
            get() = CITY
        val provinceLevel: Int
            get() = PROVINCE

    }
}
