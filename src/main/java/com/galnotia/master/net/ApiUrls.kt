/*
 * Maps a URL type number to a base URL ending in a slash; 2 differs from the rest.
 */
package com.galnotia.master.net

class ApiUrls{

    companion object{

        fun getBaseUrl(urlType:Int):String{
            return when(urlType){
                1->"https://"+"www.masterapp.example"+"/"
                2->"https://verify.dun.163.com/"
                3,4->"https://"+"www.masterapp.example"+"/"
                else->"https://"+"www.masterapp.example"+"/"
            }
        }
    }


}
