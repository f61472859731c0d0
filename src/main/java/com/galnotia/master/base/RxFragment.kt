package com.galnotia.master.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import c.g.a.b_2
import c.g.a.c_2
import c.g.a.e_2
import d.a.g0.a

/**
 * Events for entering a state are emitted after super returns. Events for leaving a state are
 * emitted before super, so subscribers react while the fragment is still intact.
 */
abstract class RxFragment : Fragment(), b_2<c.g.a.f.b_2> {

    private val lifecycleSubject: a<c.g.a.f.b_2> = a.c()

    override fun <T> bindToLifecycle(): c_2<T> {
        return c.g.a.f.c_2.a(lifecycleSubject)
    }

    override fun lifecycle(): d.a.l<c.g.a.f.b_2> {
        return lifecycleSubject.hide()
    }

    override fun <T> bindUntilEvent(event: c.g.a.f.b_2): c_2<T> {
        return e_2.c(lifecycleSubject, event)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        lifecycleSubject.onNext(c.g.a.f.b_2.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(c.g.a.f.b_2.CREATE)
    }

    override fun onDestroy() {
        // Emitted before super so bound work stops before the fragment tears down.
        lifecycleSubject.onNext(c.g.a.f.b_2.DESTROY)
        super.onDestroy()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(c.g.a.f.b_2.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(c.g.a.f.b_2.DETACH)
        super.onDetach()
    }

    override fun onPause() {
        lifecycleSubject.onNext(c.g.a.f.b_2.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(c.g.a.f.b_2.RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(c.g.a.f.b_2.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(c.g.a.f.b_2.STOP)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(c.g.a.f.b_2.CREATE_VIEW)
    }
}
