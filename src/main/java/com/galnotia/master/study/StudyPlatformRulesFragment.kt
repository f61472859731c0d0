/*
 * Shows the platform rules as a RecyclerView list. onViewCreated sets up the list and its click
 * handling, then asks the view model to load. The results arrive through the rules LiveData
 * observed in initViewObservable and are pushed into the adapter. Tapping an entry opens either a
 * video screen or a long-image screen, chosen by its URL, with the entry's URL and name passed as
 * extras.
 */
package com.galnotia.master.study

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.galnotia.master.R
import com.galnotia.master.adapter.StudyRuleAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.databinding.FragmentStudyPaltformRulesBinding
import com.galnotia.master.web.LoadLongImageActivity
import com.galnotia.master.web.VideoActivity

/**
 * 平台规则界面
 */
class StudyPlatformRulesFragment :
    BaseFragment<FragmentStudyPaltformRulesBinding, StudyPlatformRulesViewModel>() {

    /**
     * Assigned in initViewObservable and read at the end of onViewCreated; it must be set by then,
     * or the lateinit access throws.
     */
    lateinit var studyPlatformRulesViewModel: StudyPlatformRulesViewModel

    lateinit var adapter: StudyRuleAdapter

    override fun initViewObservable() {
        studyPlatformRulesViewModel = viewModel as StudyPlatformRulesViewModel
        // LiveData delivers only once the view lifecycle is started, which is after onViewCreated
        // has created the adapter. Null or empty lists are ignored, so the previous contents stay
        // on screen.
        studyPlatformRulesViewModel.rules.observe(viewLifecycleOwner, { data ->
            if (!data.isNullOrEmpty()) {
                adapter.setData(data)
            }
        })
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
                // The name comes from the adapter callback, not from the RuleBean.
                intent.putExtra("title", name)
                startActivity(intent)
            } else {//展示长图
                val intent = Intent(activity, LoadLongImageActivity::class.java)
                intent.putExtra("url", info.url)
                intent.putExtra("title", name)
                startActivity(intent)
            }
        }
        // Runs each time the view is created, so a recreated view fetches the rules again.
        studyPlatformRulesViewModel.loadRules()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_study_paltform_rules
    }

    override fun initVariableId(): Int {
        return 45
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }
}
