/*
 * Shows suggested questions as single-text rows and passes a tap on a row to a callback along with
 * that row's QuestionAnswerBean. setQuestions replaces the whole list and redraws every row.
 * setItemClickListener stores the callback that each bound row calls.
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
import com.galnotia.master.databinding.ItemGuessQuestionBinding

class GuessQuestionAdapter(private val context: Context) : RecyclerView.Adapter<GuessQuestionAdapter.ViewHolder>() {

    private val questions = arrayListOf<QuestionAnswerBean>()

    /**
     * Must be set through setItemClickListener before the first tap; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: (question: QuestionAnswerBean) -> Unit

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = questions[position]
        val binding = DataBindingUtil.getBinding<ItemGuessQuestionBinding>(holder.itemView)
        binding?.text?.text = question.question

        // The listener is set again on each bind, so a recycled row reports the question it shows
        // now.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(question)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DataBindingUtil.inflate<ItemGuessQuestionBinding>(LayoutInflater.from(context), R.layout.item_guess_question, parent, false)
        return ViewHolder(view.root)
    }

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
