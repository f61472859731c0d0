// Stand-in for com.netease.nimlib.sdk.msg.model.RecentContact (NetEase IM SDK): a conversation entry.
package com.netease.nimlib.sdk.msg.model;

/**
 * A plain class here, whereas in NIM RecentContact is an interface.
 */
public class RecentContact {
    private final String contactId;
    private long time;

    public RecentContact(String contactId, long time) {
        this.contactId = contactId;
        this.time = time;
    }

    public String getContactId() {
        return contactId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
