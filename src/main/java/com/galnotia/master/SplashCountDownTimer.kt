package com.galnotia.master

import android.os.CountDownTimer

class SplashCountDownTimer(
    millisInFuture: Long,
    private val activity: SplashActivity
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounded up, so 3999 ms shows 4秒 and the last tick shows 1秒; onFinish navigates.
        val seconds = (millisUntilFinished + 999) / 1000 % 60
        if (seconds == 0L){
            activity.splashViewModel.navigateNext()
        }else{
            // 更新界面显示
            activity.binding?.splashText?.text = "${seconds}秒"
        }
    }

    override fun onFinish() {
        activity.splashViewModel.navigateNext()

    }

}
