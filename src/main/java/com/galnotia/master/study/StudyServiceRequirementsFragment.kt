/*
 * Shows the service requirements as a clickable RecyclerView list. It works like the platform
 * rules page, but keeps its own copy of the last non-empty list received. onViewCreated wires the
 * adapter and requests data. onResume requests again whenever that copy is still empty, so a
 * failed or empty response is retried each time the page resumes. Taps open a video or long-image
 * screen depending on whether the URL contains ".mp4".
 */
package com.galnotia.master.study

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.galnotia.master.R
import com.galnotia.master.adapter.StudyRuleAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.RuleBean
import com.galnotia.master.databinding.FragmentStudyServiceRequirementsBinding
import com.galnotia.master.web.LoadLongImageActivity
import com.galnotia.master.web.VideoActivity

/**
 * 服务标准
 */
class StudyServiceRequirementsFragment :
    BaseFragment<FragmentStudyServiceRequirementsBinding, StudyServiceRequirementsViewModel>() {

    /**
     * Set in initViewObservable; both onViewCreated and onResume read it, so it must be assigned
     * before they run.
     */
    lateinit var studyServiceRequirementsViewModel: StudyServiceRequirementsViewModel

    lateinit var adapter: StudyRuleAdapter

    /**
     * Filled only from non-empty LiveData updates, so an empty list means no usable data has
     * arrived yet. It is a fragment field, so it survives view recreation.
     */
    private val datas = ArrayList<RuleBean>()

    override fun initViewObservable() {
        studyServiceRequirementsViewModel = viewModel as StudyServiceRequirementsViewModel
        studyServiceRequirementsViewModel.ruleData.observe(viewLifecycleOwner) { data ->
            if (!data.isNullOrEmpty()) {
                // Clear before addAll so a newer list replaces the old one instead of being
                // appended to it.
                datas.clear()
                datas.addAll(data)
                adapter.setData(data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Once any non-empty list has arrived, resuming no longer triggers a fetch; an empty list
        // keeps retrying on every resume.
        if (datas.isEmpty()) {
            //如果没有数据就请求
            studyServiceRequirementsViewModel.getData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = StudyRuleAdapter(requireContext())
        binding?.recyclerView?.adapter = adapter
        adapter.setSelectListener { info, name ->
            if (info.url.contains(".mp4")) {//播放视频
                val intent = Intent(activity, VideoActivity::class.java)
                intent.putExtra("url", info.url)
                intent.putExtra("title", name)
                startActivity(intent)
            } else {//展示长图
                val intent = Intent(activity, LoadLongImageActivity::class.java)
                intent.putExtra("url", info.url)
                intent.putExtra("title", name)
                startActivity(intent)
            }
        }
        // Requests on every view creation, even when datas already holds a list from an earlier
        // view.
        studyServiceRequirementsViewModel.getData()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_study_service_requirements
    }

    override fun initVariableId(): Int {
        return 49
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }
}
