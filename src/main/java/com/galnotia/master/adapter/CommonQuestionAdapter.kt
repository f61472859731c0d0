/*
 * Lists question texts and reports which question the user taps. A host passes data through
 * setQuestions, which swaps the whole list and redraws, and registers a callback through
 * setItemClickListener. A tap on any bound row then hands that row's QuestionAnswerBean to the
 * callback.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.QuestionAnswerBean
import com.galnotia.master.databinding.ItemCommonQuestionBinding

class CommonQuestionAdapter(private val context: Context) : RecyclerView.Adapter<CommonQuestionAdapter.ViewHolder>() {

    private val questions = arrayListOf<QuestionAnswerBean>()

    /**
     * Has no default value, so setItemClickListener must run before any row is tapped; otherwise
     * the click throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: (question: QuestionAnswerBean) -> Unit

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = questions[position]

        val binding = DataBindingUtil.getBinding<ItemCommonQuestionBinding>(holder.itemView)
        binding?.labelText?.text = question.question

        holder.itemView.setOnClickListener {
            itemClickListener.invoke(question)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DataBindingUtil.inflate<ItemCommonQuestionBinding>(LayoutInflater.from(context), R.layout.item_common_question, parent, false)
        return ViewHolder(view.root)
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until this is called again.
     */
    fun setQuestions(dataList: List<QuestionAnswerBean>) {
        this.questions.clear()
        this.questions.addAll(dataList)

        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (question: QuestionAnswerBean) -> Unit) {
        this.itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
