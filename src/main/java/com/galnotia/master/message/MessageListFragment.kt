/*
 * Shows one paged list of messages for a type kept in the fragment arguments. Refresh and
 * load-more set getDataType, then call loadMessages on MessageListViewModel. The messageList
 * observer reads getDataType to choose whether the page replaces or extends the list, switches
 * between the no-data layout and the list, and stops the matching spinner. Tapping an item opens
 * MessageDetailsActivity.
 */
package com.galnotia.master.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.MessageAdapter
import com.galnotia.master.base.BaseFragment
import com.galnotia.master.bean.MessageBean
import com.galnotia.master.databinding.FragmentMessageListBinding

class MessageListFragment(type: Int = 0) :
    BaseFragment<FragmentMessageListBinding, MessageListViewModel>() {
    init { arguments = Bundle().apply { putInt("messageType", type) } }
    // Kept in the arguments, so a fragment re-created by the system keeps its type.
    val messageType get() = requireArguments().getInt("messageType")
    // 0 = refresh, 1 = load more
    var getDataType = 0
    lateinit var messageAdapter: MessageAdapter
    lateinit var messageListViewModel: MessageListViewModel
    /**
     * Every record shown so far across pages; used only to pick the empty or list view, while the
     * adapter gets each page through setData or appendData.
     */
    var datas = ArrayList<MessageBean.Record>()
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_message_list
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun initVariableId(): Int {
        return 27
    }

    override fun initViewObservable() {
        messageListViewModel = viewModel as MessageListViewModel
        // The type lives in the view model from here on; the detail intent reads it back from
        // there.
        messageListViewModel.type = messageType
        messageListViewModel.messageList.observe(viewLifecycleOwner) { value: ArrayList<MessageBean.Record> ->
            // A refresh starts the list over.
            if (getDataType == 0) datas.clear()
            datas.addAll(value)
            // A refresh with no results empties datas and shows the no-data layout; a load-more
            // with no results keeps earlier records and goes to the branch below.
            if (datas.isEmpty()) {
                binding?.noDataLayout?.container?.visibility = View.VISIBLE
                binding?.listContainer?.visibility = View.GONE
                binding?.refreshLayout?.finishRefresh()
            } else {
                binding?.noDataLayout?.container?.visibility = View.GONE
                binding?.listContainer?.visibility = View.VISIBLE


                // Fewer than a full page of 10 items came back
                if (value.size < 10) {
                    binding?.refreshLayout?.setEnableLoadMore(false)
                    binding?.emptyText?.visibility = View.VISIBLE
                }
                if (getDataType == 0) {
                    binding?.refreshLayout?.setEnableLoadMore(value.size >= 10)
                    binding?.emptyText?.visibility = View.GONE
                    binding?.refreshLayout?.finishRefresh()
                    messageAdapter.setData(value)
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                    messageAdapter.appendData(value)
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRefreshLayout()
        binding?.messageList?.layoutManager = LinearLayoutManager(context)
        messageAdapter = MessageAdapter(requireContext())
        binding?.messageList?.adapter = messageAdapter
        // it is the tapped record, sent as the "message" extra that MessageDetailsActivity reads
        // back as MessageBean.Record.
        messageAdapter.setClickDetailsListener {
            val intent = Intent(activity, MessageDetailsActivity::class.java)
            intent.putExtra("messageType", messageListViewModel.type)
            intent.putExtra("message", it)
            startActivity(intent)
        }
    }

    override fun onResume() {
        // The view model reloads the first page on resume: the observer replaces the list, as on refresh.
        getDataType = 0
        super.onResume()
    }

    private fun initRefreshLayout() {
        // Each listener sets getDataType before loading, because the observer needs it to tell a
        // refresh from a load-more when the page arrives.
        binding?.refreshLayout?.setOnRefreshListener {
            getDataType = 0
            messageListViewModel.loadMessages(0)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            getDataType = 1
            messageListViewModel.loadMessages(1)
        }
    }

}
