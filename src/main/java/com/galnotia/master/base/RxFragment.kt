/*
 * Fragment that publishes each lifecycle callback as a FragmentEvent on a BehaviorSubject, so
 * RxJava streams can be tied to its lifecycle through RxLifecycle. Setup events (attach, create,
 * view created, start, resume) are emitted after the super call and teardown events before it.
 * That order ends bound streams while the fragment is still in the state they depended on. New
 * subscribers first receive the latest event.
 */
package com.galnotia.master.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class RxFragment : Fragment(), LifecycleProvider<FragmentEvent> {

    /**
     * BehaviorSubject replays the most recent event, which RxLifecycle uses to pick the opposite
     * event that ends a binding.
     */
    private val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // Ends the stream at the event paired with the current one, for example subscribed after
        // RESUME it completes on PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject)
    }

    override fun lifecycle(): Observable<FragmentEvent> {
        // hide stops callers from casting back to the subject and pushing events themselves.
        return lifecycleSubject.hide()
    }

    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }
}
