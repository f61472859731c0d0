package com.galnotia.master.adapter

import com.galnotia.master.bean.StudyInfoBean
import com.google.gson.reflect.TypeToken

/**
 * 定义一个列表类型的解析
 */
class InfoListType internal constructor() : TypeToken<ArrayList<StudyInfoBean>?>()
