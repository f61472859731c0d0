/*
 * Full-screen photo viewer that takes a list of image strings and a start index from the launching
 * intent and shows them in a ViewPager2. The list goes to PhotoPagerAdapter, the pager opens on
 * the start index, and a page callback keeps a 1-based "current/total" counter in sync while
 * swiping. Tapping either photoImage or photoContainer closes the screen. The view model is only
 * cast and stored.
 */
package com.galnotia.master

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.galnotia.master.adapter.PhotoPagerAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityPhotoBinding
import com.galnotia.master.utils.click
import com.gyf.immersionbar.ImmersionBar

class PhotoActivity : BaseActivity<ActivityPhotoBinding, PhotoViewModel>() {
    private lateinit var photoViewModel: PhotoViewModel
    private var currentPosition: Int = 0
    private lateinit var picList: ArrayList<String>

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_photo
    }

    override fun initVariableId(): Int {
        // 数据绑定的 BR 变量 id
        return 44
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initViewObservable() {
        photoViewModel = viewModel as PhotoViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mImmersionBar: ImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.fitsSystemWindows(true, R.color.vm0)
        mImmersionBar.init()
        // The intent must carry an ArrayList<String> under "picList"; a missing or differently
        // typed extra makes this cast throw.
        picList = intent.getSerializableExtra("picList") as ArrayList<String>
        currentPosition = intent.getIntExtra("currentPosition", 0)
        // The counter is 1-based: index 2 of 5 pictures shows "3", and with the title it reads
        // "3/5".
        binding?.pageCountView?.text = (currentPosition + 1).toString()
        binding?.titleView?.text = "/${picList.size}"
        binding?.photoImage?.click({
            onBackButtonClick(it)
        })
        binding?.photoContainer?.click({
            onCloseButtonClick(it)
        })
        val adapter = PhotoPagerAdapter(this)
        binding?.photoPager?.adapter = adapter
        adapter.setPosition(currentPosition)
        adapter.setPhotos(picList)
        // Set only after the adapter has the list, so the pager opens on the tapped picture.
        binding?.photoPager?.currentItem = currentPosition
        binding?.photoPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The position here is the first visible page, so mid-drag the counter can briefly
                // show the lower of two pages.
                binding?.pageCountView?.text = (position + 1).toString()
            }
        })
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }

    private fun onCloseButtonClick(view: View) {
        finish()
    }
}
