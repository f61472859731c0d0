/*
 * Turns type codes from a three-level work-type tree (work type, then its employment types, then
 * their specifications) into display names by scanning a list such as the one
 * PreferenceCache.getWorkTypeList returns. Each level takes the first entry whose type equals the
 * code. A miss gives "未知" for work-type and employment-type names, an empty string for
 * specification names and null from findWorkType.
 */
package com.galnotia.master.utils

import com.galnotia.master.bean.WorkTypeCacheBean

class WorkTypeLookup {

    companion object {
        /**
         * Returns an empty list instead of null when no work type matches, so the lookups that
         * build on it can scan the result without null checks.
         */
        private fun findEmploymentTypes(
            orderType: String,
            workTypeList: ArrayList<WorkTypeCacheBean>
        ): ArrayList<WorkTypeCacheBean.EmploymentTypeResponse> {
            for (wtCache in workTypeList) {
                if (orderType == wtCache.type) {
                    return wtCache.employmentTypeResponses
                }
            }
            return ArrayList()
        }

        private fun findSpecifications(
            employmentType: String,
            etList: ArrayList<WorkTypeCacheBean.EmploymentTypeResponse>
        ): ArrayList<WorkTypeCacheBean.EmploymentTypeResponse.Specification> {
            for (etCache in etList) {
                if (employmentType == etCache.type) { return etCache.specifications }
            }
            return ArrayList()
        }

        fun findWorkType(
            type: String,
            workTypeList: ArrayList<WorkTypeCacheBean>
        ): WorkTypeCacheBean? {
            for (wtCache in workTypeList) {
                if (type == wtCache.type) { return wtCache }
            }
            return null
        }

        fun getWorkTypeName(
            orderType: String,
            workTypeList: ArrayList<WorkTypeCacheBean>
        ): String {
            for (wtCache in workTypeList) {
                if (orderType == wtCache.type) { return wtCache.name }
            }
            return "未知"
        }

        fun getEmploymentTypeName(
            orderType: String,
            employmentType: String,
            workTypeList: ArrayList<WorkTypeCacheBean>
        ): String {
            val employmentTypeRespList = findEmploymentTypes(orderType, workTypeList)
            if (employmentTypeRespList.isNotEmpty()) {
                for (etCache in employmentTypeRespList) {
                    if (employmentType == etCache.type) { return etCache.name }
                }
            }
            return "未知"
        }

        fun getSpecificationName(
            orderType: String,
            employmentType: String,
            specificationType: String,
            workTypeList: ArrayList<WorkTypeCacheBean>
        ): String {
            // Nests the two finders: for codes A, B and C it finds work type A, then its
            // employment type B, then B's specification C and returns its name. A miss at any
            // level yields an empty list and so an empty string.
            val specifications = findSpecifications(
                employmentType,
                findEmploymentTypes(orderType, workTypeList)
            )
            if (specifications.isNotEmpty()) {
                for (specification in specifications) {
                    if (specificationType == specification.type) { return specification.name }
                }
            }
            return ""
        }
    }
}
