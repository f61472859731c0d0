/*
 * Wraps a cause throwable and keeps an integer code with it.
 */
package com.galnotia.master.net

class ApiException : Throwable {

    val code: Int

    constructor(code: Int, error: Throwable) :super(error) {
        this.code = code
    }

}
