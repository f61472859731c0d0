// Stand-in for com.netease.nimlib.sdk.msg.MsgServiceObserve (NetEase IM SDK): the registered message observers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();

    public synchronized void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        statusObservers.remove(observer);
        if (register) statusObservers.add(observer);
    }

    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveObservers.remove(observer);
        if (register) receiveObservers.add(observer);
    }

    /**
     * Observers run on the caller's thread, not on the main thread as in the NetEase SDK.
     */
    void notifyStatus(IMMessage message) {
        List<Observer<IMMessage>> list;
        synchronized (this) {
            list = new ArrayList<>(statusObservers);
        }
        for (Observer<IMMessage> o : list) o.onEvent(message);
    }

    void notifyReceived(List<IMMessage> messages) {
        List<Observer<List<IMMessage>>> list;
        synchronized (this) {
            list = new ArrayList<>(receiveObservers);
        }
        for (Observer<List<IMMessage>> o : list) o.onEvent(new ArrayList<>(messages));
    }
}
