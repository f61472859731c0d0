// Stand-in for com.netease.nimlib.sdk.msg.MsgService (NetEase IM SDK): keeps every session's messages in memory; receive() delivers an incoming message as the IM server would.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private final Map<String, RecentContact> contacts = new HashMap<>();

    /**
     * Nothing leaves the process: the message is stored under its session and the status observers
     * are told at once, while the NetEase SDK sends it to the server and reports status later.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String account = NIMClient.getService(AuthService.class).getAccount();
        if (account == null) return new InvocationFuture<>(null, 1000);
        message.setFromAccount(account);
        message.setDirect(MsgDirectionEnum.Out);
        store(message);
        NIMClient.getService(MsgServiceObserve.class).notifyStatus(message);
        return new InvocationFuture<>(null, 200);
    }

    /** An incoming message from the peer message.getSessionId(), handed to the receive observers. */
    public void receive(IMMessage message) {
        message.setFromAccount(message.getSessionId());
        message.setDirect(MsgDirectionEnum.In);
        store(message);
        NIMClient.getService(MsgServiceObserve.class).notifyReceived(Collections.singletonList(message));
    }

    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return contacts.get(contactId);
    }

    public synchronized RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB) {
        RecentContact contact = new RecentContact(contactId, time);
        if (saveToDB) contacts.put(contactId, contact);
        return contact;
    }

    /** Up to limit messages of the anchor's session older than the anchor and not older than toTime (0 = no bound), oldest first. */
    public synchronized InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
            QueryDirectionEnum direction, MsgTypeEnum[] types, boolean persist, boolean persistClear) {
        // Reads only this in-memory store, ignoring direction, persist and persistClear; the
        // NetEase SDK fetches the history from the server.
        List<IMMessage> all = sessions.getOrDefault(anchor.getSessionId(), Collections.emptyList());
        int end = all.indexOf(anchor);
        if (end < 0) {
            end = 0;
            while (end < all.size() && all.get(end).getTime() <= anchor.getTime()) end++;
        }
        List<MsgTypeEnum> wanted = Arrays.asList(types);
        List<IMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < limit; i--) {
            IMMessage m = all.get(i);
            if (toTime > 0 && m.getTime() < toTime) break;
            if (wanted.contains(m.getMsgType())) page.add(0, m);
        }
        return new InvocationFuture<>(page, 200);
    }

    private synchronized void store(IMMessage message) {
        sessions.computeIfAbsent(message.getSessionId(), k -> new ArrayList<>()).add(message);
        RecentContact contact = contacts.get(message.getSessionId());
        if (contact == null) contacts.put(message.getSessionId(), new RecentContact(message.getSessionId(), message.getTime()));
        else contact.setTime(message.getTime());
    }
}
