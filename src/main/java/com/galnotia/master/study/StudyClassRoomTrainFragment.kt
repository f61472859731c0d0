/*
 * Lists classroom-training rules and opens the content of whichever one is selected.
 * StudyClassRoomTrainViewModel loads the rules, and its LiveData feeds both the adapter and a
 * local copy in datas, which onResume checks to decide whether to request again. Selecting an
 * entry starts VideoActivity or LoadLongImageActivity, passing the entry's url and the title the
 * adapter supplies.
 */
package com.galnotia.master.study

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.StudyRuleAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.RuleBean
import com.galnotia.master.databinding.FragmentStudyClassroomTrainBinding
import com.galnotia.master.web.LoadLongImageActivity
import com.galnotia.master.web.VideoActivity

class StudyClassRoomTrainFragment : BaseFragment<FragmentStudyClassroomTrainBinding, StudyClassRoomTrainViewModel>() {
    lateinit var studyClassRoomTrainViewModel: StudyClassRoomTrainViewModel
    /**
     * Copy of the last non-empty rule list; it stays empty until a load succeeds with data.
     */
    private val datas = ArrayList<RuleBean>()
    lateinit var adapter: StudyRuleAdapter

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_study_classroom_train
    }

    override fun initVariableId(): Int {
        // data binding variable id of the view model
        return 10
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initViewObservable() {
        studyClassRoomTrainViewModel = viewModel as StudyClassRoomTrainViewModel
        studyClassRoomTrainViewModel.ruleListLiveData.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                datas.clear()
                datas.addAll(it)
                adapter.setData(it)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads only while nothing has arrived yet, such as after a failed or empty response;
        // once rules are shown, returning to the fragment does not refetch.
        if (datas.isEmpty()) {
            studyClassRoomTrainViewModel.loadRules()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = StudyRuleAdapter(requireContext())
        binding?.recyclerView?.adapter = adapter
        adapter.setSelectListener { it, title ->
            if (it.url.contains(".mp4")) {
                var intent = Intent(getActivity(), VideoActivity::class.java)
                intent.putExtra("url", it.url)
                intent.putExtra("title", title)
                startActivity(intent)
            } else {
                var intent = Intent(getActivity(), LoadLongImageActivity::class.java)
                intent.putExtra("url", it.url)
                intent.putExtra("title", title)
                startActivity(intent)
            }
        }
        // studyClassRoomTrainViewModel is lateinit, so this call needs initViewObservable to have
        // assigned it first.
        studyClassRoomTrainViewModel.loadRules()
    }
}
