/*
 * Returns the Int for whole doubles (3.0 gives 3) and otherwise the Double itself (3.5 stays 3.5).
 */
package com.galnotia.master.utils

class NumberUtils {
    companion object {
        fun toIntIfWhole(number: Double): Number {
            for (c in number.toString().substring(number.toString().indexOf(".") + 1)) {
                if (c != '0') return number
            }
            return number.toInt()
        }
    }
}
