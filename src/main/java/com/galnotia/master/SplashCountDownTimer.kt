package com.galnotia.master

import android.os.CountDownTimer

class SplashCountDownTimer(
    millisInFuture: Long,
    private val activity: SplashActivity
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Division truncates, so 3999 ms shows 3秒. Anything under 1000 ms gives 0 and navigates
        // instead of showing a label.
        val seconds = millisUntilFinished / 1000 % 60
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
