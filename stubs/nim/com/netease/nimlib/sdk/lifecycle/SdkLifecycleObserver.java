// Stand-in for com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver (NetEase IM SDK): reports init completion, at once to late observers.
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public class SdkLifecycleObserver {
    private final List<Observer<Boolean>> observers = new ArrayList<>();
    private boolean complete;

    public synchronized void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        observers.remove(observer);
        if (!register) return;
        observers.add(observer);
        if (complete) observer.onEvent(true);
    }

    public synchronized void initComplete() {
        if (complete) return;
        complete = true;
        for (Observer<Boolean> o : new ArrayList<>(observers)) o.onEvent(true);
    }
}
