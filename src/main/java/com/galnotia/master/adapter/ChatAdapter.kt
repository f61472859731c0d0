/*
 * Shows a chat conversation of IM SDK messages in a RecyclerView, with one row layout for received
 * messages and another for sent ones. getItemViewType maps direction Out to 1 and anything else to
 * 0, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills in the time, the
 * sender name and avatar from the fixed leftUser or rightUser, and text or image content.
 * appendMessages, addMessage and prependMessages all change one shared list. The photo listener
 * must be set before an image row is tapped, and it receives the image URL.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.MyOrderDetailsBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ItemChatLeftBinding
import com.galnotia.master.databinding.ItemChatRightBinding
import com.galnotia.master.utils.TimeUtils
import com.galnotia.master.utils.click
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class ChatAdapter(
    private val context: Context,
    private val leftUser: MyOrderDetailsBean.ClientImInfo,
    private val rightUser: UserInfoBean.MasterImInfo
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index order is row order, so older history goes in at the front through prependMessages and
     * new arrivals at the end.
     */
    private val messages = ArrayList<IMMessage>()
    private lateinit var itemPhotoClickListener: (String) -> Unit
    /**
     * Adds a batch at the end and triggers a full refresh instead of a range notification.
     */
    fun appendMessages(list: List<IMMessage>) {
        messages.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only the new row is announced, so other rows are not rebound. The index is size - 1 after
     * the add, so it is 4 when the list grows from 4 to 5.
     */
    fun addMessage(message: IMMessage) {
        messages.add(message)
        notifyItemInserted(messages.size - 1)
    }

    /**
     * Inserting at index 0 shifts every existing position by the batch size. For example, 20 older
     * messages move the old row 0 to row 20, so the whole list is rebound.
     */
    fun prependMessages(message: List<IMMessage>) {
        messages.addAll(0, message)
        notifyDataSetChanged()
    }

    fun setItemPhotoClickListener(listener: (String) -> Unit) {
        itemPhotoClickListener = listener
    }

    override fun getItemCount(): Int = messages.size

    /**
     * These values must match the branches in onCreateViewHolder and onBindViewHolder: 1 is a sent
     * message and 0 is every other direction.
     */
    override fun getItemViewType(position: Int): Int {
        val data = messages[position]
        return if (data.direct == MsgDirectionEnum.Out) {
            1
        } else {
            0
        }
    }

    /**
     * Non-image messages are ignored. The ImageAttachment cast is only reached once the type has
     * been checked as image.
     */
    private fun onImageClick(imMessage: IMMessage, view: View) {
        if (imMessage.msgType.value == MsgTypeEnum.image.value) {
            itemPhotoClickListener((imMessage.attachment as ImageAttachment).url)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = messages[position]

        // The holder's view type, set from getItemViewType for this same position, chooses the
        // binding class, so the getBinding type matches the inflated layout.
        when (holder.itemViewType) {
            0 -> {
                val binding = DataBindingUtil.getBinding<ItemChatLeftBinding>(holder.itemView)!!
                // Show the time only for messages older than five minutes
                if (System.currentTimeMillis() - data.time > 5 * 60 * 1000) {
                    // The check uses the clock at bind time. For example, a message 6 minutes old
                    // is 360000 ms, above 300000, so its time shows; at 2 minutes old it stays
                    // hidden.
                    binding.e.visibility = View.VISIBLE
                    binding.e.text = TimeUtils.getDateTimeString(data.time)
                } else {
                    binding.e.visibility = View.GONE
                }
                binding.c.text = leftUser.name
                // run checks the avatar string in place; a null or empty avatar falls back to the
                // default head drawable.
                Glide.with(context).load(leftUser.avatar.run {
                    if (isNullOrEmpty()) R.drawable.pic_default_head else this
                }).into(binding.a)
                when (data.msgType.value) {
                    MsgTypeEnum.text.value -> {
                        binding.d.visibility = View.VISIBLE
                        binding.b.visibility = View.GONE
                        binding.d.text = data.content
                    }
                    MsgTypeEnum.image.value -> {
                        binding.d.visibility = View.GONE
                        binding.b.visibility = View.VISIBLE
                        // Received images are requested at the attachment's own width and height
                        // through override, while sent images below load without a size.
                        val imageAttachment = data.attachment as ImageAttachment
                        val width = imageAttachment.width
                        val height = imageAttachment.height
                        val url = imageAttachment.url
                        Glide.with(context).load(url).override(width, height).into(binding.b)

                    }
                    // Audio, video, location, file and avchat messages reach empty branches that
                    // set nothing.
                    MsgTypeEnum.audio.value -> {
                    }
                    MsgTypeEnum.video.value -> {
                    }
                    MsgTypeEnum.location.value -> {
                    }
                    MsgTypeEnum.file.value -> {
                    }
                    MsgTypeEnum.avchat.value -> {
                    }
                }
            }
            else -> {
                val binding = DataBindingUtil.getBinding<ItemChatRightBinding>(holder.itemView)!!
                // Show the time only for messages older than five minutes
                if (System.currentTimeMillis() - data.time > 5 * 60 * 1000) {
                    binding.e.visibility = View.VISIBLE
                    binding.e.text = TimeUtils.getDateTimeString(data.time)
                } else {
                    binding.e.visibility = View.GONE
                }
                // The sender name and avatar come from the constructor's rightUser, not from the
                // message.
                binding.c.text = rightUser.name
                Glide.with(context).load(rightUser.avatar.run {
                    if (isNullOrEmpty()) R.drawable.pic_default_head else this
                }).into(binding.a)
                when (data.msgType.value) {
                    MsgTypeEnum.text.value -> {
                        binding.d.visibility = View.VISIBLE
                        binding.b.visibility = View.GONE
                        binding.d.text = data.content
                    }
                    MsgTypeEnum.image.value -> {
                        binding.d.visibility = View.GONE
                        binding.b.visibility = View.VISIBLE
                        val url = (data.attachment as ImageAttachment).url
                        Glide.with(context).load(url).into(binding.b)
                    }
                    MsgTypeEnum.audio.value -> {
                    }
                    MsgTypeEnum.video.value -> {
                    }
                    MsgTypeEnum.location.value -> {
                    }
                    MsgTypeEnum.file.value -> {
                    }
                    MsgTypeEnum.avchat.value -> {
                    }
                }
            }
        }
        // Every row gets this handler, and onImageClick acts only on image messages.
        holder.itemView.click({ onImageClick(data, it) })
    }

    /**
     * viewType 0 inflates the left layout and any other value inflates the right one, matching the
     * 0 and 1 from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            LeftViewHolder(
                DataBindingUtil.inflate<ItemChatLeftBinding>(
                    LayoutInflater.from(context), R.layout.item_chat_left, parent, false
                ).root
            )
        } else {
            RightViewHolder(
                DataBindingUtil.inflate<ItemChatRightBinding>(
                    LayoutInflater.from(context), R.layout.item_chat_right, parent, false
                ).root
            )
        }

    /**
     * Both holders are plain wrappers; onBindViewHolder gets bindings from itemView through
     * DataBindingUtil.getBinding.
     */
    inner class LeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class RightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
    }
}
